package unnamed;

/**
 * Called when a key goes down, with its key code.
 */
public class KeyPressEvent extends Event {
    private final int key;

    public KeyPressEvent(int key) {
        this.key = key;
    }

    public int getValue() {
        return this.key;
    }
}
