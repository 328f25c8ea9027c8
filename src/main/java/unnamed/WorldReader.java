/*
 * Queries the world by block position for chunks, light, block states, emptiness, biome and
 * heightmaps, and also gives the world settings.
 */
package unnamed;

public interface WorldReader {
    Chunk getChunk(BlockPos pos);

    int getLight(BlockPos pos, int minLight);

    BlockState getBlockState(BlockPos pos);

    boolean isEmpty(BlockPos pos);

    Biome getBiome(BlockPos pos);

    boolean hasExtendedLevels();

    int getHeightmap(BlockPos pos, HeightmapType type);

    WorldConfig getSettings();
}
