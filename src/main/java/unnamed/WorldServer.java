package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Random;
import java.util.Set;

/**
 * The server's side of a dimension: its chunks come from a ServerChunkProvider over the save's
 * chunk loader and the dimension's generator; its tick runs the tasks handed to it, the weather,
 * mob spawning, the clock, the scheduled and random block ticks and the block events, and tells
 * the players (through the server's player list) what they need to see.
 */
public class WorldServer extends World {
    /** How far (in chunks) around each player the chunks take random ticks. */
    private static final int ACTIVE_CHUNK_RADIUS = 8;
    /** Random positions ticked in each non-empty section of such a chunk per tick. */
    private static final int RANDOM_TICKS_PER_SECTION = 3;
    /** The most scheduled updates run in one tick; the rest wait for the next. */
    private static final int MAX_SCHEDULED_UPDATES = 1000;
    private final GameServer server;
    private final SaveHandler saveHandler;
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    private final EntityTracker entityTracker = new EntityTracker();
    private final PlayerChunkMap playerChunkMap;
    private final MobSpawner mobSpawner = new MobSpawner();
    /** The scheduled block updates, by time and then priority, grouped by chunk. */
    private final ChunkIndexedSet scheduledUpdates = new ChunkIndexedSet(new HashSet());
    private List<BlockEvent> blockEvents = new ArrayList<>();
    /** The weather the players were last told of. */
    private boolean sentRaining;
    private float sentRainStrength;
    private float sentThunderStrength;
    /** The world's dimension. */
    public final WorldProvider dimensions;
    /** The world's named data (its villages), kept in the save's data folder. */
    private final DataStorage mapStorage;
    /** Places and finds the portals entities come through into this world. */
    private final Teleporter teleporter;
    /** The night's zombie siege of a large village. */
    private final GolemSpawner villageSiege = new GolemSpawner(this);

    public WorldServer(GameServer server, SaveHandler saveHandler, WorldInfo worldInfo, int dimension, Profiler profiler) {
        super(worldInfo, dimension == -1 ? new NetherProvider()
                : (dimension == 1 ? new EndDimensionProvider() : new OverworldProvider()), profiler, false);
        this.server = server;
        this.saveHandler = saveHandler;
        this.dimensions = this.provider;
        this.playerChunkMap = new PlayerChunkMap(this);
        this.chunkProvider = new ServerChunkProvider(this,
                saveHandler == null ? null : saveHandler.createChunkStorage(this.provider), this.provider.createDimensionView());
        this.addWorldListener(new ServerWorldListener(server, this));
        this.mapStorage = new DataStorage(saveHandler);
        String villages = VillageCollection.getSaveName(this.provider);
        VillageCollection saved = (VillageCollection) this.mapStorage.loadData(VillageCollection.class, villages);
        if (saved == null) {
            this.mapStorage.setData(villages, this.villageCollection);
        } else {
            this.villageCollection = saved;
            saved.setWorld(this);
        }
        this.teleporter = new Teleporter(this);
        this.sentRaining = this.isRaining();
        this.sentRainStrength = this.rainStrength;
        this.sentThunderStrength = this.thunderStrength;
    }

    /**
     * Gives a new world its spawn point: a place near the origin in one of the biomes the biome
     * provider keeps for it, moved by up to 63 blocks a try until its column is topped with
     * grass, then lifted onto the column's top solid block. The debug world keeps the origin.
     */
    public void createSpawnPosition() {
        Random random = new Random(this.getSeed());
        boolean debug = this.getWorldType() == WorldType.DEBUG;
        BlockPos start = debug ? null
                : this.provider.getBiomeProvider().findBiomePosition(0, 0, 256, BiomeProvider.SPAWN_BIOMES, random);
        int x = start == null ? 0 : start.getX();
        int z = start == null ? 0 : start.getZ();
        for (int tries = 0; !debug && tries < 1000 && !this.provider.canRespawnAt(x, z); ++tries) {
            x += random.nextInt(64) - random.nextInt(64);
            z += random.nextInt(64) - random.nextInt(64);
        }
        this.worldInfo.setSpawn(this.getTopSolidOrLiquidBlock(new BlockPos(x, 0, z)));
    }

    public GameServer getServer() {
        return this.server;
    }

