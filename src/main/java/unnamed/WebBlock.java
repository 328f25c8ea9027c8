/*
 * Building block that cuts entities' horizontal speed on contact and has a box slightly shorter
 * than a full cell.
 */
package unnamed;

public class WebBlock extends Block {
    public WebBlock() {
        super(BlockProperties.WEB);
        setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }

    @Override
    public AxisAlignedBB getBoundingBox(World world, BlockPos pos, BlockState state) {
        // The box is 0.875 high, so a block at y=64 spans y 64 to 64.875.
        return new AxisAlignedBB(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1 - 0.125F, pos.getZ() + 1);
    }

    @Override
    public void onEntityCollision(World world, BlockPos pos, BlockState state, Entity entity) {
        // Entities are slowed down unless NoSlow is enabled
        if (Client.getUi().isEnabled("NoSlow")) {
            return;
        }

        // Only horizontal motion is scaled, to 40% per collision; vertical motion keeps its value.
        entity.motionX *= 0.4;
        entity.motionZ *= 0.4;
    }
}
