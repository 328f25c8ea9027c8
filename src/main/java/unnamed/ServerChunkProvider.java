package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The server's chunks of one dimension: a cache over the chunks its loader has saved and the ones
 * the dimension's generator makes.
 */
public class ServerChunkProvider implements ChunkProvider {
    private final WorldServer world;
    private final ChunkLoader loader;
    private final ChunkProvider generator;
    private final Map<Long, Chunk> chunks = new HashMap<>();

    public ServerChunkProvider(WorldServer world, ChunkLoader loader, ChunkProvider generator) {
        this.world = world;
        this.loader = loader;
        this.generator = generator;
    }

    private static long key(int x, int z) {
        return (long) x & 4294967295L | ((long) z & 4294967295L) << 32;
    }

    @Override
    public Chunk provideChunk(int x, int z) {
        Chunk chunk = this.chunks.get(key(x, z));
        return chunk != null ? chunk : this.loadChunk(x, z);
    }

    @Override
    public boolean chunkExists(int x, int z) {
        return this.chunks.containsKey(key(x, z));
    }

    /** The saved chunk at (x, z), or else the generator's. */
    @Override
    public Chunk loadChunk(int x, int z) {
        Chunk chunk = null;
        if (this.loader != null) {
            try {
                chunk = this.loader.loadChunk(this.world, x, z);
            } catch (IOException e) {
                GameServer.LOGGER.error("Couldn't load chunk", e);
            }
        }
        if (chunk == null) {
            chunk = this.generator.provideChunk(x, z);
        }
        this.chunks.put(key(x, z), chunk);
        chunk.onLoad();
        return chunk;
    }

    @Override
    public void populate(ChunkProvider provider, int x, int z) {
        this.generator.populate(provider, x, z);
    }

    @Override
    public boolean saveChunks(boolean saveAll, ProgressListener progress) {
        if (this.loader != null) {
            for (Chunk chunk : this.chunks.values()) {
                try {
                    this.loader.saveChunk(this.world, chunk);
                } catch (IOException e) {
                    GameServer.LOGGER.error("Couldn't save chunk", e);
                }
            }
            if (saveAll) {
                this.loader.flush();
            }
        }
        return true;
    }

    @Override
    public List getPossibleCreatures(EnumCreatureType type, BlockPos pos) {
        return this.generator.getPossibleCreatures(type, pos);
    }

    @Override
    public boolean populateChunk(ChunkProvider provider, Chunk chunk, int x, int z) {
        return this.generator.populateChunk(provider, chunk, x, z);
    }

    @Override
    public void flush() {
        if (this.loader != null) {
            this.loader.flush();
        }
    }

    @Override
    public boolean unloadQueuedChunks() {
        return false;
    }

    @Override
    public boolean canSave() {
        return true;
    }

    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    public String makeString() {
        return "ServerChunkCache: " + this.chunks.size();
    }

    @Override
    public BlockPos findNearestStructure(World world, String name, BlockPos pos) {
        return this.generator.findNearestStructure(world, name, pos);
    }

    @Override
    public int getLoadedChunkCount() {
        return this.chunks.size();
    }

    @Override
    public void recreateStructures(Chunk chunk, int x, int z) {
        this.generator.recreateStructures(chunk, x, z);
    }

    /** The chunks loaded now. */
    public List<Chunk> getLoadedChunks() {
        return new ArrayList<>(this.chunks.values());
    }
}
