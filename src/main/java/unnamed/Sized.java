/*
 * Holds an int size, passed to the constructor, in a protected field.
 */
package unnamed;

public class Sized {

    protected int size;

    public Sized(int size) {
        this.size = size;
    }

}
