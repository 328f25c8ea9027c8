/*
 * Enumerates two falloff modes, each storing only its third constructor argument as the integer
 * that getValue returns.
 */
package unnamed;

public enum FalloffMode {
    NONE("NONE", 0, 0),
    LINEAR("LINEAR", 1, 2);

    private final int value;

    private FalloffMode(String name, int ordinal, int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
