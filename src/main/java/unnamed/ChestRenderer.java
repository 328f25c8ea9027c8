package unnamed;

/**
 * Draws a chest (ChestBlock draws no block model of its own) with the chest model, turned to the
 * chest's facing, its lid opened by the lid angle. A double chest is drawn as its two halves.
 */
public class ChestRenderer extends TileEntityRenderer {
    private static final ResourceLocation NORMAL = new ResourceLocation("textures/entity/chest/normal.png");
    private static final ResourceLocation TRAPPED = new ResourceLocation("textures/entity/chest/trapped.png");
    private final ChestModel model = new ChestModel();

    @Override
    public void renderTileEntity(TileEntity tileEntity, double x, double y, double z, float partialTicks, int destroyStage) {
        ChestBlockEntity chest = (ChestBlockEntity) tileEntity;
        int facing = chest.getBlockMetadata();
        this.bindTexture(chest.getBlockType() == Blocks.TRAPPED_CHEST ? TRAPPED : NORMAL);
        GlState.pushMatrix();
        GlState.enableRescaleNormal();
        GlState.color(1.0F, 1.0F, 1.0F, 1.0F);
        GlState.translate((float) x, (float) y + 1.0F, (float) z + 1.0F);
        GlState.scale(1.0F, -1.0F, -1.0F);
        GlState.translate(0.5F, 0.5F, 0.5F);
        GlState.rotate(facing == 2 ? 180.0F : facing == 4 ? 90.0F : facing == 5 ? -90.0F : 0.0F, 0.0F, 1.0F, 0.0F);
        GlState.translate(-0.5F, -0.5F, -0.5F);
        float lid = 1.0F - (chest.prevLidAngle + (chest.lidAngle - chest.prevLidAngle) * partialTicks);
        this.model.lid.rotateX = -(1.0F - lid * lid * lid) * (float) Math.PI / 2.0F;
        this.model.render();
        GlState.disableRescaleNormal();
        GlState.popMatrix();
    }
}
