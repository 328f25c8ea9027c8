package unnamed;

import java.util.Random;

/**
 * Base of the world-generation features: one call of generate places the feature at a position.
 * A feature built with notify set (a sapling growing) makes its block changes notify neighbours;
 * during chunk decoration it does not.
 */
public abstract class Feature extends StructureGenerator {
    public Feature() {
        this(false);
    }
    public Feature(boolean notify) {
        super(notify);
    }
    /**
     * Places the feature; returns whether it was placed. A feature overrides this or place, which
     * are the same step under two names: each one of the pair calls the other by default.
     */
    public boolean generate(World world, Random random, BlockPos pos) {
        return this.place(world, random, pos);
    }

    public boolean place(World world, Random random, BlockPos pos) {
        return this.generate(world, random, pos);
    }

    /** Called before a feature is used for decoration; the base needs no preparation. */
    public void setScale(double x, double y, double z) {
    }

    protected void setBlockState(World world, BlockPos pos, BlockState state) {
        this.placeBlock(world, pos, state);
    }

    protected void setBlockAndNotifyAdequately(World world, BlockPos pos, BlockState state) {
        this.setBlockState(world, pos, state);
    }

    protected void setBlock(World world, BlockPos pos, Block block) {
        this.setBlockState(world, pos, block.getDefaultState());
    }

    protected void setBlock(World world, BlockPos pos, Block block, int meta) {
        this.setBlockState(world, pos, block.getStateFromMeta(meta));
    }

    protected void setBlockAndNotifyAdequately(World world, BlockPos pos, Block block, int meta) {
        this.setBlock(world, pos, block, meta);
    }

    /** Places the state's block with the given metadata. */
    protected void setBlock(World world, BlockPos pos, BlockState state, int meta) {
        this.setBlock(world, pos, state.getBlock(), meta);
    }


    /** Another spelling of generate. */
    public boolean decorate(World world, Random random, BlockPos pos) {
        return this.generate(world, random, pos);
    }
}
