/*
 * Declares the contract for creating a chunk at chunk coordinates, then populating and
 * post-processing it.
 */
package unnamed;

public interface ChunkGenerator {
	public Chunk generateChunk(World world, int chunkX, int chunkZ);

	public void populate(World world, Chunk chunk) throws GenerationException;

	public void prepare();

	public void cleanup();

	public void postProcess(World world, Chunk chunk);
}
