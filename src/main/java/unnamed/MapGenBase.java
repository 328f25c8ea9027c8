package unnamed;

import java.util.Random;

/**
 * Carves caves or ravines into a chunk's ground while the chunk is generated. Every chunk within
 * range of the generated one may start carvings of its own, from a random sequence fixed by the
 * world seed and that chunk's position, so a carving that starts in one chunk runs on into its
 * neighbours whichever chunk is generated first; each chunk takes only the part inside it.
 */
public class MapGenBase {
    /** How many chunks from the generated chunk a carving may start. */
    protected int range = 8;
    protected Random rand = new Random();
    protected World world;

    public void generate(ChunkProvider provider, World world, int chunkX, int chunkZ, ChunkPrimer primer) {
        this.world = world;
        this.rand.setSeed(world.getSeed());
        long xFactor = this.rand.nextLong() | 1L;
        long zFactor = this.rand.nextLong() | 1L;
        for (int x = chunkX - this.range; x <= chunkX + this.range; ++x) {
            for (int z = chunkZ - this.range; z <= chunkZ + this.range; ++z) {
                this.rand.setSeed((long) x * xFactor + (long) z * zFactor ^ world.getSeed());
                this.carveFrom(x, z, chunkX, chunkZ, primer);
            }
        }
    }

    /** Carves into the chunk (chunkX, chunkZ) whatever starts in the chunk (originX, originZ); the base carves nothing. */
    protected void carveFrom(int originX, int originZ, int chunkX, int chunkZ, ChunkPrimer primer) {
    }

    /**
     * Carves one ellipsoid (block centre x, y, z, horizontal radius and vertical radius) out of the
     * chunk's ground, unless it would open onto water; returns false when it did not.
     */
    protected boolean carve(ChunkPrimer primer, int chunkX, int chunkZ, double x, double y, double z, double radius, double height) {
        int minX = Math.max(MathHelper.floor(x - radius) - chunkX * 16 - 1, 0);
        int maxX = Math.min(MathHelper.floor(x + radius) - chunkX * 16 + 1, 16);
        int minY = Math.max(MathHelper.floor(y - height) - 1, 1);
        int maxY = Math.min(MathHelper.floor(y + height) + 1, 248);
        int minZ = Math.max(MathHelper.floor(z - radius) - chunkZ * 16 - 1, 0);
        int maxZ = Math.min(MathHelper.floor(z + radius) - chunkZ * 16 + 1, 16);
        if (minX >= maxX || minZ >= maxZ || minY >= maxY) {
            return false;
        }
        for (int bx = minX; bx < maxX; ++bx) {
            for (int bz = minZ; bz < maxZ; ++bz) {
                for (int by = maxY; by >= minY - 1; --by) {
                    if (by >= 0 && by < 256 && isWater(primer.getBlock(bx, by, bz))) {
                        return false;
                    }
                }
            }
        }
        boolean lavaBelow = this.world.provider.isSurfaceWorld();
        for (int bx = minX; bx < maxX; ++bx) {
            double dx = (bx + chunkX * 16 + 0.5D - x) / radius;
            for (int bz = minZ; bz < maxZ; ++bz) {
                double dz = (bz + chunkZ * 16 + 0.5D - z) / radius;
                if (dx * dx + dz * dz >= 1.0D) {
                    continue;
                }
                for (int by = maxY - 1; by >= minY; --by) {
                    double dy = (by + 0.5D - y) / height;
                    if (dy > -0.7D && dx * dx + dy * dy + dz * dz < 1.0D) {
                        BlockState state = primer.getBlock(bx, by, bz);
                        if (isCarvable(state.getBlock())) {
                            boolean grass = state.getBlock() == Blocks.GRASS || state.getBlock() == Blocks.MYCELIUM;
                            primer.setBlock(bx, by, bz, lavaBelow && by < 10 ? Blocks.LAVA.getDefaultState() : Blocks.AIR.getDefaultState());
                            if (grass && primer.getBlock(bx, by - 1, bz).getBlock() == Blocks.DIRT) {
                                primer.setBlock(bx, by - 1, bz, state);
                            }
                        }
                    }
                }
            }
        }
        return true;
    }

    private static boolean isWater(BlockState state) {
        return state.getBlock() == Blocks.WATER || state.getBlock() == Blocks.FLOWING_WATER;
    }

    /** The ground a carving cuts through: stone and the soils and rocks of the surfaces above it. */
    protected static boolean isCarvable(Block block) {
        return block == Blocks.STONE || block == Blocks.DIRT || block == Blocks.GRASS || block == Blocks.MYCELIUM
                || block == Blocks.SANDSTONE || block == Blocks.HARDENED_CLAY || block == Blocks.STAINED_HARDENED_CLAY
                || block == Blocks.NETHERRACK || block == Blocks.SNOW_LAYER;
    }
}
