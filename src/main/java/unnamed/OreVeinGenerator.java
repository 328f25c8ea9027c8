/*
 * Places an ore vein as a chain of ellipsoid blobs along a straight segment through the chunk area
 * next to pos, replacing only blocks that the predicate accepts with the given state. The
 * segment's length and the blob sizes both scale with size, which also sets how many blobs are
 * placed.
 */
package unnamed;

import com.google.common.base.Predicate;

import java.util.Random;

public class OreVeinGenerator extends Feature
{
    private final BlockState state;
    private final int size;
    /**
     * By default this matches only stone, so the ore never replaces other blocks.
     */
    private final Predicate predicate;
    
    public OreVeinGenerator(final BlockState state, final int size) {
        this(state, size, BlockMatcher.block(Blocks.STONE));
    }
    
    public OreVeinGenerator(final BlockState state, final int size, final Predicate predicate) {
        this.state = state;
        this.size = size;
        this.predicate = predicate;
    }
    
    @Override
    public boolean generate(final World world, final Random random, final BlockPos pos) {
        // The vein runs along a random horizontal direction, replacing matching blocks in a chain of ellipsoids
        final float angle = random.nextFloat() * 3.1415927f;
        // Both ends sit size/8 blocks either side of the point 8 blocks east and south of pos;
        // size 16 puts them 2 blocks from that point along the chosen direction.
        double startX = pos.getX() + 8 + MathUtil.sin(angle) * this.size / 8.0f;
        double endX = pos.getX() + 8 - MathUtil.sin(angle) * this.size / 8.0f;
        double startZ = pos.getZ() + 8 + MathUtil.cos(angle) * this.size / 8.0f;
        double endZ = pos.getZ() + 8 - MathUtil.cos(angle) * this.size / 8.0f;
        // nextInt(3) - 2 gives an offset from -2 to 0, so each end lies at or up to two blocks
        // below pos.
        final double startY = pos.getY() + random.nextInt(3) - 2;
        final double endY = pos.getY() + random.nextInt(3) - 2;
        for (int counter = 0; counter < this.size; ++counter) {
            // The fraction runs from 0 to (size - 1) / size, so blob centres approach endX, endY
            // and endZ but never reach them.
            final float fraction = (float) counter / this.size;
            final double x = startX + (endX - startX) * fraction;
            final double y = startY + (endY - startY) * fraction;
            final double z = startZ + (endZ - startZ) * fraction;
            // Diameters grow with sin(pi * fraction), so the middle blobs are the widest; with
            // size 16 the spread is below 1, giving at most a diameter near 3.
            final double spread = random.nextDouble() * this.size / 16.0;
            final double rX = (MathUtil.sin(3.1415927f * fraction) + 1.0f) * spread + 1.0;
            final double rY = (MathUtil.sin(3.1415927f * fraction) + 1.0f) * spread + 1.0;
            final int minX = MathUtil.floor(x - rX / 2.0);
            final int minY = MathUtil.floor(y - rY / 2.0);
            // The z extent reuses rX, so each blob is round in plan and only its height differs.
            final int minZ = MathUtil.floor(z - rX / 2.0);
            final int maxX = MathUtil.floor(x + rX / 2.0);
            final int maxY = MathUtil.floor(y + rY / 2.0);
            final int maxZ = MathUtil.floor(z + rX / 2.0);
            for (int x2 = minX; x2 <= maxX; ++x2) {
                final double dx = (x2 + 0.5 - x) / (rX / 2.0);
                // Checking the partial sums first skips whole rows and columns that are already
                // outside the unit ellipsoid.
                if (dx * dx < 1.0) {
                    for (int y2 = minY; y2 <= maxY; ++y2) {
                        final double dy = (y2 + 0.5 - y) / (rY / 2.0);
                        if (dx * dx + dy * dy < 1.0) {
                            for (int z2 = minZ; z2 <= maxZ; ++z2) {
                                final double dz = (z2 + 0.5 - z) / (rX / 2.0);
                                if (dx * dx + dy * dy + dz * dz < 1.0) {
                                    final BlockPos target = new BlockPos(x2, y2, z2);
                                    if (this.predicate.apply(world.getBlockState(target))) {
                                        world.setBlockState(target, this.state, 2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The result is true even when no block matched the predicate.
        return true;
    }
}
