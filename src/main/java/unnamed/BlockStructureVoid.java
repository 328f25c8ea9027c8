/*
 * An air-material block with no collision box, no tile entity and no opaque faces, which cannot be
 * silk-harvested and does nothing when landed on.
 */
package unnamed;

public class BlockStructureVoid extends Block {

    protected BlockStructureVoid() {
        super(Material.AIR);
    }

    @Override
    public int getLightOpacity2()
    {
        // Overrides the light opacity with -1.
        return -1;
    }

    @Override
    public TileEntity getTileEntity(World world, BlockPos pos, BlockState state)
    {
        return null;
    }

    @Override
    public boolean isOpaqueCube()
    {
        return false;
    }

    /** Air stops nothing. */
    @Override
    public AxisAlignedBB getCollisionBoundingBox(World world, BlockPos pos, BlockState state)
    {
        return null;
    }

    @Override
    public boolean canSilkHarvest(BlockState state, boolean silkTouch)
    {
        return false;
    }

    /**
     * Empty body: landing on this block runs no fall handling here.
     */
    @Override
    public void onFallenUpon(World world, BlockPos pos, BlockState state, float fallDistance, int multiplier) {}
}