    public Teleporter getDefaultTeleporter() {
        return this.teleporter;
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
     * One tick of the server's world: the tasks handed in, the weather, mob spawning (while the
     * doMobSpawning rule is on; monsters not in peace, animals only every 400 ticks), the chunks
     * no longer needed let go, the clock, the scheduled and the random block ticks, the chunks
     * sent to the players, the villages, the portals not used for a while forgotten, the block events, and the time and weather sent to the
     * players. The entities tick in updateEntities, which the server runs after this.
     */
    public void tick() {
        List<Runnable> due;
        synchronized (this.tasks) {
            due = new ArrayList<>(this.tasks);
            this.tasks.clear();
        }
        for (Runnable task : due) {
            task.run();
        }
        this.updateWeather();
        if (this.getGameRules().getBoolean("doMobSpawning")) {
            this.mobSpawner.countSpawnable(this, true, this.isSpawnAllowed(EnumCreatureType.MONSTER),
                    this.getTotalWorldTime() % 400L == 0L);
        }
        this.chunkProvider.unloadQueuedChunks();
        this.worldInfo.setTime(this.worldInfo.getTime() + 1L);
        this.worldInfo.setDayTime(this.worldInfo.getDayTime() + 1L);
        this.passNightWhenAllSleep();
        this.tickUpdates(false);
        this.tickBlocks();
        this.playerChunkMap.update();
        this.villageCollection.update();
        this.villageSiege.tick();
        this.teleporter.pruneStaleNodes(this.getTotalWorldTime());
        this.sendQueuedBlockEvents();
        this.sendWorldInfoUpdates();
    }

    /** When every player in the world has slept a while, the night passes: morning comes and they get up. */
    private void passNightWhenAllSleep() {
        if (this.players.isEmpty()) {
            return;
        }
        for (Player player : (List<Player>) this.players) {
            if (!player.isPlayerFullyAsleep()) {
                return;
            }
        }
        long time = this.getWorldTime() + 24000L;
        this.setWorldTime(time - time % 24000L);
        for (Player player : (List<Player>) this.players) {
            player.wakeUpPlayer();
        }
    }

    /**
     * Tells the players of a change of the weather (rain starting or stopping, the rain's and the
     * thunder's strength) and, once a second, of the time of day.
     */
    protected void sendWorldInfoUpdates() {
        BaseHandler players = this.server.getPlayerList();
        if (this.isRaining() != this.sentRaining) {
            this.sentRaining = this.isRaining();
            players.sendToAll(new GameStatePacket(this.sentRaining ? 1 : 2, 0.0F));
        }
        if (this.rainStrength != this.sentRainStrength) {
            this.sentRainStrength = this.rainStrength;
            players.sendToAll(new GameStatePacket(7, this.rainStrength));
        }
        if (this.thunderStrength != this.sentThunderStrength) {
            this.sentThunderStrength = this.thunderStrength;
            players.sendToAll(new GameStatePacket(8, this.thunderStrength));
        }
        if (this.getTotalWorldTime() % 20L == 0L) {
            players.sendToAll(new TimePacket(this.getWorldTime()));
        }
    }

    /**
     * Schedules the update of the block at pos delay ticks from now, the lower priority first
     * among those due at once; an update of that block already waiting there stays as it is.
     */
    @Override
    public void scheduleBlockUpdate(BlockPos pos, Block block, int delay, int priority) {
        PositionedEntry entry = new PositionedEntry(pos, block, this.getTotalWorldTime() + delay, priority);
        if (!this.scheduledUpdates.contains(entry)) {
            this.scheduledUpdates.add(entry);
        }
    }

    @Override
    public boolean isUpdateScheduled(BlockPos pos, Block block) {
        return this.scheduledUpdates.contains(new PositionedEntry(pos, block, 0L, 0));
    }

    /**
     * The updates scheduled in the chunk (to save with it), found through the schedule's grouping
     * by chunk; when remove, they are taken off the schedule.
     */
    public List<PositionedEntry> getPendingBlockUpdates(Chunk chunk, boolean remove) {
        int minX = chunk.chunkX << 4;
        int minZ = chunk.chunkZ << 4;
        List<PositionedEntry> list = new ArrayList<>();
        this.scheduledUpdates.setBounds(minX, minZ, minX + 15, minZ + 15);
        for (Object entry : this.scheduledUpdates) {
            list.add((PositionedEntry) entry);
        }
        this.scheduledUpdates.clearBounds();
        if (remove) {
            for (PositionedEntry entry : list) {
                this.scheduledUpdates.remove(entry);
            }
        }
        return list;
    }

