/*
 * Base for structure generators that place blocks through one path. Every placeBlock overload ends
 * in world.setBlock, using flag 3 when alwaysUpdate was set at construction and 2 otherwise. The
 * no-argument constructor uses false. A Block given without meta is placed as meta 0, and reset
 * does nothing unless a subclass overrides it.
 */
package unnamed;

import java.util.Random;

public abstract class StructureGenerator {
    private final boolean alwaysUpdate;

    public StructureGenerator() {
        this(false);
    }
    public StructureGenerator(boolean alwaysUpdate) {
        this.alwaysUpdate = alwaysUpdate;
    }

    public abstract boolean generate(World world, Random random, BlockPos pos);

    public void reset() {
    }

    protected void placeBlock(World world, BlockPos pos, Block block) {
        this.placeBlock(world, pos, block, 0);
    }

    protected void placeBlock(World world, BlockPos pos, Block block, int meta) {
        this.placeBlock(world, pos, block.getBlockById(meta));
    }

    protected void placeBlock(World world, BlockPos pos, BlockState state) {
        if (this.alwaysUpdate) {
            world.setBlock(pos, state, 3);
        } else {
            world.setBlock(pos, state, 2);
        }
    }
}
