/*
 * Weighted plate whose POWER value (0 to 15) rises with the number of entities in its sensing box,
 * up to a per-instance weightCap. POWER is stored directly as the block's metadata.
 */
package unnamed;

public class WeightedPressurePlate extends BlockFence {
    public static final PropertyInteger POWER = PropertyInteger.create("power", 0, 15);
    private final int weightCap;

    protected WeightedPressurePlate(String name, Material material, int weightCap) {
        super(material);
        setDefaultState(blockState.getDefaultCombination().withProperty(POWER, 0));
        this.weightCap = weightCap;
    }

    @Override
    protected int getPowerInput(World world, BlockPos pos) {
        // The count is clamped to weightCap, so any count above the cap gives full power; a
        // weightCap of zero or less leaves min at most 0 and returns 0 without dividing.
        int min = Math.min(world.getEntitiesWithinAABB(Entity.class, getSensitiveAABB(pos)).size(), weightCap);
        if (min > 0) {
            // Rounded up: with weightCap 10 and 3 entities, 3/10*15 = 4.5 becomes 5, so any
            // nonzero count gives at least 1.
            return MathHelper.ceil((float)Math.min(weightCap, min) / weightCap * 15.0f);
        }
        return 0;
    }

    @Override
    protected int getPowerValue(BlockState state) {
        return (Integer)state.getValue(POWER);
    }

    @Override
    protected BlockState withPowerState(BlockState state, int power) {
        return state.withProperty(POWER, power);
    }

    @Override
    public int getTickDelay(World world) {
        return 10;
    }

    @Override
    public BlockState getBlockById(int meta) {
        return getDefaultStateOrNull().withProperty(POWER, meta);
    }

    @Override
    public int getMetaFromState(BlockState state) {
        return (Integer)state.getValue(POWER);
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, POWER);
    }
}
