/*
 * Holds chunk coordinates and turns them into block positions and bounds by shifting left 4, so
 * each chunk covers 16 blocks per axis. It also packs coordinates into a long and caches its hash.
 */
package unnamed;

public class ChunkPos {
    public final int x;
    public final int z;
    /**
     * Cached hash, where 0 means not yet computed, so a position whose real hash is 0 recomputes
     * it on each call.
     */
    private int hash = 0;

    public ChunkPos(int x, int z) {
        this.x = x;
        this.z = z;
    }

    public static long asLong(int x, int z) {
        // The low 32 bits hold x and the high 32 bits hold z. Masking keeps a negative x from
        // sign-extending over z, so x=-1, z=1 gives 0x1FFFFFFFF.
        return (long)x & 4294967295L | ((long)z & 4294967295L) << 32;
    }

    public static long cellX(int x, int z) {
        return asLong(x, z);
    }

    @Override
    public int hashCode() {
        if (hash == 0)
            hash = 1664525 * x + 1013904223 ^ 1664525 * (z ^ 0xdeadbeef) + 1013904223;
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object)
            return true;
        if (!(object instanceof ChunkPos))
            return false;
        ChunkPos chunkPos = (ChunkPos) object;
        return x == chunkPos.x && z == chunkPos.z;
    }

    public int getMiddleX() {
        // For chunk x=2 this is 2*16+8 = 40.
        return (x << 4) + 8;
    }

    public int getMiddleZ() {
        return (z << 4) + 8;
    }

    public int getMinX() {
        return x << 4;
    }

    public int getMinZ() {
        return z << 4;
    }

    public int getMaxX() {
        // The max is inclusive, so chunk x=-1 spans blocks -16 to -1.
        return (x << 4) + 15;
    }

    public int getMaxZ() {
        return (z << 4) + 15;
    }

    public BlockPos getBlockPos(int x, int y, int z) {
        return new BlockPos((this.x << 4) + x, y, (this.z << 4) + z);
    }

    /**
     * Returns the column at the chunk's middle, at the given height.
     */
    public BlockPos getBlockPos(int y) {
        return new BlockPos(getMiddleX(), y, getMiddleZ());
    }

    @Override
    public String toString() {
        return "[" + x + ", " + z + "]";
    }

    /**
     * The block at the given offsets inside this chunk (x and z from 0 to 15) and height y.
     */
    public BlockPos relative(int x, int y, int z) {
        return new BlockPos((this.x << 4) + x, y, (this.z << 4) + z);
    }
}
