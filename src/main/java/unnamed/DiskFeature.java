/*
 * Turns dirt and grass near a soil block into grass, over a disc of random radius three layers
 * thick.
 */
package unnamed;

import java.util.Random;

public class DiskFeature extends Feature {

    private Block block;
    private int radius;

    public DiskFeature(final int radius) {
        this.block = Blocks.GRASS;
        this.radius = radius;
    }

    @Override
    public boolean place(final World worldIn, final Random random, final BlockPos position) {
        // Only a centre made of soil starts a disc; otherwise the world is left unchanged.
        if (worldIn.getBlockState(position).getBlock().getMaterial() != BlockProperties.SOIL) {
            return false;
        }
        // Draws the radius from 2 to radius-1, so radius 5 gives 2, 3 or 4; radius must exceed 2
        // or nextInt rejects its bound.
        final int r = random.nextInt(this.radius - 2) + 2;
        final int height = 1;
        for (int x = position.getX() - r; x <= position.getX() + r; ++x) {
            for (int z = position.getZ() - r; z <= position.getZ() + r; ++z) {
                final int distanceX = x - position.getX();
                final int distanceZ = z - position.getZ();
                // Keeps only columns inside the circle: with r=3, offset (2,2) gives 8<=9 and is
                // kept, while (3,1) gives 10 and is skipped.
                if (distanceX * distanceX + distanceZ * distanceZ <= r * r) {
                    for (int y = position.getY() - height; y <= position.getY() + height; ++y) {
                        final BlockPos pos = new BlockPos(x, y, z);
                        final Block block = worldIn.getBlockState(pos).getBlock();
                        if (block == Blocks.DIRT || block == Blocks.GRASS) {
                            worldIn.setBlockState(pos, this.block.getDefaultStateOrNull(), 2);
                        }
                    }
                }
            }
        }
        // Returns true whenever the centre was soil, even if no block was replaced.
        return true;
    }
}
