/*
 * Grows a small bush. generate walks down from the given position through air and leaves. Only on
 * dirt or grass does it put a log one block above the ground, with three square leaf layers around
 * it. The constructor's radius and height values are passed to placeBlock for the log and the
 * leaves.
 */
package unnamed;

import java.util.Random;

public class ShrubGenerator extends AbstractTreeFeature {

	private int height;
	private int radius;

	public ShrubGenerator(int radius, int height) {
		super(false);

        this.radius = radius;
        this.height = height;
	}

	@Override
    public boolean generate(World worldIn, Random rand, BlockPos position) {
		// Walk down through air and leaves until the ground is reached
		while (true) {
			Block iblockstate = worldIn.getBlockState(position).getBlock();

			if ((iblockstate.getMaterial() != BlockProperties.AIR) && (iblockstate.getMaterial() != BlockProperties.LEAVES)) {
				break;
			}

			// Reaching y 0 without finding ground ends with true and places nothing.
			if (position.getY() <= 0) {
				return true;
			}

			position = position.down();
		}

		Block iblockstate1 = worldIn.getBlockState(position).getBlock();

		// Returns true even when nothing was placed.
		if ((iblockstate1 != Blocks.DIRT) && (iblockstate1 != Blocks.GRASS)) {
			return true;
		} else {
			BlockPos blockpos = position.up();
 
			this.placeBlock(worldIn, blockpos, Blocks.LOG, this.radius);

			// Leaves in three layers that shrink upwards; outer corners are placed at random
			for (int j = blockpos.getY(); j <= blockpos.getY() + 2; ++j) {
				// k is the layer's half-width: 2, 1, then 0, giving 5x5, 3x3 and 1x1 squares.
				int k = 2 - (j - blockpos.getY());

				for (int l = blockpos.getX() - k; l <= blockpos.getX() + k; ++l) {
					int i1 = l - blockpos.getX();

					for (int j1 = blockpos.getZ() - k; j1 <= blockpos.getZ() + k; ++j1) {
						int k1 = j1 - blockpos.getZ();

						// A corner, where both offsets equal k, is kept only half the time; the
						// single top block counts as a corner, so it appears 50 percent of the
						// time.
						if ((Math.abs(i1) != k) || (Math.abs(k1) != k) || (rand.nextInt(2) != 0)) {
							BlockPos blockpos1 = new BlockPos(l, j, j1);

							// Only blocks that are not full blocks are replaced with leaves.
							if (!worldIn.getBlockState(blockpos1).getBlock().isFullBlock()) {
								this.placeBlock(worldIn, blockpos1, Blocks.LEAVES, this.height);
							}
						}
					}
				}
			}

			return true;
		}
	}
}