    /**
     * Runs the scheduled updates that are due (every one when runAll), at most
     * MAX_SCHEDULED_UPDATES, each on the block it was scheduled for if that block is still there;
     * one whose surroundings are not loaded waits for a later tick. Whether any remain.
     */
    public boolean tickUpdates(boolean runAll) {
        List<PositionedEntry> due = new ArrayList<>();
        while (!this.scheduledUpdates.isEmpty() && due.size() < MAX_SCHEDULED_UPDATES) {
            PositionedEntry entry = (PositionedEntry) this.scheduledUpdates.first();
            if (!runAll && entry.scheduledTime > this.getTotalWorldTime()) {
                break;
            }
            this.scheduledUpdates.remove(entry);
            due.add(entry);
        }
        for (PositionedEntry entry : due) {
            BlockPos pos = entry.getPos();
            if (this.isAreaLoaded(pos.add(-8, -8, -8), pos.add(8, 8, 8))) {
                this.tickBlock(entry.getBlock(), pos, this.rand);
            } else {
                this.scheduleBlockUpdate(pos, entry.getBlock(), 0, entry.priority);
            }
        }
        return !this.scheduledUpdates.isEmpty();
    }

    /**
     * The random ticks of the loaded chunks within ACTIVE_CHUNK_RADIUS of a player: now and then
     * lightning where it thunders, water freezing and snow settling on top of a cold column and
     * rain filling what it falls on; and in each section that holds blocks, a few random blocks
     * that tick at random run their random tick.
     */
    private void tickBlocks() {
        Set<ChunkPos> active = new HashSet<>();
        for (Player player : (List<Player>) this.players) {
            int chunkX = MathHelper.floor(player.posX / 16.0D);
            int chunkZ = MathHelper.floor(player.posZ / 16.0D);
            for (int dx = -ACTIVE_CHUNK_RADIUS; dx <= ACTIVE_CHUNK_RADIUS; ++dx) {
                for (int dz = -ACTIVE_CHUNK_RADIUS; dz <= ACTIVE_CHUNK_RADIUS; ++dz) {
                    active.add(new ChunkPos(chunkX + dx, chunkZ + dz));
                }
            }
        }
        for (ChunkPos at : active) {
            if (!this.isChunkLoaded(at.x, at.z, false)) {
                continue;
            }
            Chunk chunk = this.getChunk(at.x, at.z);
            int baseX = at.x << 4;
            int baseZ = at.z << 4;
            if (this.rand.nextInt(60000) == 0 && this.isThundering()) {
                BlockPos top = this.getHeight(new BlockPos(baseX + this.rand.nextInt(16), 0, baseZ + this.rand.nextInt(16)));
                if (this.isRainingAt(top)) {
                    this.addWeatherEffect(new LightningBolt(this, top.getX(), top.getY(), top.getZ()));
                }
            }
            if (this.rand.nextInt(16) == 0) {
                BlockPos top = this.getHeight(new BlockPos(baseX + this.rand.nextInt(16), 0, baseZ + this.rand.nextInt(16)));
                BlockPos below = top.down();
                if (this.canFreeze(below)) {
                    this.setBlockState(below, Blocks.ICE.getDefaultState());
                }
                if (this.isRaining() && this.canSnow(top, true)) {
                    this.setBlockState(top, Blocks.SNOW_LAYER.getDefaultState());
                }
                if (this.isRainingAt(top)) {
                    this.getBlock(below).fillWithRain(this, below);
                }
            }
            for (int sectionY = 0; sectionY < 256; sectionY += 16) {
                if (chunk.areLevelsEmpty(sectionY, sectionY + 15)) {
                    continue;
                }
                for (int i = 0; i < RANDOM_TICKS_PER_SECTION; ++i) {
                    BlockPos pos = new BlockPos(baseX + this.rand.nextInt(16), sectionY + this.rand.nextInt(16),
                            baseZ + this.rand.nextInt(16));
                    BlockState state = chunk.getBlockState(pos);
                    if (state.getBlock().getTickRandomly()) {
                        state.getBlock().randomTick(this, pos, state, this.rand);
                    }
                }
            }
        }
    }

    /** Queues the block event for the end of the tick, once however often it is added. */
    @Override
    public void addBlockEvent(BlockPos pos, Block block, int eventId, int eventParam) {
        BlockEvent event = new BlockEvent(pos, block, eventId, eventParam);
        if (!this.blockEvents.contains(event)) {
            this.blockEvents.add(event);
        }
    }

