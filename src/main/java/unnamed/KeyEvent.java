package unnamed;

/** A key going down or up: the key's code and whether it was pressed. */
public class KeyEvent {
    public final int keyCode;
    public final boolean pressed;

    public KeyEvent(int keyCode, boolean pressed) {
        this.keyCode = keyCode;
        this.pressed = pressed;
    }
}
