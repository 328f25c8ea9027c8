/*
 * Makes 64 random tries near a position, placing tall grass wherever it can stand on GRASS; it
 * returns true even if nothing was placed.
 */
package unnamed;

import java.util.Random;

public class TallGrassFeature extends Feature {
	@Override
	public boolean generate(final World world, final Random rand, final BlockPos position) {
		for (int i = 0; i < 64; ++i) {
			// Each offset is a difference of two draws: X and Z span -7..7, Y spans -3..3.
			final BlockPos blockpos = position.add(rand.nextInt(8) - rand.nextInt(8), rand.nextInt(4) - rand.nextInt(4), rand.nextInt(8) - rand.nextInt(8));
			if (Blocks.TALLGRASS.canPlaceBlockAt(world, blockpos) && world.getBlockState(blockpos.down()).getBlock() == Blocks.GRASS) {
				world.setBlockState(blockpos, Blocks.TALLGRASS.getDefaultStateOrNull(), 2);
			}
		}
		return true;
	}
}
