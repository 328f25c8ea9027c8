// Stand-in for the table PayloadToLabel looks payloads up in: no table is known, so a payload's label is its own text.
package unnamed;

public class PayloadLookup {
    private final Object payload;

    private PayloadLookup(Object payload) {
        this.payload = payload;
    }

    public static PayloadLookup lookup(Object payload) {
        return new PayloadLookup(payload);
    }

    public String getLabel() {
        return String.valueOf(this.payload);
    }
}
