/*
 * Scatters tall grass of one type: it sinks to the first non-air, non-plant block below the point,
 * then tries 128 random nearby cells, setting grass wherever the cell is air and the plant is
 * supported there. It returns true whatever happens.
 */
package unnamed;

import java.util.Random;

public class TallGrassGenerator extends Feature {
    private final BlockState state;

    public TallGrassGenerator(TallGrassType tallGrassType) {
        this.state = Blocks.tallGrass.getDefaultStateOrNull()
            .withProperty(TallGrassPlant.TYPE, tallGrassType);
    }

    @Override
    public boolean place(World world, Random random, BlockPos pos) {
        // Go down until it's above a non-plant non-air block
        Block block;
        // Stops at y 0 even when the column below is all air or plants.
        while (
            ((block = world.getBlockState(pos).getBlock()).getMaterial() == Material.AIR ||
             block.getMaterial() == Material.PLANTS)
            && pos.getY() > 0) {
            pos = pos.below();
        }

        // Each difference of two draws favours small offsets, and attempts may land on the same
        // cell.
        for (int i = 0; i < 128; ++i) {
            // Position +- 7/3 blocks
            BlockPos offsetPos = pos.offset(
                random.nextInt(8) - random.nextInt(8),
                random.nextInt(4) - random.nextInt(4),
                random.nextInt(8) - random.nextInt(8));
            // If offset pos is air and can be placed
            if (world.isAirBlock(offsetPos) && Blocks.tallGrass.isSupported(world, offsetPos, this.state)) {
                world.setBlockState(offsetPos, this.state, 2);
            }
        }

        return true;
    }
}
