package unnamed;

/**
 * Base of the renderers that draw a tile entity beyond its block model. The dispatcher that owns
 * a renderer binds itself to it and supplies the world.
 */
public abstract class TileEntityRenderer {
    /** The crack overlay for each stage of breaking, 0 to 9. */
    protected static final ResourceLocation[] destroyStageTextures = new ResourceLocation[10];
    protected TileEntityRendererDispatcher dispatcher;

    static {
        for (int i = 0; i < destroyStageTextures.length; i++) {
            destroyStageTextures[i] = new ResourceLocation("textures/blocks/destroy_stage_" + i + ".png");
        }
    }

    /**
     * Draws the tile entity at x, y, z relative to the view; destroyStage is -1, or the breaking
     * stage whose crack is drawn over it. renderTileEntity is the other name it is overridden by.
     */
    public void render(TileEntity tileEntity, double x, double y, double z, float partialTicks, int destroyStage) {
        this.renderTileEntity(tileEntity, x, y, z, partialTicks, destroyStage);
    }

    public void renderTileEntity(TileEntity tileEntity, double x, double y, double z, float partialTicks, int destroyStage) {
    }

    protected void bindTexture(ResourceLocation location) {
        GameClient.getInstance().getTextureManager().bindTexture(location);
    }

    public void bindTileEntity(TileEntityRendererDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    protected World getWorld() {
        return this.dispatcher.world;
    }
}
