/*
 * Grows a small tree up from a base position. It picks a variant, 0 or 1 (random unless fixed by
 * the constructor), and a trunk height of 4 to 6. It then checks that the space is clear and the
 * ground is dirt, grass or farmland, and places a cap and a trunk. Blocks use the TREE_BLOCK state
 * id offset by the variant, each with a placement code passed to setBlock. If a check fails it
 * returns false and places nothing.
 */
package unnamed;

import java.util.Random;

public class TreeFeature extends Feature {
	/**
	 * -1 makes generate pick the variant at random on each call.
	 */
	private int variant = -1;

	public TreeFeature(final int variant) {
		super(true);
		this.variant = variant;
	}

	public TreeFeature() {
		super(false);
	}

	@Override
	public boolean generate(final World world, final Random rand, final BlockPos position) {
		int i = rand.nextInt(2);
		if (this.variant >= 0) {
			i = this.variant;
		}
		// j is the trunk height, 4 to 6; the cap's top layer sits at y+j.
		final int j = rand.nextInt(3) + 4;
		boolean flag = true;
		// The whole span, y to y+j+1, must lie within 1..255.
		if (position.getY() >= 1 && position.getY() + j + 1 < 256) {
			for (int k = position.getY(); k <= position.getY() + 1 + j; ++k) {
				int l = 3;
				// Radius 0 for the bottom four layers (the trunk column only), 3 above; only air
				// or leaves pass.
				if (k <= position.getY() + 3) {
					l = 0;
				}
				// Once flag is false these loops stop; the outer k loop keeps running but checks
				// nothing more.
				for (int i2 = position.getX() - l; i2 <= position.getX() + l && flag; ++i2) {
					for (int j2 = position.getZ() - l; j2 <= position.getZ() + l && flag; ++j2) {
						if (k >= 0 && k < 256) {
							final Block block1 = world.getBlockState(new BlockPos(i2, k, j2)).getBlock();
							if (block1.getMaterial() != Material.AIR && block1.getMaterial() != Material.LEAVES) {
								flag = false;
							}
						}
						else {
							flag = false;
						}
					}
				}
			}
			if (!flag) {
				return false;
			}
			final Block block2 = world.getBlockState(position.down()).getBlock();
			if (block2 != Blocks.DIRT && block2 != Blocks.GRASS && block2 != Blocks.FARMLAND) {
				return false;
			}
			int k2 = position.getY() + j;
			// Variant 1 builds four cap layers, y+j-3 to y+j; variant 0 builds only layer y+j.
			if (i == 1) {
				k2 = position.getY() + j - 3;
			}
			for (int l2 = k2; l2 <= position.getY() + j; ++l2) {
				// Radius 1 on the top layer and 2 below it; variant 0 forces 3.
				int i3 = 1;
				if (l2 < position.getY() + j) {
					++i3;
				}
				if (i == 0) {
					i3 = 3;
				}
				for (int j3 = position.getX() - i3; j3 <= position.getX() + i3; ++j3) {
					for (int k3 = position.getZ() - i3; k3 <= position.getZ() + i3; ++k3) {
						// l3 places the cell on a 3x3 keypad: 5 is the centre, -1/+1 marks the
						// west/east edge and -3/+3 the north/south edge. For example, with i3=2
						// the cell (x-2, z+2) gives 5-1+3=7.
						int l3 = 5;
						if (j3 == position.getX() - i3) {
							--l3;
						}
						if (j3 == position.getX() + i3) {
							++l3;
						}
						if (k3 == position.getZ() - i3) {
							l3 -= 3;
						}
						if (k3 == position.getZ() + i3) {
							l3 += 3;
						}
						if (i == 0 || l2 < position.getY() + j) {
							// Corners of wide layers are skipped, and the cells beside each corner
							// take that corner's code, which rounds the outline.
							if ((j3 == position.getX() - i3 || j3 == position.getX() + i3) && (k3 == position.getZ() - i3 || k3 == position.getZ() + i3)) {
								continue;
							}
							if (j3 == position.getX() - (i3 - 1) && k3 == position.getZ() - i3) {
								l3 = 1;
							}
							if (j3 == position.getX() - i3 && k3 == position.getZ() - (i3 - 1)) {
								l3 = 1;
							}
							if (j3 == position.getX() + (i3 - 1) && k3 == position.getZ() - i3) {
								l3 = 3;
							}
							if (j3 == position.getX() + i3 && k3 == position.getZ() - (i3 - 1)) {
								l3 = 3;
							}
							if (j3 == position.getX() - (i3 - 1) && k3 == position.getZ() + i3) {
								l3 = 7;
							}
							if (j3 == position.getX() - i3 && k3 == position.getZ() + (i3 - 1)) {
								l3 = 7;
							}
							if (j3 == position.getX() + (i3 - 1) && k3 == position.getZ() + i3) {
								l3 = 9;
							}
							if (j3 == position.getX() + i3 && k3 == position.getZ() + (i3 - 1)) {
								l3 = 9;
							}
						}
						// Inner cells below the top layer get 0. With j at least 4 the second test
						// below never holds, so those cells stay empty and leave a ring.
						if (l3 == 5 && l2 < position.getY() + j) {
							l3 = 0;
						}
						if (l3 != 0 || position.getY() >= position.getY() + j - 1) {
							final BlockPos pos = new BlockPos(j3, l2, k3);
							// Opaque blocks are left in place.
							if (!world.getBlockState(pos).getBlock().isOpaqueCube()) {
								this.setBlock(world, pos, Block.getStateById(Block.getIdFromBlock(Blocks.TREE_BLOCK) + i), l3);
							}
						}
					}
				}
			}
			// The trunk fills y to y+j-1 with code 10, directly under the cap at y+j.
			for (int j4 = 0; j4 < j; ++j4) {
				if (!world.getBlockState(position.up(j4)).getBlock().isOpaqueCube()) {
					this.setBlock(world, position.up(j4), Block.getStateById(Block.getIdFromBlock(Blocks.TREE_BLOCK) + i), 10);
				}
			}
			return true;
		}
		return false;
	}
}
