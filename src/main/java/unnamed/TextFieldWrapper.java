/*
 * Wraps a TextField built with the client's font renderer and forwards each call to it, so callers
 * give only position, size and colour. The delegate's constructor takes the font renderer between
 * x and y.
 */
package unnamed;

public class TextFieldWrapper {
    private final TextField delegate;

    public TextFieldWrapper(int x, int y, int width, int height, int color) {
        delegate = new TextField(x, GameClient.getInstance().fontRenderer, y, width, height, color);
    }

    public String getText() {
        return delegate.getText();
    }

    public void reset() {
        // Forwards to the cursor-blink tick; the text is not cleared.
        delegate.tickCursorBlink();
    }

    public void setFocused(boolean focused) {
        delegate.setFocused(focused);
    }

    public void setText(String text) {
        delegate.setText(text);
    }

    public void handleKeyPress(char c, int keyCode) {
        delegate.handleKeyPress(c, keyCode);
    }

    public void handleMouseClick(int x, int y, int button) {
        delegate.handleMouseClick(x, y, button);
    }

    public void render() {
        delegate.render();
    }

    public boolean isFocused() {
        return delegate.isFocused();
    }

    public void setMaxLength(int maxLength) {
        delegate.setMaxLength(maxLength);
    }

    public void setEditable(boolean editable) {
        delegate.setEditable(editable);
    }
}
