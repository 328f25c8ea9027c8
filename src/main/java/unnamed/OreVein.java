/*
 * Replaces TARGET and ALTERNATE blocks with a given block in a flat disc five tall, centred on a
 * stone origin, with a random radius.
 */
package unnamed;

import java.util.Random;

public class OreVein extends Feature {
	private Block block;
	private int radius;
	public OreVein(final Block block, final int radius) {
		this.block = block;
		this.radius = radius;
	}

	@Override
	public boolean place(final World world, final Random random, final BlockPos blockPos) {
		// If the origin is not stone, nothing changes and place returns false.
		if (world.getBlockState(blockPos).getBlock().getMaterial() != Material.STONE) {
			return false;
		}
		// radius must be above 2 for nextInt to get a positive bound; with radius 5, r is 2, 3 or
		// 4.
		final int r = random.nextInt(this.radius - 2) + 2;
		final int h = 2;
		// Replace matching blocks in a disc of radius r, h blocks above and below the origin.
		for (int x = blockPos.getX() - r; x <= blockPos.getX() + r; ++x) {
			for (int z = blockPos.getZ() - r; z <= blockPos.getZ() + r; ++z) {
				final int dx = x - blockPos.getX();
				final int dz = z - blockPos.getZ();
				// With r 3, dx 2 and dz 2 give 8, which is inside; dx 3 and dz 1 give 10, which is
				// outside.
				if (dx * dx + dz * dz <= r * r) {
					for (int y = blockPos.getY() - h; y <= blockPos.getY() + h; y++) {
						final BlockPos pos = new BlockPos(x, y, z);
						final Block found = world.getBlockState(pos).getBlock();
						if (found == Palette.TARGET || found == Palette.ALTERNATE) {
							world.setBlock(pos, block.getDefaultStateOrNull(), 2);
						}
					}
				}
			}
		}
		return true;
	}
}
