/*
 * Holds one packed colour integer as a GuiStyle subtype; BASE is the only predefined instance.
 */
package unnamed;

public class Colors extends GuiStyle {
    /** Magenta, 0xFF00FF. */
    public static final Colors BASE = new Colors(0xFF00FF);

    private final int value;

    Colors(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
