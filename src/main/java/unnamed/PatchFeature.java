package unnamed;

import java.util.Random;

/** The patch of melons a jungle grows after its decoration: 64 tries around the spot, each a melon on grass where there is room. */
public class PatchFeature extends Feature {
    @Override
    public boolean generate(World world, Random random, BlockPos pos) {
        for (int i = 0; i < 64; ++i) {
            BlockPos target = pos.offset(random.nextInt(8) - random.nextInt(8), random.nextInt(4) - random.nextInt(4), random.nextInt(8) - random.nextInt(8));
            if (world.isAirBlock(target) && world.getBlockState(target.below()).getBlock() == Blocks.GRASS) {
                world.setBlockState(target, Blocks.MELON_BLOCK.getDefaultState(), 2);
            }
        }
        return true;
    }
}
