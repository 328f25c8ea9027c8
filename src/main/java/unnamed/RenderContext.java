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

    /*
     * The shared context OutlineRenderer binds through: the texture units, and the texture its
     * flat shapes are drawn with, none (0).
     */
    private static final RenderContext CONTEXT = new RenderContext();
    public final TextureState textureState = new TextureState();
    public final TextureHandle textureHandle = new TextureHandle(0);

    public static RenderContext getContext() {
        return CONTEXT;
    }

    /** Binds the context's texture on the first unit again. */
    public static void resetTextureState() {
        CONTEXT.textureState.bindTexture(CONTEXT.textureHandle.textureId, 0);
    }
}
