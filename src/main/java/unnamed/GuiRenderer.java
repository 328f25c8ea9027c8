package unnamed;

/**
 * Static access for the click GUI's setting controls: the game client whose font they use, the
 * renderer they draw with, and the reset of the GL colour before each box.
 */
public class GuiRenderer {
    public static GameClient getRenderer() {
        return GameClient.getInstance();
    }

    public static GameClient getGameRenderer() {
        return GameClient.getInstance();
    }

    public static RenderUtils getFontRenderer() {
        return RenderUtils.getInstance();
    }

    /** Resets the GL colour to opaque white. */
    public static void resetGlState() {
        GlStateCache.color(1.0F, 1.0F, 1.0F, 1.0F);
    }
}
