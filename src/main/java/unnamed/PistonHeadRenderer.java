/*
 * Renders a moving piston block entity by drawing block models into the tessellator buffer,
 * shifted by the entity's interpolated movement offset. The block renderer dispatcher is fetched
 * once in the constructor and reused on every call. Each call picks one of three cases: a piston
 * head drawn short, a retracting piston drawn as its head plus the extended base, or the stored
 * block state drawn as it is. The TileEntity overload casts and forwards here.
 */
package unnamed;

public class PistonHeadRenderer extends TileEntityRenderer {
    private final BlockRenderer renderState;

    public PistonHeadRenderer() {
        this.renderState = GameClient.genTexture().getBlockRendererDispatcher();
    }

    public void render(PistonBlockEntity tileEntity, double x, double y, double z, float partialTicks, int destroyStage) {
        BlockPos pos = tileEntity.getPos();
        BlockState state = tileEntity.getBlockState();
        Block block = state.getBlock();
        // Nothing is drawn for air, or once getBrightness reaches 1.0. The same value is checked
        // against 0.5 below to choose a short head.
        if(block.getMaterial() != Material.AIR && tileEntity.getBrightness(partialTicks) < 1.0F) {
            Tessellator tessellator = Tessellator.getInstance();
            VertexBuilder buffer = tessellator.getBuffer();
            this.bindTexture(TextureMap.LOCATION_BLOCKS);
            RenderHelper.disableStandardLighting();
            GlStateManager.blendFunc(770, 771);
            GlStateManager.disableBlend();
            GlStateManager.disableCull();
            if(GameClient.isSmoothLighting()) {
                GlStateManager.shadeModel(7425);
            } else {
                GlStateManager.shadeModel(7424);
            }

            buffer.reset();
            buffer.begin(VertexFormats.POSITION_BUILDER);
            // The offset turns the block's world position into the render position (x minus
            // pos.getX()) and adds the movement offset, so the block is drawn partway along its
            // path.
            buffer.setOffset((float)x - pos.getX() + tileEntity.getOffsetX(partialTicks), (float)y - pos.getY() + tileEntity.getOffsetY(partialTicks), (float)z - pos.getZ() + tileEntity.getOffsetZ(partialTicks));
            buffer.setColorRGB(1.0F, 1.0F, 1.0F);
            World world = this.getWorld();
            if(block == Blocks.PISTON_HEAD && tileEntity.getBrightness(partialTicks) < 0.5F) {
                BlockState shortState = state.withProperty(PistonHead.SHORT, Boolean.valueOf(true));
                this.renderState.getBlockRenderer().renderBlock(world, this.renderState.getBlockModel(shortState, world, pos), shortState, pos, buffer, true);
            } else if(tileEntity.isPiston() && !tileEntity.isExtending()) {
                PistonType pistonType = block == Blocks.STICKY_PISTON ? PistonType.STICKY : PistonType.DEFAULT;
                // The head takes the base's facing and is drawn short once getBrightness is at
                // least 0.5. For example, 0.7 gives a short head and 0.3 gives a long one.
                BlockState headState = Blocks.PISTON_HEAD.getDefaultState().withProperty(PistonHead.TYPE, pistonType).withProperty(PistonHead.FACING, state.getValue(PistonBlock.FACING)).withProperty(PistonHead.SHORT, Boolean.valueOf(tileEntity.getBrightness(partialTicks) >= 0.5F));
                this.renderState.getBlockRenderer().renderBlock(world, this.renderState.getBlockModel(headState, world, pos), headState, pos, buffer, true);
                // The base is drawn without the movement offset, so it stays in place while the
                // head moves.
                buffer.setOffset((float)x - pos.getX(), (float)y - pos.getY(), (float)z - pos.getZ());
                state = state.withProperty(PistonBlock.EXTENDED, Boolean.valueOf(true));
                this.renderState.getBlockRenderer().renderBlock(world, this.renderState.getBlockModel(state, world, pos), state, pos, buffer, true);
            } else {
                this.renderState.getBlockRenderer().renderBlock(world, this.renderState.getBlockModel(state, world, pos), state, pos, buffer, false);
            }

            // The offset is set back to zero before drawing, so later users of the same
            // tessellator buffer start with no shift.
            buffer.setOffset(0.0D, 0.0D, 0.0D);
            tessellator.draw();
            RenderHelper.enableStandardLighting();
        }

    }

    @Override
    public void render(TileEntity tileEntity, double x, double y, double z, float partialTicks, int destroyStage) {
        this.render((PistonBlockEntity) tileEntity, x, y, z, partialTicks, destroyStage);
    }
}
