package unnamed;

import java.util.List;

/**
 * Gives a world its chunks: a generator builds them from the seed, a client cache holds the ones
 * the server sent. The implementations name several of these steps differently; each pair (or
 * ring) of names below is one step, and each name calls the next one by default, so an
 * implementation overrides one name of every step it supports.
 */
public interface ChunkProvider {
    default Chunk provideChunk(int x, int z) {
        return this.getChunk(x, z);
    }

    default Chunk getChunk(int x, int z) {
        return this.generateChunk(x, z);
    }

    default Chunk generateChunk(int x, int z) {
        return this.provideChunk(x, z);
    }

    default Chunk provideChunk(BlockPos pos) {
        return this.getChunkAt(pos);
    }

    default Chunk getChunkAt(BlockPos pos) {
        return this.provideChunk(pos.getX() >> 4, pos.getZ() >> 4);
    }

    default boolean chunkExists(int x, int z) {
        return this.canGenerateAt(x, z);
    }

    default boolean canGenerateAt(int x, int z) {
        return this.chunkExists(x, z);
    }

    /** Places the features of the chunk at (x, z) once its neighbours exist. */
    void populate(ChunkProvider provider, int x, int z);

    /** Adds the late structures to an already populated chunk; returns whether any was placed. */
    default boolean populateChunk(ChunkProvider provider, Chunk chunk, int x, int z) {
        return this.canPopulate(provider, chunk, x, z);
    }

    default boolean canPopulate(ChunkProvider provider, Chunk chunk, int x, int z) {
        return this.generateStructures(provider, chunk, x, z);
    }

    default boolean generateStructures(ChunkProvider provider, Chunk chunk, int x, int z) {
        return this.unloadChunk(provider, chunk, x, z);
    }

    default boolean unloadChunk(ChunkProvider provider, Chunk chunk, int x, int z) {
        return this.populateChunk(provider, chunk, x, z);
    }

    default boolean saveChunks(boolean saveAll, ProgressListener progress) {
        return this.shouldSaveChunk(saveAll, progress);
    }

    default boolean shouldSaveChunk(boolean saveAll, ProgressListener progress) {
        return this.saveChunks(saveAll, progress);
    }

    default void saveExtraData() {
        this.flush();
    }

    default void flush() {
        this.saveExtraData();
    }

    default boolean unloadQueuedChunks() {
        return this.tick();
    }

    default boolean tick() {
        return this.unloadQueuedChunks();
    }

    default boolean canSave() {
        return this.isLoaded();
    }

    default boolean isLoaded() {
        return this.canSave();
    }

    default boolean isLoading() {
        return this.isDirty();
    }

    default boolean isDirty() {
        return this.isLoading();
    }

    default String makeString() {
        return this.getName();
    }

    default String getName() {
        return this.getSourceName();
    }

    default String getSourceName() {
        return this.makeString();
    }

    List getPossibleCreatures(EnumCreatureType type, BlockPos pos);

    default BlockPos findNearestStructure(World world, String name, BlockPos pos) {
        return this.getStrongholdGen(world, name, pos);
    }

    default BlockPos getStrongholdGen(World world, String name, BlockPos pos) {
        return this.findNearestStructure(world, name, pos);
    }

    default int getLoadedChunkCount() {
        return this.getLoadedCount();
    }

    default int getLoadedCount() {
        return this.getLoadedChunkCount();
    }

    default void recreateStructures(Chunk chunk, int x, int z) {
        this.flushChunk(chunk, x, z);
    }

    default void flushChunk(Chunk chunk, int x, int z) {
        this.recreateStructures(chunk, x, z);
    }

    /** Loads the chunk at (x, z), or makes it, and keeps it until it is dropped. */
    default Chunk loadChunk(int x, int z) {
        return this.provideChunk(x, z);
    }

    /** Lets go of the chunk at (x, z) once no player needs it; a generator keeps none. */
    default void unloadChunk(int x, int z) {
    }

    default void dropChunk(int x, int z) {
        this.unloadChunk(x, z);
    }
}