    /**
     * Runs the queued block events (and those they queue in turn), each on its block if that
     * block is still there; those the block took are sent to the players within 64 blocks.
     */
    private void sendQueuedBlockEvents() {
        while (!this.blockEvents.isEmpty()) {
            List<BlockEvent> events = this.blockEvents;
            this.blockEvents = new ArrayList<>();
            for (BlockEvent event : events) {
                BlockPos pos = event.getPos();
                BlockState state = this.getBlockState(pos);
                if (state.getBlock() == event.getBlock() && state.getBlock().receiveBlockEvent(this, pos, state,
                        event.getEventId(), event.getEventParam())) {
                    this.server.getPlayerList().sendToNearby(pos.getX(), pos.getY(), pos.getZ(), 64.0D, this.provider.getDimensionId(),
                            new BlockActionPacket(pos, event.getBlock(), event.getEventId(), event.getEventParam()));
                }
            }
        }
    }

    /** Sends the entity's change of state to the players within 64 blocks. */
    @Override
    public void setEntityState(Entity entity, byte state) {
        this.server.getPlayerList().sendToNearby(entity.posX, entity.posY, entity.posZ, 64.0D, this.provider.getDimensionId(),
                new EntityStatusPacket(entity, state));
    }

    /** Adds the lightning and shows it to the players within 512 blocks. */
    @Override
    public boolean addWeatherEffect(Entity entity) {
        super.addWeatherEffect(entity);
        this.server.getPlayerList().sendToNearby(entity.posX, entity.posY, entity.posZ, 512.0D, this.provider.getDimensionId(),
                new SpawnGlobalEntityPacket(entity));
        return true;
    }

    /**
     * As World's, but the server shows no particles itself: each player within 64 blocks is sent
     * the explosion with the push it gives that player; one that does not smoke breaks no blocks.
     */
    @Override
    public Explosion newExplosion(Entity exploder, double x, double y, double z, float strength, boolean flaming,
            boolean smoking) {
        Explosion explosion = new Explosion(this, exploder, x, y, z, strength, flaming, smoking);
        explosion.calculateExplosion();
        explosion.explode(false);
        if (!smoking) {
            explosion.clearAffected();
        }
        for (TrackedEntity player : (List<TrackedEntity>) this.players) {
            if (player.getDistanceSq(x, y, z) < 64.0D * 64.0D) {
                player.connection.sendPacket(new ExplosionPacket(x, y, z, strength, explosion.getAffectedPositions(),
                        (Vec3) explosion.getPlayerMotion().get(player)));
            }
        }
        return explosion;
    }

    /** Sends the particles (count of them, spread by the offsets) to the players within 32 blocks. */
    public void spawnParticle(ParticleType type, double x, double y, double z, int count, double xOffset,
            double yOffset, double zOffset, double speed, int... parameters) {
        this.server.getPlayerList().sendToNearby(x, y, z, 32.0D, this.provider.getDimensionId(),
                new ParticlesPacket(type, false, (float) x, (float) y, (float) z, (float) xOffset, (float) yOffset,
                        (float) zOffset, (float) speed, count, parameters));
    }

    /**
     * Whether creatures of the kind may spawn in this world: monsters may not while the
     * difficulty is peaceful; every other kind, and entities of no kind, may.
     */
    public boolean isSpawnAllowed(EnumCreatureType type) {
        return type != EnumCreatureType.MONSTER || this.getDifficulty() != Difficulty.PEACEFUL;
    }

    /**
     * Saves the world: its level data (with the data of the player whose game it is), its named
     * data that changed (the villages, in the save's data folder) and, through
     * the chunk provider, its chunks (all of them, or those changed, as all says).
     */
    public void saveAllChunks(boolean all, ProgressListener progress) {
        if (!this.chunkProvider.canSave()) {
            return;
        }
        if (progress != null) {
            progress.setTitle("Saving level");
        }
        if (this.saveHandler != null) {
            this.saveHandler.saveWorldInfo(this.worldInfo, this.server.getPlayerList().getBot());
        }
        this.mapStorage.saveAllData();
        if (progress != null) {
            progress.setFooter("Saving chunks");
        }
        this.chunkProvider.saveChunks(all, progress);
    }

    /** Waits until the chunks handed to the loader are written, and lets the save close its files. */
    public void flush() {
        this.chunkProvider.flush();
        if (this.saveHandler != null) {
            this.saveHandler.flush();
        }
    }
}
