package unnamed;

/**
 * The screen a {@link ModeList} of shader packs belongs to: the list is built with the client it
 * gives, draws its rows' names through it and tells it when the chosen pack changed.
 */
public class ModeSelectScreen extends ParentScreen {

    /** The client the screen is shown on (not a width, whatever the name says). */
    public GameClient getScreenWidth() {
        return this.mc;
    }

    /** Lays the screen out again at the window's size after the chosen pack changed. */
    public void refreshSettings() {
        this.sync();
    }

    /** Draws the text with a shadow, its left edge at x. */
    public void drawString(String text, int x, int y, int color) {
        this.drawString(this.fontRenderer, text, x, y, color);
    }
}
