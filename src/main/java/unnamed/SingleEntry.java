/*
 * Leaf for weighted selection: size reports the fixed weight, and value returns a new Marker
 * constructed from the stored template on every call.
 */
package unnamed;

public class SingleEntry implements SizedValue {
    private final Marker template;
    private final int weight;

    SingleEntry(Marker template, int weight) {
        this.template = template;
        this.weight = weight;
    }

    @Override
    public int size() {
        return this.weight;
    }

    public Marker copy() {
        return new Marker(template);
    }

    @Override
    public Object value() {
        return this.copy();
    }
}
