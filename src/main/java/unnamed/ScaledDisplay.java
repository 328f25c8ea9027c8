package unnamed;

/**
 * The window's size in GUI pixels. The scale factor is the GUI scale setting, or with the
 * automatic setting (0) the largest factor that still leaves at least 320 by 240 GUI pixels; it
 * is never below 1.
 */
public class ScaledDisplay {
    private final int scaledWidth;
    private final int scaledHeight;
    private final int scaleFactor;
    /** The client whose window this measures. */
    public final GameClient target;

    public ScaledDisplay(GameClient client, int width, int height) {
        this.target = client;
        int limit = client.gameSettings.guiScale == 0 ? Integer.MAX_VALUE : client.gameSettings.guiScale;
        int scale = 1;
        while (scale < limit && width / (scale + 1) >= 320 && height / (scale + 1) >= 240) {
            scale++;
        }
        this.scaleFactor = scale;
        this.scaledWidth = MathHelper.ceil((double) width / this.scaleFactor);
        this.scaledHeight = MathHelper.ceil((double) height / this.scaleFactor);
    }

    public int getScaledWidth() {
        return this.scaledWidth;
    }

    public int getScaledHeight() {
        return this.scaledHeight;
    }

    public int getScaleFactor() {
        return this.scaleFactor;
    }

    public int getScale() {
        return getScaleFactor();
    }

    public int computeScale() {
        return this.getScaleFactor();
    }
}
