/*
 * Holds two objects fixed at construction and returns them through getters; no method changes them
 * afterwards.
 */
package unnamed;

public class ObjectPair {

    private Object first;
    private Object second;

    public ObjectPair(Object key, Object value) {
        this.first = key;
        this.second = value;
    }

    public Object getFirst() {
        return first;
    }

    public Object getSecond() {
        return second;
    }
}
