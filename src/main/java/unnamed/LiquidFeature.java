package unnamed;

import java.util.Random;

/**
 * Scatters one flower around a spot: 64 tries, each placing the flower's state where there is air
 * above solid ground and its block can stand. The flower is given when the feature is made and again by setup before
 * each use.
 */
public class LiquidFeature extends Feature {
    private BlockState state;
    private FlowerType type;

    public LiquidFeature(Block block, FlowerType type) {
        this.setup(block.getDefaultState(), type);
    }

    public void setup(BlockState state, FlowerType type) {
        this.state = state;
        this.type = type;
    }

    @Override
    public boolean generate(World world, Random random, BlockPos pos) {
        for (int i = 0; i < 64; ++i) {
            BlockPos target = pos.offset(random.nextInt(8) - random.nextInt(8), random.nextInt(4) - random.nextInt(4), random.nextInt(8) - random.nextInt(8));
            if (world.isAirBlock(target) && world.getBlockState(target.below()).getBlock().getMaterial().isSolid()
                    && this.state.getBlock().canPlaceBlockAt(world, target)) {
                world.setBlockState(target, this.state, 2);
            }
        }
        return true;
    }
}
