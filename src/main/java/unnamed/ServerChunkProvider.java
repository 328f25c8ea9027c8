package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The server's chunks of one dimension: a cache over the chunks its loader has saved and the ones
 * the dimension's generator makes. A chunk is populated (the generator's features placed) once,
 * as soon as it and its neighbours in +x, +z and both exist, since its features reach half a
 * chunk into them. A dropped chunk stays until the next unloadQueuedChunks, which saves it first.
 */
public class ServerChunkProvider implements ChunkProvider {
    /** How many queued chunks one unloadQueuedChunks lets go of, and how many chunks a partial save writes. */
    private static final int CHUNKS_PER_PASS = 100;
    private static final int CHUNKS_PER_SAVE = 24;
    private final WorldServer world;
    private final ChunkLoader loader;
    private final ChunkProvider generator;
    private final Map<ChunkPos, Chunk> chunks = new HashMap<>();
    private final Set<ChunkPos> dropped = new LinkedHashSet<>();
    /** Whether a chunk is being populated; chunks a population loads are populated after it, not within it. */
    private boolean populating;
    private final List<long[]> pendingPopulation = new ArrayList<>();

    public ServerChunkProvider(WorldServer world, ChunkLoader loader, ChunkProvider generator) {
        this.world = world;
        this.loader = loader;
        this.generator = generator;
    }

    /** The chunk's key: its position, whose hash spreads the chunks (a packed long's would not). */
    private static ChunkPos key(int x, int z) {
        return new ChunkPos(x, z);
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

    /**
     * The chunk at (x, z), kept from now on: the loaded one, else the saved one, else the
     * generator's. A new chunk populates itself and the chunks before it whose neighbours are now
     * all there.
     */
    @Override
    public Chunk loadChunk(int x, int z) {
        ChunkPos key = key(x, z);
        this.dropped.remove(key);
        Chunk chunk = this.chunks.get(key);
        if (chunk != null) {
            return chunk;
        }
        chunk = this.loadSavedChunk(x, z);
        if (chunk == null) {
            try {
                chunk = this.generator.provideChunk(x, z);
            } catch (Throwable t) {
                CrashReport report = CrashReport.makeCrashReport(t, "Exception generating new chunk");
                CrashReportCategory category = report.makeCategory("Chunk to be generated");
                category.addDetail("Location", x + "," + z);
                category.addDetail("Position hash", new CellKeyCallable(this, x, z));
                category.addDetail("Already loaded", new CellFlagCallable(this, x, z));
                throw new ReportedException(report);
            }
        }
        this.chunks.put(key, chunk);
        chunk.onLoad();
        this.populateAround(x, z);
        return chunk;
    }

    private Chunk loadSavedChunk(int x, int z) {
        if (this.loader == null) {
            return null;
        }
        try {
            Chunk chunk = this.loader.loadChunk(this.world, x, z);
            if (chunk != null) {
                this.generator.recreateStructures(chunk, x, z);
            }
            return chunk;
        } catch (IOException e) {
            GameServer.LOGGER.error("Couldn't load chunk", e);
            return null;
        }
    }

    /**
     * Populates each of the four chunks whose population the chunk at (x, z) completes; while
     * another chunk is being populated, only once that is done.
     */
    private void populateAround(int x, int z) {
        if (this.populating) {
            this.pendingPopulation.add(new long[] {x, z});
            return;
        }
        for (int dx = -1; dx <= 0; ++dx) {
            for (int dz = -1; dz <= 0; ++dz) {
                int px = x + dx;
                int pz = z + dz;
                Chunk chunk = this.chunks.get(key(px, pz));
                if (chunk != null && !chunk.isPopulated() && this.chunkExists(px + 1, pz) && this.chunkExists(px, pz + 1)
                        && this.chunkExists(px + 1, pz + 1)) {
                    this.populate(this, px, pz);
                }
            }
        }
    }

    /**
     * Places the generator's features on the chunk at (x, z) the first time; an already populated
     * chunk is offered the generator's late structures instead.
     */
    @Override
    public void populate(ChunkProvider provider, int x, int z) {
        Chunk chunk = this.provideChunk(x, z);
        if (!chunk.isPopulated()) {
            chunk.populate();
            boolean outermost = !this.populating;
            this.populating = true;
            try {
                this.generator.populate(provider, x, z);
            } finally {
                this.populating = !outermost;
            }
            chunk.setModified(true);
            while (outermost && !this.pendingPopulation.isEmpty()) {
                long[] loaded = this.pendingPopulation.remove(0);
                this.populateAround((int) loaded[0], (int) loaded[1]);
            }
        } else if (this.generator.populateChunk(provider, chunk, x, z)) {
            chunk.setModified(true);
        }
    }

    @Override
    public boolean populateChunk(ChunkProvider provider, Chunk chunk, int x, int z) {
        return this.generator.populateChunk(provider, chunk, x, z);
    }

    /** Writes the chunk through the loader, and marks it as saved. */
    private void saveChunk(Chunk chunk) {
        if (this.loader == null) {
            return;
        }
        try {
            this.loader.saveChunk(this.world, chunk);
            chunk.setModified(false);
        } catch (IOException e) {
            GameServer.LOGGER.error("Couldn't save chunk", e);
        }
    }

    /**
     * Saves the chunks changed since they were last saved: all of them with saveAll (and then
     * waits for the loader to write them), else at most a few, the rest on a later call. True
     * when every changed chunk is saved.
     */
    @Override
    public boolean saveChunks(boolean saveAll, ProgressListener progress) {
        int saved = 0;
        for (Chunk chunk : new ArrayList<>(this.chunks.values())) {
            if (chunk.isSaved(saveAll)) {
                this.saveChunk(chunk);
                if (!saveAll && ++saved == CHUNKS_PER_SAVE) {
                    return false;
                }
            }
        }
        if (saveAll) {
            this.flush();
        }
        return true;
    }

    @Override
    public void flush() {
        if (this.loader != null) {
            this.loader.flush();
        }
    }

    /** Queues the chunk at (x, z) to be let go of by the next unloadQueuedChunks. */
    @Override
    public void unloadChunk(int x, int z) {
        this.dropped.add(key(x, z));
    }

    /** Lets go of queued chunks, saving each first; returns false, as the generator keeps nothing to unload. */
    @Override
    public boolean unloadQueuedChunks() {
        Iterator<ChunkPos> iterator = this.dropped.iterator();
        for (int i = 0; i < CHUNKS_PER_PASS && iterator.hasNext(); ++i) {
            Chunk chunk = this.chunks.remove(iterator.next());
            iterator.remove();
            if (chunk != null) {
                chunk.onUnload();
                this.saveChunk(chunk);
            }
        }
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
        return "ServerChunkCache: " + this.chunks.size() + " Drop: " + this.dropped.size();
    }

    @Override
    public List getPossibleCreatures(EnumCreatureType type, BlockPos pos) {
        return this.generator.getPossibleCreatures(type, pos);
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
