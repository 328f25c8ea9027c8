package unnamed;

import java.util.Random;

/**
 * The ice paths of the spikes biome: a disk of packed ice, of a random radius below the given
 * size, laid into the grass and dirt of the ground around the spot and the layers just above and
 * below it. The spot itself must be grass or dirt.
 */
public class SpikeGenerator extends Feature {
    private final int size;

    public SpikeGenerator(int size) {
        this.size = size;
    }

    @Override
    public boolean generate(World world, Random random, BlockPos pos) {
        Block ground = world.getBlockState(pos.below()).getBlock();
        if (ground != Blocks.GRASS && ground != Blocks.DIRT) {
            return false;
        }
        int radius = 2 + random.nextInt(this.size - 1);
        for (int x = -radius; x <= radius; ++x) {
            for (int z = -radius; z <= radius; ++z) {
                if (x * x + z * z <= radius * radius) {
                    for (int y = -2; y <= 0; ++y) {
                        BlockPos target = pos.offset(x, y, z);
                        Block block = world.getBlockState(target).getBlock();
                        if (block == Blocks.GRASS || block == Blocks.DIRT) {
                            world.setBlockState(target, Blocks.PACKED_ICE.getDefaultState(), 2);
                        }
                    }
                }
            }
        }
        return true;
    }
}
