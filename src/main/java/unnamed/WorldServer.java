// Stands in for the server's world: keeps its state as World does, runs the tasks handed to it on its tick and advances its clock; sends nothing.
package unnamed;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Queue;

public class WorldServer extends World {
    private final GameServer server;
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    private final EntityTracker entityTracker = new EntityTracker();
    private final PlayerChunkMap playerChunkMap;
    /** The world's dimension. */
    public final WorldProvider dimensions;

    public WorldServer(GameServer server, SaveHandler saveHandler, WorldInfo worldInfo, int dimension, Profiler profiler) {
        super(worldInfo, dimension == -1 ? new NetherProvider()
                : (dimension == 1 ? new EndDimensionProvider() : new OverworldProvider()), profiler, false);
        this.server = server;
        this.dimensions = this.provider;
        this.playerChunkMap = new PlayerChunkMap(this);
        this.chunkProvider = new ServerChunkProvider(this,
                saveHandler == null ? null : saveHandler.createChunkStorage(this.provider), this.provider.createDimensionView());
    }

    public GameServer getServer() {
        return this.server;
    }

    /** The chunks the players watch, through which block changes reach them. */
    public PlayerChunkMap getVillageManager() {
        return this.playerChunkMap;
    }

    /** Tells the players about the entities that come into this world and leave it. */
    public EntityTracker getEntityCounter() {
        return this.entityTracker;
    }

    /**
     * Picks, by weight, one of the creatures of the kind that may spawn at the position, or null
     * when none may.
     */
    public SpawnEntry getSpawnEntry(EnumCreatureType type, BlockPos pos) {
        List list = this.chunkProvider.getPossibleCreatures(type, pos);
        return list == null || list.isEmpty() ? null : (SpawnEntry) WeightedRandom.pickRandomWeighted(this.rand, list);
    }

    /** Whether the entry's creature may spawn at the position as that kind. */
    public boolean canSpawnEntry(EnumCreatureType type, SpawnEntry entry, BlockPos pos) {
        List list = this.chunkProvider.getPossibleCreatures(type, pos);
        return list != null && list.contains(entry);
    }

    /**
     * Queues a task to run on the world's next tick.
     */
    public void submit(Runnable task) {
        synchronized (this.tasks) {
            this.tasks.add(task);
        }
    }

    /**
     * Runs the queued tasks and moves the world's clock on by one tick.
     */
    public void tick() {
        synchronized (this.tasks) {
            while (!this.tasks.isEmpty()) {
                this.tasks.poll().run();
            }
        }
        this.worldInfo.setTime(this.worldInfo.getTime() + 1L);
        this.worldInfo.setDayTime(this.worldInfo.getDayTime() + 1L);
        this.sendWorldInfoUpdates();
    }

    /**
     * Where the world's time and weather would be sent to the players; nothing is sent here.
     */
    protected void sendWorldInfoUpdates() {
    }

    public void spawnParticle(ParticleType type, double x, double y, double z, int count, double xOffset,
            double yOffset, double zOffset, double speed, int... parameters) {
    }

    /**
     * Whether creatures of the kind may spawn in this world: monsters may not while the
     * difficulty is peaceful; every other kind, and entities of no kind, may.
     */
    public boolean isSpawnAllowed(EnumCreatureType type) {
        return type != EnumCreatureType.MONSTER || this.getDifficulty() != Difficulty.PEACEFUL;
    }
}
