package unnamed;

import java.util.Random;

/**
 * A lake of one liquid: a blob of a few overlapping ellipsoids in a 16 by 8 by 16 space below the
 * spot, filled with the liquid in its lower half and cleared to air above. Nothing is placed when
 * the blob would open onto another liquid above its water line, or onto a hole below it.
 */
public class LakeFeature extends Feature {
    private static final int WATER_LINE = 4;
    private final Block liquid;

    public LakeFeature(Block liquid) {
        this.liquid = liquid;
    }

    @Override
    public boolean generate(World world, Random random, BlockPos pos) {
        // The blob's corner sits 8 blocks west and north of pos, its water line on the first
        // ground below pos.
        pos = pos.offset(-8, 0, -8);
        while (pos.getY() > 5 && world.isAirBlock(pos)) {
            pos = pos.below();
        }
        if (pos.getY() <= WATER_LINE) {
            return false;
        }
        pos = pos.below(WATER_LINE);

        boolean[] shape = new boolean[16 * 16 * 8];
        int blobs = random.nextInt(4) + 4;
        for (int i = 0; i < blobs; ++i) {
            double sizeX = random.nextDouble() * 6.0D + 3.0D;
            double sizeY = random.nextDouble() * 4.0D + 2.0D;
            double sizeZ = random.nextDouble() * 6.0D + 3.0D;
            // Centres are kept far enough from the edges that every blob fits the space.
            double centerX = random.nextDouble() * (16.0D - sizeX - 2.0D) + 1.0D + sizeX / 2.0D;
            double centerY = random.nextDouble() * (8.0D - sizeY - 4.0D) + 2.0D + sizeY / 2.0D;
            double centerZ = random.nextDouble() * (16.0D - sizeZ - 2.0D) + 1.0D + sizeZ / 2.0D;
            for (int x = 1; x < 15; ++x) {
                for (int z = 1; z < 15; ++z) {
                    for (int y = 1; y < 7; ++y) {
                        double dx = (x - centerX) / (sizeX / 2.0D);
                        double dy = (y - centerY) / (sizeY / 2.0D);
                        double dz = (z - centerZ) / (sizeZ / 2.0D);
                        if (dx * dx + dy * dy + dz * dz < 1.0D) {
                            shape[(x * 16 + z) * 8 + y] = true;
                        }
                    }
                }
            }
        }

        for (int x = 0; x < 16; ++x) {
            for (int z = 0; z < 16; ++z) {
                for (int y = 0; y < 8; ++y) {
                    if (!shape[(x * 16 + z) * 8 + y] && touches(shape, x, y, z)) {
                        Material material = world.getBlockState(pos.offset(x, y, z)).getBlock().getMaterial();
                        if (y >= WATER_LINE && material.isLiquid()) {
                            return false;
                        }
                        if (y < WATER_LINE && !material.isSolid() && world.getBlockState(pos.offset(x, y, z)).getBlock() != this.liquid) {
                            return false;
                        }
                    }
                }
            }
        }

        for (int x = 0; x < 16; ++x) {
            for (int z = 0; z < 16; ++z) {
                for (int y = 0; y < 8; ++y) {
                    if (shape[(x * 16 + z) * 8 + y]) {
                        BlockState state = y >= WATER_LINE ? Blocks.AIR.getDefaultState() : this.liquid.getDefaultState();
                        world.setBlockState(pos.offset(x, y, z), state, 2);
                    }
                }
            }
        }
        return true;
    }

    /** Whether a cell outside the blob lies next to one inside it. */
    private static boolean touches(boolean[] shape, int x, int y, int z) {
        return x < 15 && shape[((x + 1) * 16 + z) * 8 + y]
                || x > 0 && shape[((x - 1) * 16 + z) * 8 + y]
                || z < 15 && shape[(x * 16 + z + 1) * 8 + y]
                || z > 0 && shape[(x * 16 + z - 1) * 8 + y]
                || y < 7 && shape[(x * 16 + z) * 8 + y + 1]
                || y > 0 && shape[(x * 16 + z) * 8 + y - 1];
    }
}
