/*
 * An ArrayList whose one-argument constructor ignores its argument and starts empty.
 */
package unnamed;

import java.util.ArrayList;

class ObjectList<T> extends ArrayList<T>
{
    private ObjectList() {
    }

    ObjectList(Object o) {
        this();
    }
}
