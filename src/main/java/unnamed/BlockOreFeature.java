package unnamed;

import java.util.Random;

/**
 * An ore vein: blobs of the ore block strung along a short random line through stone. Only stone
 * is replaced. The vein size is about the number of blocks placed.
 */
public class BlockOreFeature extends Feature {
    private final BlockState ore;
    private final int size;

    public BlockOreFeature(BlockState ore, int size) {
        this.ore = ore;
        this.size = size;
    }

    public BlockOreFeature(Block ore, int size) {
        this(ore.getDefaultState(), size);
    }

    @Override
    public boolean generate(World world, Random random, BlockPos pos) {
        double angle = random.nextDouble() * Math.PI;
        double half = this.size / 8.0D;
        double x0 = pos.getX() + 8 + Math.sin(angle) * half;
        double x1 = pos.getX() + 8 - Math.sin(angle) * half;
        double z0 = pos.getZ() + 8 + Math.cos(angle) * half;
        double z1 = pos.getZ() + 8 - Math.cos(angle) * half;
        double y0 = pos.getY() + random.nextInt(3) - 2;
        double y1 = pos.getY() + random.nextInt(3) - 2;

        for (int step = 0; step < this.size; ++step) {
            double t = (double) step / (double) this.size;
            double cx = x0 + (x1 - x0) * t;
            double cy = y0 + (y1 - y0) * t;
            double cz = z0 + (z1 - z0) * t;
            // The blobs are thickest in the middle of the line and thin out toward its ends.
            double radius = (Math.sin(Math.PI * t) + 1.0D) * (random.nextDouble() * this.size / 16.0D + 1.0D) / 2.0D;
            int minX = (int) Math.floor(cx - radius);
            int minY = (int) Math.floor(cy - radius);
            int minZ = (int) Math.floor(cz - radius);
            int maxX = (int) Math.floor(cx + radius);
            int maxY = (int) Math.floor(cy + radius);
            int maxZ = (int) Math.floor(cz + radius);

            for (int x = minX; x <= maxX; ++x) {
                double dx = (x + 0.5D - cx) / radius;
                for (int y = minY; y <= maxY; ++y) {
                    double dy = (y + 0.5D - cy) / radius;
                    for (int z = minZ; z <= maxZ; ++z) {
                        double dz = (z + 0.5D - cz) / radius;
                        if (dx * dx + dy * dy + dz * dz < 1.0D) {
                            BlockPos target = new BlockPos(x, y, z);
                            if (world.getBlockState(target).getBlock() == Blocks.STONE) {
                                world.setBlockState(target, this.ore, 2);
                            }
                        }
                    }
                }
            }
        }
        return true;
    }
}
