package unnamed;

import java.util.Random;

/**
 * Scatters reeds around a spot: 20 tries, each a column of one to three reeds on grass, dirt or
 * sand that has water beside it.
 */
public class ReedFeature extends Feature {
    @Override
    public boolean generate(World world, Random random, BlockPos pos) {
        for (int i = 0; i < 20; ++i) {
            BlockPos target = pos.offset(random.nextInt(4) - random.nextInt(4), 0, random.nextInt(4) - random.nextInt(4));
            BlockPos ground = target.below();
            Block block = world.getBlockState(ground).getBlock();
            if (world.isAirBlock(target) && (block == Blocks.GRASS || block == Blocks.DIRT || block == Blocks.SAND)
                    && (isWater(world, ground.north()) || isWater(world, ground.south()) || isWater(world, ground.west()) || isWater(world, ground.east()))) {
                int height = 1 + random.nextInt(random.nextInt(3) + 1);
                for (int y = 0; y < height && world.isAirBlock(target.up(y)); ++y) {
                    world.setBlockState(target.up(y), Blocks.REEDS.getDefaultState(), 2);
                }
            }
        }
        return true;
    }

    private static boolean isWater(World world, BlockPos pos) {
        return world.getBlockState(pos).getBlock().getMaterial() == Material.WATER;
    }
}
