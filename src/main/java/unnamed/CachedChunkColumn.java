/*
 * Holds one 16 by 16 column of samples read from the owning cache's chunk provider at
 * construction: a float per cell in heightMap and a Biome per cell in subChunks. getColumn reads
 * the Biome array back with any coordinates wrapped into the column.
 */
package unnamed;

public class CachedChunkColumn
{
    public float[] heightMap;
    public Biome[] subChunks;
    public int chunkX;
    public int chunkZ;
    public long inhabitedTime;
    final ChunkColumnCache world;
    
    public CachedChunkColumn(final ChunkColumnCache world, final int chunkX, final int chunkZ) {
        this.world = world;
        this.heightMap = new float[256];
        this.subChunks = new Biome[256];
        this.chunkX = chunkX;
        this.chunkZ = chunkZ;
        // Shifting by four turns chunk coordinates into the block coordinates of the column's
        // corner, so chunkX 3 starts the 16 wide request at block x 48.
        world.chunkProvider.getHeights(this.heightMap, chunkX << 4, chunkZ << 4, 16, 16);
        world.chunkProvider.getBlocks(this.subChunks, chunkX << 4, chunkZ << 4, 16, 16, false);
    }
    
    // Index into the 16x16 grid using the low four bits of each coordinate
    public Biome getColumn(final int x, final int z) {
        return this.subChunks[(x & 0xF) | (z & 0xF) << 4];
    }
}
