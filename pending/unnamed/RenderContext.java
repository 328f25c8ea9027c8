package unnamed;

/**
 * Static access to what the add-on GUIs draw with: the renderer, the colour palette and the game
 * client whose font they use.
 */
public class RenderContext {
    public static RenderUtils getRenderer() {
        return RenderUtils.getInstance();
    }

    public static ColorUtil getPalette() {
        return ColorUtil.getPalette();
    }

    public static GameClient getGui() {
        return GameClient.getInstance();
    }

    /** Sets GL up for flat, untextured drawing, as {@link RenderUtils#beginGlState()} does. */
    public static void beginGlState() {
        RenderUtils.beginGlState();
    }
}
