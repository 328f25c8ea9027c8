/*
 * A small upright block that may stand only on grass, dirt or farmland. Placement requires both
 * the superclass rule and a support block directly below. After placement, every neighbour change
 * and every scheduled tick re-run the support check through checkAndPlace, which drops the block
 * and replaces it with air once the block below is no longer a support. Subclasses can change the
 * accepted supports by overriding isSupportBlock.
 */
package unnamed;

import java.util.Random;

/**
 * Small block that needs one of a few support blocks below it and drops itself
 * when that support is gone.
 */
public class FencePostBlock extends Block {
    
    protected FencePostBlock(Material properties) {
        super(properties);
        this.setNoOcclusion(true);
        float halfWidth = 0.2F;
        // With halfWidth 0.2, the bounds span 0.3 to 0.7 on x and z and rise to 0.6 (three times
        // 0.2).
        this.setBlockBounds(0.5F - halfWidth, 0.0F, 0.5F - halfWidth, 0.5F + halfWidth, halfWidth * 3.0F, 0.5F + halfWidth);
        this.setCreativeTab(CreativeTabs.DECORATIONS);
    }

    protected FencePostBlock() {
        this(BlockProperties.FENCE_POST);
    }

    @Override
    public boolean canPlaceAt(World world, BlockPos pos) {
        return !super.canPlaceAt(world, pos) ? false : (this.isSupportBlock(world.getBlockState(pos.below()).getBlock()) ? true : false);
    }

    protected boolean isSupportBlock(Block block) {
        // Returns true only for grass, dirt and farmland.
        return block != Blocks.GRASS && block != Blocks.DIRT && block != Blocks.FARMLAND ? false : true;
    }

    @Override
    public void neighborChanged(World world, BlockPos pos, BlockState state, Block neighbor) {
        super.neighborChanged(world, pos, state, neighbor);
        // The superclass handling runs first, then support is rechecked.
        this.checkAndPlace(world, pos, state);
    }

    @Override
    public void updateTick(World world, BlockPos pos, BlockState state, Random random) {
        this.checkAndPlace(world, pos, state);
    }

    protected void checkAndPlace(World world, BlockPos pos, BlockState state) {
        if(!this.isSupported(world, pos, state)) {
            this.dropBlock(world, pos, state, 0);
            // Flags 2 | 1 are combined into 3 for the call that sets the position to air.
            world.setBlockState(pos, Blocks.AIR.getDefaultStateOrNull(),
                    2 | 1);
        }

    }

    /** Returns <code>true</code> when the block below can support this block. */
    public boolean isSupported(World world, BlockPos pos, BlockState state) {
        // The state argument is not consulted; only the block directly below matters.
        return this.isSupportBlock(world.getBlockState(pos.below()).getBlock());
    }

    @Override
    public AxisAlignedBB createTileEntity(World world, BlockPos pos, BlockState state) {
        return null;
    }

    @Override
    public boolean isFullCube() {
        return false;
    }

    @Override
    public boolean isNormalCube() {
        return false;
    }

    @Override
    public RenderLayer getRenderLayer() {
        return RenderLayer.CUTOUT;
    }

}
