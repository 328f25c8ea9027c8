package unnamed;

/** A control of the game bound to one key of the keyboard. */
public class KeyBinding {
    private final int keyCode;

    public KeyBinding(int keyCode) {
        this.keyCode = keyCode;
    }

    /** Whether the bound key is held down now. */
    public boolean isDown() {
        return GameSettings.isKeyDown(this.keyCode);
    }
}
