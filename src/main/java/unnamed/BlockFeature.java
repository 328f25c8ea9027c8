package unnamed;

import java.util.Random;

/** Scatters one kind of plant block around a spot: 64 tries, each placing it where there is air above solid ground and it can stand. */
public class BlockFeature extends Feature {
    private final Block block;

    public BlockFeature(Block block) {
        this.block = block;
    }

    @Override
    public boolean generate(World world, Random random, BlockPos pos) {
        for (int i = 0; i < 64; ++i) {
            BlockPos target = pos.offset(random.nextInt(8) - random.nextInt(8), random.nextInt(4) - random.nextInt(4), random.nextInt(8) - random.nextInt(8));
            if (world.isAirBlock(target) && world.getBlockState(target.below()).getBlock().getMaterial().isSolid()
                    && this.block.canPlaceBlockAt(world, target)) {
                world.setBlockState(target, this.block.getDefaultState(), 2);
            }
        }
        return true;
    }
}
