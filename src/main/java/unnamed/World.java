// Stands in for the world's simulation: keeps blocks, tile entities, entities and time for real; plays, sends and simulates nothing.
package unnamed;

import com.google.common.base.Predicate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public class World implements BlockAccess {
    public final Random rand = new Random();
    /** The same generator as rand, under the other name its callers use. */
    public final Random random = this.rand;
    public boolean isRemote;
    public final WorldProvider provider;
    public ChunkProvider chunkProvider;
    public final Profiler profiler;
    protected WorldInfo worldInfo;
    protected final WorldBorder worldBorder;
    protected VillageCollection villageCollection;
    protected Scoreboard scoreboard = new Scoreboard();
    public final List<Entity> loadedEntityList = new ArrayList<>();
    public final List<TileEntity> loadedTileEntityList = new ArrayList<>();
    /** The players in this world (raw, as its callers cast it). */
    public final List players = new ArrayList();
    private final Map<Long, Chunk> chunks = new HashMap<>();
    private final Set<PositionedEntry> scheduledUpdates = new HashSet<>();
    private final List<BlockEvent> blockEvents = new ArrayList<>();
    protected float rainStrength;
    protected float thunderStrength;

    public World(WorldInfo worldInfo, WorldProvider provider, Profiler profiler, boolean isRemote) {
        this.worldInfo = worldInfo;
        this.provider = provider;
        this.profiler = profiler;
        this.isRemote = isRemote;
        this.provider.registerWorld(this);
        this.worldBorder = provider.createChunkGenerator();
        this.villageCollection = new VillageCollection(this);
    }

    public boolean isRemote() {
        return this.isRemote;
    }

    public Random getRandom() {
        return this.rand;
    }

    public WorldInfo getWorldInfo() {
        return this.worldInfo;
    }

    public WorldInfo getInfo() {
        return this.worldInfo;
    }

    public long getSeed() {
        return this.worldInfo.getSeed();
    }

    public long getTotalWorldTime() {
        return this.worldInfo.getTime();
    }

    public long getTotalTime() {
        return this.getTotalWorldTime();
    }

    public long getWorldTime() {
        return this.worldInfo.getDayTime();
    }

    public void setWorldTime(long time) {
        this.worldInfo.setDayTime(time);
    }

    public GameRules getGameRules() {
        return this.worldInfo.getGameRules();
    }

    public Difficulty getDifficulty() {
        return this.worldInfo.getDifficulty();
    }

    /**
     * The difficulty at pos, grown by the time the world and the chunk there have run.
     */
    public LocalDifficulty getDifficultyForLocation(BlockPos pos) {
        long inhabited = this.isBlockLoaded(pos) ? this.getChunk(pos).getInhabitedTime() : 0L;
        return new LocalDifficulty(this.getDifficulty(), this.getWorldTime(), inhabited, this.getCurrentMoonPhaseFactor());
    }

    public LocalDifficulty getDifficulty(BlockPos pos) {
        return this.getDifficultyForLocation(pos);
    }

    public LocalDifficulty getDifficultyAt(BlockPos pos) {
        return this.getDifficultyForLocation(pos);
    }

    public LocalDifficulty getLocalDifficulty(BlockPos pos) {
        return this.getDifficultyForLocation(pos);
    }

    @Override
    public WorldType getWorldType() {
        return this.worldInfo.getWorldType();
    }

    public WorldBorder getWorldBorder() {
        return this.worldBorder;
    }

    public VillageCollection getVillageCollection() {
        return this.villageCollection;
    }

    public VillageCollection getVillages() {
        return this.villageCollection;
    }

    public Scoreboard getScoreboard() {
        return this.scoreboard;
    }

    public BlockPos getSpawnPoint() {
        return new BlockPos(this.worldInfo.getSpawnX(), this.worldInfo.getSpawnY(), this.worldInfo.getSpawnZ());
    }

    /**
     * A random source fixed by the world seed and the three given numbers.
     */
    public Random getSeededRandom(int x, int z, int salt) {
        long seed = (long) x * 341873128712L + (long) z * 132897987541L + this.getSeed() + (long) salt;
        this.rand.setSeed(seed);
        return this.rand;
    }

    public int getHeight() {
        return 256;
    }

    // ---- chunks ----

    public Chunk getChunk(int chunkX, int chunkZ) {
        long key = (long) chunkX & 4294967295L | ((long) chunkZ & 4294967295L) << 32;
        Chunk chunk = this.chunks.get(key);
        if (chunk == null) {
            // A chunk provider that has one for this place gives it; otherwise the chunk starts
            // empty.
            if (this.chunkProvider != null) {
                chunk = this.chunkProvider.provideChunk(chunkX, chunkZ);
            }
            if (chunk == null || !chunk.isAt(chunkX, chunkZ)) {
                chunk = new Chunk(this, chunkX, chunkZ);
            }
            this.chunks.put(key, chunk);
        }
        return chunk;
    }

    public Chunk getChunk(BlockPos pos) {
        return this.getChunk(pos.getX() >> 4, pos.getZ() >> 4);
    }

    public Chunk getChunkAt(BlockPos pos) {
        return this.getChunk(pos);
    }

    private boolean isChunkLoaded(int chunkX, int chunkZ) {
        return this.chunks.containsKey((long) chunkX & 4294967295L | ((long) chunkZ & 4294967295L) << 32);
    }

    private boolean isValidPos(BlockPos pos) {
        return pos.getX() >= -30000000 && pos.getZ() >= -30000000 && pos.getX() < 30000000 && pos.getZ() < 30000000
                && pos.getY() >= 0 && pos.getY() < 256;
    }

    public boolean isBlockLoaded(BlockPos pos) {
        return this.isValidPos(pos) && this.isChunkLoaded(pos.getX() >> 4, pos.getZ() >> 4);
    }

    public boolean isLoaded(BlockPos pos) {
        return this.isBlockLoaded(pos);
    }

    public boolean isAreaLoaded(BlockPos from, BlockPos to) {
        if (to.getY() < 0 || from.getY() >= 256) {
            return false;
        }
        for (int x = from.getX() >> 4; x <= to.getX() >> 4; ++x) {
            for (int z = from.getZ() >> 4; z <= to.getZ() >> 4; ++z) {
                if (!this.isChunkLoaded(x, z)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Whether every loaded chunk holds no block.
     */
    @Override
    public boolean isValid() {
        for (Chunk chunk : this.chunks.values()) {
            if (!chunk.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    // ---- blocks ----

    @Override
    public BlockState getBlockState(BlockPos pos) {
        if (!this.isValidPos(pos)) {
            return Blocks.AIR.getDefaultState();
        }
        return this.getChunk(pos).getBlockState(pos);
    }

    public BlockState getState(BlockPos pos) {
        return this.getBlockState(pos);
    }

    public Block getBlock(BlockPos pos) {
        return this.getBlockState(pos).getBlock();
    }

    /**
     * Stores the state; flags are not used, since nothing is sent or re-rendered. False only when
     * pos lies outside the world.
     */
    public boolean setBlockState(BlockPos pos, BlockState state, int flags) {
        if (!this.isValidPos(pos)) {
            return false;
        }
        this.getChunk(pos).setBlockState(pos, state);
        return true;
    }

    public boolean setBlockState(BlockPos pos, BlockState state) {
        return this.setBlockState(pos, state, 3);
    }

    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        return this.setBlockState(pos, state, flags);
    }

    public boolean setBlock(BlockPos pos, BlockState state) {
        return this.setBlockState(pos, state, 3);
    }

    public boolean setBlockAt(BlockPos pos, BlockState state, int flags) {
        return this.setBlockState(pos, state, flags);
    }

    public boolean setBlockToAir(BlockPos pos) {
        return this.setBlockState(pos, Blocks.AIR.getDefaultState(), 3);
    }

    public boolean setBlockToAir(BlockPos pos, boolean notify) {
        return this.setBlockToAir(pos);
    }

    public boolean setAir(BlockPos pos) {
        return this.setBlockToAir(pos);
    }

    public boolean removeBlock(BlockPos pos) {
        return this.setBlockToAir(pos);
    }

    public boolean clear(BlockPos pos) {
        return this.setBlockToAir(pos);
    }

    /**
     * Replaces the block with air; whether it would drop is not used, nothing drops here. False
     * when there was only air.
     */
    public boolean destroyBlock(BlockPos pos, boolean dropBlock) {
        if (this.isAirBlock(pos)) {
            return false;
        }
        return this.setBlockToAir(pos);
    }

    public boolean harvestBlock(BlockPos pos, boolean dropBlock) {
        return this.destroyBlock(pos, dropBlock);
    }

    @Override
    public boolean isAirBlock(BlockPos pos) {
        return this.getBlockState(pos).getBlock().getMaterial() == Material.AIR;
    }

    public boolean isAir(BlockPos pos) {
        return this.isAirBlock(pos);
    }

    public boolean isEmpty(BlockPos pos) {
        return this.isAirBlock(pos);
    }

    /**
     * Whether the block at pos is air or can be replaced by placing another one there.
     */
    public boolean isWalkable(BlockPos pos) {
        return this.isAirBlock(pos) || this.getBlock(pos).isReplaceable(this, pos);
    }

    public boolean isSideSolid(BlockPos pos, boolean defaultValue) {
        if (!this.isValidPos(pos)) {
            return defaultValue;
        }
        Block block = this.getBlock(pos);
        return block.getMaterial().isOpaque() && block.isFullCube();
    }

    /**
     * Whether the block at pos has a solid top to stand or rest on.
     */
    public static boolean doesBlockHaveSolidTopSurface(BlockAccess world, BlockPos pos) {
        BlockState state = world.getBlockState(pos);
        Block block = state.getBlock();
        return block.getMaterial().isOpaque() && block.isFullCube() || block.isTopSolid(world, pos, Direction.UP);
    }

    public static boolean hasSolidTop(BlockAccess world, BlockPos pos) {
        return doesBlockHaveSolidTopSurface(world, pos);
    }

    public static boolean hasSolidTopSurface(BlockAccess world, BlockPos pos) {
        return doesBlockHaveSolidTopSurface(world, pos);
    }

    public static boolean hasSolidSupport(BlockAccess world, BlockPos pos) {
        return doesBlockHaveSolidTopSurface(world, pos);
    }

    public static boolean hasSupport(BlockAccess world, BlockPos pos) {
        return doesBlockHaveSolidTopSurface(world, pos);
    }

    public static boolean canSupportAt(BlockAccess world, BlockPos pos) {
        return doesBlockHaveSolidTopSurface(world, pos);
    }

    public static boolean isSolid(BlockAccess world, BlockPos pos) {
        return doesBlockHaveSolidTopSurface(world, pos);
    }

    public static boolean isSolidAt(BlockAccess world, BlockPos pos) {
        return doesBlockHaveSolidTopSurface(world, pos);
    }

    public static boolean isSolidBelow(BlockAccess world, BlockPos pos) {
        return doesBlockHaveSolidTopSurface(world, pos);
    }

    public static boolean isSpawnable(BlockAccess world, BlockPos pos) {
        return doesBlockHaveSolidTopSurface(world, pos);
    }

    public static boolean isTorchSupportBlock(BlockAccess world, BlockPos pos) {
        return doesBlockHaveSolidTopSurface(world, pos);
    }

    public static boolean isValidPosition(BlockAccess world, BlockPos pos) {
        return doesBlockHaveSolidTopSurface(world, pos);
    }

    public static boolean isAir(BlockAccess world, BlockPos pos) {
        return world.isAirBlock(pos);
    }

    public static boolean isBlockLoaded(World world, BlockPos pos) {
        return world.isBlockLoaded(pos);
    }

    /**
     * The first position from the top of the column at pos whose block stops movement and is
     * not leaves, or the bottom of the column.
     */
    public BlockPos getTopSolidOrLiquidBlock(BlockPos pos) {
        Chunk chunk = this.getChunk(pos);
        BlockPos at = new BlockPos(pos.getX(), chunk.getTopFilledSegment() + 16, pos.getZ());
        while (at.getY() >= 0) {
            BlockPos below = at.below();
            Material material = chunk.getBlockState(below).getBlock().getMaterial();
            if (material.blocksMovement() && material != Material.LEAVES) {
                break;
            }
            at = below;
        }
        return at;
    }

    public BlockPos getTopSolidBlock(BlockPos pos) {
        return this.getTopSolidOrLiquidBlock(pos);
    }

    public BlockPos getTopBlock(BlockPos pos) {
        return this.getTopSolidOrLiquidBlock(pos);
    }

    /**
     * The position above the highest light-stopping block of the column at pos.
     */
    public BlockPos getHeight(BlockPos pos) {
        int y = this.isValidPos(new BlockPos(pos.getX(), 0, pos.getZ())) ? this.getChunk(pos).getHeight(pos) : 0;
        return new BlockPos(pos.getX(), y, pos.getZ());
    }

    public BlockPos getTopPos(BlockPos pos) {
        return this.getHeight(pos);
    }

    public BlockPos getTopPosition(BlockPos pos) {
        return this.getHeight(pos);
    }

    public Block getGroundBlock(BlockPos pos) {
        BlockPos at = new BlockPos(pos.getX(), 63, pos.getZ());
        while (!this.isAirBlock(at.up())) {
            at = at.up();
        }
        return this.getBlock(at);
    }

    public BlockPos getBlockAt(BlockPos pos) {
        return this.getTopSolidOrLiquidBlock(pos);
    }

    /**
     * Whether block could be placed at pos: what is there now can be replaced, the block accepts
     * the side, and unless skipCollisionCheck, no entity other than placer is in its way.
     */
    public boolean canPlace(Block block, BlockPos pos, boolean skipCollisionCheck, Direction side, Entity placer,
            ItemStack stack) {
        Block existing = this.getBlock(pos);
        if (!skipCollisionCheck) {
            AxisAlignedBB box = block.getCollisionBoundingBox(this, pos, block.getDefaultState());
            if (box != null && !this.getEntitiesWithinAABBExcludingEntity(placer, box, null).isEmpty()) {
                return false;
            }
        }
        return existing.getMaterial().isReplaceable() && block.canReplace(this, pos, side, stack);
    }

    public boolean mayPlace(Block block, BlockPos pos, boolean skipCollisionCheck, Direction side, Entity placer,
            ItemStack stack) {
        return this.canPlace(block, pos, skipCollisionCheck, side, placer, stack);
    }

    /**
     * Whether the player may change the block at pos: it must lie inside the world border.
     */
    public boolean canModify(Player player, BlockPos pos) {
        return this.worldBorder.contains(pos);
    }

    /**
     * Puts out a fire on the side of pos; false when there was none.
     */
    public boolean extinguishFire(Player player, BlockPos pos, Direction side) {
        BlockPos firePos = pos.offset(side);
        if (this.getBlock(firePos) != Blocks.FIRE) {
            return false;
        }
        return this.setBlockToAir(firePos);
    }

    /**
     * Whether water at pos would freeze: its biome is cold and little block light reaches it.
     */
    public boolean canFreeze(BlockPos pos) {
        if (pos.getY() < 0 || pos.getY() >= 256 || this.getBiome(pos).temperature >= 0.15F) {
            return false;
        }
        return this.getLightFor(LightType.BLOCK, pos) < 10 && this.getBlock(pos).getMaterial() == Material.WATER;
    }

    /**
     * Whether snow could settle at pos: its biome is cold, pos is air on a solid top and, when
     * checkLight, little block light reaches it.
     */
    public boolean canSnow(BlockPos pos, boolean checkLight) {
        if (pos.getY() < 0 || pos.getY() >= 256 || this.getBiome(pos).temperature >= 0.15F) {
            return false;
        }
        if (checkLight && this.getLightFor(LightType.BLOCK, pos) >= 10) {
            return false;
        }
        return this.isAirBlock(pos) && doesBlockHaveSolidTopSurface(this, pos.below());
    }

    public boolean canRespawnAt(BlockPos pos) {
        return this.provider.canRespawnAt(pos.getX(), pos.getZ());
    }

    public RayTraceResult rayTraceBlocks(Vec3 start, Vec3 end) {
        return this.rayTraceBlocks(start, end, false, false, false);
    }

    public RayTraceResult rayTraceBlocks(Vec3 start, Vec3 end, boolean stopOnLiquid) {
        return this.rayTraceBlocks(start, end, stopOnLiquid, false, false);
    }

    /**
     * Marches from start to end block by block and gives the first hit a block reports; null when
     * nothing is hit. Liquids count only when stopOnLiquid; blocks without a collision box are
     * passed unless returnUncollidable.
     */
    public RayTraceResult rayTraceBlocks(Vec3 start, Vec3 end, boolean stopOnLiquid, boolean ignoreNoBox,
            boolean returnUncollidable) {
        double length = Math.sqrt((end.x - start.x) * (end.x - start.x) + (end.y - start.y) * (end.y - start.y)
                + (end.z - start.z) * (end.z - start.z));
        int steps = Math.max(1, (int) Math.ceil(length * 4.0D));
        BlockPos last = null;
        for (int i = 0; i <= steps; ++i) {
            double t = (double) i / (double) steps;
            BlockPos pos = new BlockPos(start.x + (end.x - start.x) * t, start.y + (end.y - start.y) * t,
                    start.z + (end.z - start.z) * t);
            if (pos.equals(last)) {
                continue;
            }
            last = pos;
            BlockState state = this.getBlockState(pos);
            Block block = state.getBlock();
            if (ignoreNoBox && !returnUncollidable && block.getCollisionBoundingBox(this, pos, state) == null) {
                continue;
            }
            if (block.canCollideCheck(state, stopOnLiquid)) {
                RayTraceResult hit = block.collisionRayTrace(this, pos, start, end);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    // ---- tile entities ----

    @Override
    public TileEntity getTileEntity(BlockPos pos) {
        if (!this.isValidPos(pos)) {
            return null;
        }
        return this.getChunk(pos).getTileEntity(pos, CreateEntityType.CHECK);
    }

    public TileEntity getBlockEntity(BlockPos pos) {
        return this.getTileEntity(pos);
    }

    public void setTileEntity(BlockPos pos, TileEntity tileEntity) {
        if (tileEntity == null || !this.isValidPos(pos)) {
            return;
        }
        this.removeTileEntity(pos);
        this.getChunk(pos).setTileEntity(pos, tileEntity);
        this.loadedTileEntityList.add(tileEntity);
    }

    public void removeTileEntity(BlockPos pos) {
        TileEntity old = this.getTileEntity(pos);
        if (old != null) {
            this.loadedTileEntityList.remove(old);
            this.getChunk(pos).removeTileEntity(pos);
        }
    }

    /**
     * The tile entities whose position lies in the box from the first three numbers (inclusive)
     * to the last three (exclusive).
     */
    public List<TileEntity> getTileEntitiesIn(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        List<TileEntity> list = new ArrayList<>();
        for (TileEntity tileEntity : this.loadedTileEntityList) {
            BlockPos pos = tileEntity.getPos();
            if (pos.getX() >= minX && pos.getY() >= minY && pos.getZ() >= minZ && pos.getX() < maxX && pos.getY() < maxY
                    && pos.getZ() < maxZ) {
                list.add(tileEntity);
            }
        }
        return list;
    }

    /**
     * Whether the dimension's generator places structures (the world's map-features setting).
     */
    public boolean getSeedData() {
        return this.worldInfo.isMapFeatures();
    }

    // ---- biomes ----

    @Override
    public Biome getBiome(BlockPos pos) {
        return this.provider.getBiomeProvider().getBiome(pos, null);
    }

    public BiomeProvider getBiomeProvider() {
        return this.provider.getBiomeProvider();
    }

    public BiomeProvider getBiomeSource() {
        return this.getBiomeProvider();
    }

    public BiomeProvider getWorldChunkManager() {
        return this.getBiomeProvider();
    }

    /**
     * The biome at pos, which picks the flowers growing there.
     */
    public Biome getFlowerGenerator(BlockPos pos) {
        return this.getBiome(pos);
    }

    public boolean isRaining() {
        return this.worldInfo.isRaining();
    }

    /**
     * Whether rain falls on pos: it rains, pos sees the sky and its biome is wet and too warm for
     * snow.
     */
    public boolean isRainingAt(BlockPos pos) {
        if (!this.isRaining() || !this.canSeeSky(pos)) {
            return false;
        }
        Biome biome = this.getBiome(pos);
        return biome.rainfall > 0.0F && biome.temperature >= 0.15F;
    }

    public boolean isBlockinHighHumidity(BlockPos pos) {
        return this.getBiome(pos).isHighHumidity();
    }

    private boolean canSeeSky(BlockPos pos) {
        return this.getChunk(pos).canSeeSky(pos);
    }

    /**
     * Whether pos is open to the sky.
     */
    public boolean isWorldValid(BlockPos pos) {
        return this.canSeeSky(pos);
    }

    // ---- light and time ----

    public int getLightFor(LightType type, BlockPos pos) {
        if (pos.getY() < 0) {
            pos = new BlockPos(pos.getX(), 0, pos.getZ());
        }
        if (!this.isValidPos(pos)) {
            return type.lightValue;
        }
        return this.getChunk(pos).getLightFor(type, pos);
    }

    /**
     * The brighter of sky light, less the time-of-day darkening, and block light.
     */
    public int getLight(BlockPos pos) {
        if (pos.getY() >= 256) {
            pos = new BlockPos(pos.getX(), 255, pos.getZ());
        }
        if (!this.isValidPos(pos)) {
            return 15;
        }
        return this.getChunk(pos).getBlockLightValue(pos, this.getSkylightSubtracted());
    }

    /**
     * As getLight, but a block that lets no light through takes the brightest of its neighbours.
     */
    public int getLightFromNeighbors(BlockPos pos) {
        if (this.getBlock(pos).getRenderAsNormal()) {
            int max = 0;
            for (Direction direction : Direction.values()) {
                max = Math.max(max, this.getLight(pos.relative(direction)));
            }
            return max;
        }
        return this.getLight(pos);
    }

    @Override
    public int getCombinedLight(BlockPos pos, int minBlockLight) {
        int sky = this.getLightFor(LightType.SKY, pos);
        int block = Math.max(this.getLightFor(LightType.BLOCK, pos), minBlockLight);
        return sky << 20 | block << 4;
    }

    public float getLightBrightness(BlockPos pos) {
        return this.provider.lightmap[this.getLightFromNeighbors(pos)];
    }

    /**
     * How much the time of day dims sky light: 0 at full day up to 11 at night.
     */
    public int getSkylightSubtracted() {
        return (int) ((1.0F - this.provider.getSunBrightness(this.getWorldTime(), 1.0F)) * 11.0F);
    }

    public float getCelestialAngle(float partialTicks) {
        return this.provider.calculateCelestialAngle(this.getWorldTime(), partialTicks);
    }

    public float getSunAngle(float partialTicks) {
        return this.getCelestialAngle(partialTicks);
    }

    public float getCelestialAngleRadians(float partialTicks) {
        return this.getCelestialAngle(partialTicks) * (float) Math.PI * 2.0F;
    }

    private int getMoonPhase() {
        return (int) (this.getWorldTime() / 24000L % 8L + 8L) % 8;
    }

    private float getCurrentMoonPhaseFactor() {
        return WorldProvider.MOON_PHASE_FACTORS[this.getMoonPhase()];
    }

    /**
     * Day while the sky darkening is below 4.
     */
    public boolean isDaytime() {
        return this.getSkylightSubtracted() < 4;
    }

    public void setRainStrength(float strength) {
        this.rainStrength = strength;
    }

    public void setThunderStrength(float strength) {
        this.thunderStrength = strength;
    }

    // ---- redstone power ----

    @Override
    public int getStrongPower(BlockPos pos, Direction side) {
        BlockState state = this.getBlockState(pos);
        return state.getBlock().getStrongPower(this, pos, state, side);
    }

    /**
     * The strongest direct power any neighbour sends into pos.
     */
    public int getStrongPower(BlockPos pos) {
        int max = 0;
        for (Direction direction : Direction.values()) {
            max = Math.max(max, this.getStrongPower(pos.relative(direction), direction));
            if (max >= 15) {
                return max;
            }
        }
        return max;
    }

    /**
     * The power the block at pos gives towards side: a full cube passes on the direct power it
     * receives, any other block gives its own weak power.
     */
    public int getRedstonePower(BlockPos pos, Direction side) {
        BlockState state = this.getBlockState(pos);
        Block block = state.getBlock();
        return block.isNormalCube() ? this.getStrongPower(pos) : block.getWeakPower(this, pos, state, side);
    }

    public boolean isSidePowered(BlockPos pos, Direction side) {
        return this.getRedstonePower(pos, side) > 0;
    }

    public boolean isBlockPowered(BlockPos pos) {
        for (Direction direction : Direction.values()) {
            if (this.getRedstonePower(pos.relative(direction), direction) > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The strongest power reaching pos from its six neighbours.
     */
    public int getBestNeighborSignal(BlockPos pos) {
        int max = 0;
        for (Direction direction : Direction.values()) {
            max = Math.max(max, this.getRedstonePower(pos.relative(direction), direction));
            if (max >= 15) {
                return max;
            }
        }
        return max;
    }

    /** Whether any neighbour sends a signal into pos. */
    public boolean getPowerLevel(BlockPos pos) {
        return this.getBestNeighborSignal(pos) > 0;
    }

    // ---- updates, events and effects: recorded or dropped, nothing runs ----

    public void scheduleUpdate(BlockPos pos, Block block, int delay) {
        this.scheduleBlockUpdate(pos, block, delay, 0);
    }

    public void scheduleBlockUpdate(BlockPos pos, Block block, int delay, int priority) {
        this.scheduledUpdates.add(new PositionedEntry(pos, block, this.getTotalWorldTime() + delay, priority));
    }

    public void scheduleBlockUpdate(BlockPos pos, Block block, int delay) {
        this.scheduleBlockUpdate(pos, block, delay, 0);
    }

    public void scheduleBlockTick(BlockPos pos, Block block, int delay) {
        this.scheduleBlockUpdate(pos, block, delay, 0);
    }

    /**
     * Lets the block at pos run its scheduled update now.
     */
    public void tickBlock(Block block, BlockPos pos, Random random) {
        BlockState state = this.getBlockState(pos);
        if (state.getBlock() == block) {
            block.updateTick(this, pos, state, random);
        }
    }

    public void updateBlockTick(Block block, BlockPos pos, Random random) {
        this.tickBlock(block, pos, random);
    }

    public boolean isUpdateScheduled(BlockPos pos, Block block) {
        return this.scheduledUpdates.contains(new PositionedEntry(pos, block, 0L, 0));
    }

    public void addBlockEvent(BlockPos pos, Block block, int eventId, int eventParam) {
        this.blockEvents.add(new BlockEvent(pos, block, eventId, eventParam));
    }

    public void notifyBlockEvent(BlockPos pos, Block block, int eventId, int eventParam) {
        this.addBlockEvent(pos, block, eventId, eventParam);
    }

    public void notifyNeighborsOfStateChange(BlockPos pos, Block block) {
    }

    public void notifyNeighborsOfStateChange(BlockPos pos, Block block, Direction skipSide) {
    }

    public void notifyNeighbors(BlockPos pos, Block block) {
    }

    public void updateNeighbors(BlockPos pos, Block block) {
    }

    public void updateNeighborsAt(BlockPos pos, Block block) {
    }

    public void notifyBlock(BlockPos pos, Block block) {
    }

    public void notifyBlockOfStateChange(BlockPos pos, Block block) {
    }

    public void updateComparatorOutputLevel(BlockPos pos, Block block) {
    }

    public void markBlockForUpdate(BlockPos pos) {
    }

    public void markForUpdate(BlockPos pos) {
    }

    public void markBlockDirty(BlockPos pos) {
    }

    public void markBlockRangeForRenderUpdate(BlockPos from, BlockPos to) {
    }

    public void sendBlockBreakProgress(int breakerId, BlockPos pos, int progress) {
    }

    public void spawnParticle(ParticleType type, double x, double y, double z, double xSpeed, double ySpeed,
            double zSpeed, int... parameters) {
    }

    public void playSound(double x, double y, double z, String sound, float volume, float pitch) {
    }

    public void playSound(double x, double y, double z, String sound, float volume, float pitch, boolean distanceDelay) {
    }

    public void playSound(Entity entity, String sound, float volume, float pitch) {
    }

    public void playSoundEffect(double x, double y, double z, String sound, float volume, float pitch) {
    }

    public void playSoundEffect(double x, double y, double z, String sound, float volume, float pitch,
            boolean distanceDelay) {
    }

    public void playSoundAtEntity(Entity entity, String sound, float volume, float pitch) {
    }

    public void playRecord(BlockPos pos, String record) {
    }

    public void playAuxSFX(int type, BlockPos pos, int data) {
    }

    public void playAuxSFX(Player player, int type, BlockPos pos, int data) {
    }

    public void playAuxSFXAtEntity(Player player, int type, BlockPos pos, int data) {
    }

    public void playEvent(int type, BlockPos pos, int data) {
    }

    public void playEffect(Player player, int type, BlockPos pos, int data) {
    }

    public void setEntityState(Entity entity, byte state) {
    }

    public void playBroadcastSound(Entity entity, byte state) {
    }

    // ---- entities ----

    /**
     * Adds the entity to the world's list and to its chunk's; always true.
     */
    public boolean spawnEntityInWorld(Entity entity) {
        this.loadedEntityList.add(entity);
        if (entity instanceof Player) {
            this.players.add((Player) entity);
        }
        this.getChunk(new BlockPos(entity.posX, 0.0D, entity.posZ)).addEntity(entity);
        return true;
    }

    public boolean spawnEntity(Entity entity) {
        return this.spawnEntityInWorld(entity);
    }

    public boolean addEntity(Entity entity) {
        return this.spawnEntityInWorld(entity);
    }

    public boolean add(Entity entity) {
        return this.spawnEntityInWorld(entity);
    }

    public Entity getEntityById(int id) {
        for (Entity entity : this.loadedEntityList) {
            if (entity.getEntityId() == id) {
                return entity;
            }
        }
        return null;
    }

    public Entity getEntity(int id) {
        return this.getEntityById(id);
    }

    public int countEntities(Class entityClass) {
        int count = 0;
        for (Entity entity : this.loadedEntityList) {
            if (entityClass.isInstance(entity)) {
                ++count;
            }
        }
        return count;
    }

    public <T> List<T> getEntitiesWithinAABB(Class<? extends T> entityClass, AxisAlignedBB box,
            Predicate<? super T> predicate) {
        List<T> list = new ArrayList<>();
        for (Entity entity : this.loadedEntityList) {
            if (entityClass.isInstance(entity) && entity.getBoundingBox().intersectsWith(box)) {
                T t = (T) entity;
                if (predicate == null || predicate.apply(t)) {
                    list.add(t);
                }
            }
        }
        return list;
    }

    public <T> List<T> getEntitiesWithinAABB(Class<? extends T> entityClass, AxisAlignedBB box) {
        return this.getEntitiesWithinAABB(entityClass, box, null);
    }

    public <T> List<T> getEntitiesInAABB(Class<? extends T> entityClass, AxisAlignedBB box,
            Predicate<? super T> predicate) {
        return this.getEntitiesWithinAABB(entityClass, box, predicate);
    }

    public <T> List<T> getEntitiesOfClass(Class<? extends T> entityClass, AxisAlignedBB box) {
        return this.getEntitiesWithinAABB(entityClass, box, null);
    }

    public <T> List<T> getEntities(Class<? extends T> entityClass, AxisAlignedBB box, Predicate<? super T> predicate) {
        return this.getEntitiesWithinAABB(entityClass, box, predicate);
    }

    /**
     * The entities other than except whose box meets box and which pass predicate.
     */
    public List<Entity> getEntitiesWithinAABBExcludingEntity(Entity except, AxisAlignedBB box,
            Predicate<? super Entity> predicate) {
        List<Entity> list = new ArrayList<>();
        for (Entity entity : this.loadedEntityList) {
            if (entity != except && entity.getBoundingBox().intersectsWith(box)
                    && (predicate == null || predicate.apply(entity))) {
                list.add(entity);
            }
        }
        return list;
    }

    public List<Entity> getEntitiesWithinAABBExcludingEntity(Entity except, AxisAlignedBB box) {
        return this.getEntitiesWithinAABBExcludingEntity(except, box, null);
    }

    public List<Entity> getEntitiesWithinAabbExcludingEntity(Entity except, AxisAlignedBB box) {
        return this.getEntitiesWithinAABBExcludingEntity(except, box, null);
    }

    public List<Entity> getEntitiesInAABB(Entity except, AxisAlignedBB box) {
        return this.getEntitiesWithinAABBExcludingEntity(except, box, null);
    }

    public List<Entity> getEntitiesInAabb(Entity except, AxisAlignedBB box) {
        return this.getEntitiesWithinAABBExcludingEntity(except, box, null);
    }

    public List<Entity> getEntities(Entity except, AxisAlignedBB box) {
        return this.getEntitiesWithinAABBExcludingEntity(except, box, null);
    }

    public List<Entity> getEntities(Entity except, AxisAlignedBB box, Predicate<? super Entity> predicate) {
        return this.getEntitiesWithinAABBExcludingEntity(except, box, predicate);
    }

    public List<Entity> getEntitiesInBox(Entity except, AxisAlignedBB box) {
        return this.getEntitiesWithinAABBExcludingEntity(except, box, null);
    }

    public List<Entity> getEntitiesExcluding(Entity except, AxisAlignedBB box) {
        return this.getEntitiesWithinAABBExcludingEntity(except, box, null);
    }

    /**
     * The entity of the class nearest to closestTo among those whose box meets box.
     */
    public <T extends Entity> T findNearestEntity(Class<? extends T> entityClass, AxisAlignedBB box, Entity closestTo) {
        T nearest = null;
        double best = Double.MAX_VALUE;
        for (Object found : this.getEntitiesWithinAABB(entityClass, box, null)) {
            Entity entity = (Entity) found;
            if (entity != closestTo) {
                double distance = distanceSq(entity, closestTo.posX, closestTo.posY, closestTo.posZ);
                if (distance <= best) {
                    nearest = (T) entity;
                    best = distance;
                }
            }
        }
        return nearest;
    }

    private static double distanceSq(Entity entity, double x, double y, double z) {
        double dx = entity.posX - x;
        double dy = entity.posY - y;
        double dz = entity.posZ - z;
        return dx * dx + dy * dy + dz * dz;
    }

    /**
     * The nearest player within distance of the point, or any distance when distance is negative.
     */
    public Player getClosestPlayer(double x, double y, double z, double distance) {
        Player nearest = null;
        double best = -1.0D;
        for (Player player : (List<Player>) this.players) {
            double d = distanceSq(player, x, y, z);
            if ((distance < 0.0D || d < distance * distance) && (best == -1.0D || d < best)) {
                best = d;
                nearest = player;
            }
        }
        return nearest;
    }

    public Player getClosestPlayerToEntity(Entity entity, double distance) {
        return this.getClosestPlayer(entity.posX, entity.posY, entity.posZ, distance);
    }

    public Player getClosestPlayer(Entity entity, double distance) {
        return this.getClosestPlayerToEntity(entity, distance);
    }

    public Player findNearestPlayer(Entity entity, double distance) {
        return this.getClosestPlayerToEntity(entity, distance);
    }

    public Player getClosestEntity(Entity entity, double distance) {
        return this.getClosestPlayerToEntity(entity, distance);
    }

    public boolean isPlayerWithinRange(double x, double y, double z, double distance) {
        return this.getClosestPlayer(x, y, z, distance) != null;
    }

    public Player getPlayerEntityByName(String name) {
        for (Player player : (List<Player>) this.players) {
            if (name.equals(player.getName())) {
                return player;
            }
        }
        return null;
    }

    public Player getPlayerByName(String name) {
        return this.getPlayerEntityByName(name);
    }

    public Player getPlayerEntityByUUID(UUID uuid) {
        for (Player player : (List<Player>) this.players) {
            if (uuid.equals(player.getUniqueID())) {
                return player;
            }
        }
        return null;
    }

    public Player getPlayerByUuid(UUID uuid) {
        return this.getPlayerEntityByUUID(uuid);
    }

    /**
     * Whether no entity that blocks placement lies in box.
     */
    public boolean checkNoEntityCollision(AxisAlignedBB box) {
        return this.checkNoEntityCollision(box, null);
    }

    /**
     * Whether no entity other than except lies in box.
     */
    public boolean checkNoEntityCollision(AxisAlignedBB box, Entity except) {
        return this.getEntitiesWithinAABBExcludingEntity(except, box, null).isEmpty();
    }

    public boolean doesBlockCollide(AxisAlignedBB box) {
        return this.checkNoEntityCollision(box);
    }

    /**
     * The collision boxes of the blocks meeting box, as the blocks report them.
     */
    public List<AxisAlignedBB> getCollidingBoundingBoxes(Entity entity, AxisAlignedBB box) {
        List<AxisAlignedBB> list = new ArrayList<>();
        int minX = (int) Math.floor(box.minX);
        int maxX = (int) Math.floor(box.maxX + 1.0D);
        int minY = (int) Math.floor(box.minY);
        int maxY = (int) Math.floor(box.maxY + 1.0D);
        int minZ = (int) Math.floor(box.minZ);
        int maxZ = (int) Math.floor(box.maxZ + 1.0D);
        for (int x = minX; x < maxX; ++x) {
            for (int z = minZ; z < maxZ; ++z) {
                for (int y = minY - 1; y < maxY; ++y) {
                    BlockPos pos = new BlockPos(x, y, z);
                    BlockState state = this.getBlockState(pos);
                    state.getBlock().addCollisionBoxesToList(this, pos, state, box, list, entity);
                }
            }
        }
        return list;
    }

    /**
     * Whether any block of the material lies in box.
     */
    public boolean isMaterialInBB(AxisAlignedBB box, Material material, Entity entity) {
        int minX = (int) Math.floor(box.minX);
        int maxX = (int) Math.floor(box.maxX + 1.0D);
        int minY = (int) Math.floor(box.minY);
        int maxY = (int) Math.floor(box.maxY + 1.0D);
        int minZ = (int) Math.floor(box.minZ);
        int maxZ = (int) Math.floor(box.maxZ + 1.0D);
        for (int x = minX; x < maxX; ++x) {
            for (int y = minY; y < maxY; ++y) {
                for (int z = minZ; z < maxZ; ++z) {
                    if (this.getBlock(new BlockPos(x, y, z)).getMaterial() == material) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * The share of sample points in box from which vec is seen with no full block in between,
     * from 0 to 1, checked block by block along each line.
     */
    public float getBlockDensity(Vec3 vec, AxisAlignedBB box) {
        double stepX = 1.0D / ((box.maxX - box.minX) * 2.0D + 1.0D);
        double stepY = 1.0D / ((box.maxY - box.minY) * 2.0D + 1.0D);
        double stepZ = 1.0D / ((box.maxZ - box.minZ) * 2.0D + 1.0D);
        if (stepX < 0.0D || stepY < 0.0D || stepZ < 0.0D) {
            return 0.0F;
        }
        int clear = 0;
        int total = 0;
        for (float fx = 0.0F; fx <= 1.0F; fx = (float) ((double) fx + stepX)) {
            for (float fy = 0.0F; fy <= 1.0F; fy = (float) ((double) fy + stepY)) {
                for (float fz = 0.0F; fz <= 1.0F; fz = (float) ((double) fz + stepZ)) {
                    double x = box.minX + (box.maxX - box.minX) * (double) fx;
                    double y = box.minY + (box.maxY - box.minY) * (double) fy;
                    double z = box.minZ + (box.maxZ - box.minZ) * (double) fz;
                    if (this.isLineClear(x, y, z, vec.x, vec.y, vec.z)) {
                        ++clear;
                    }
                    ++total;
                }
            }
        }
        return (float) clear / (float) total;
    }

    private boolean isLineClear(double x1, double y1, double z1, double x2, double y2, double z2) {
        double length = Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1) + (z2 - z1) * (z2 - z1));
        int steps = Math.max(1, (int) Math.ceil(length * 4.0D));
        for (int i = 0; i <= steps; ++i) {
            double t = (double) i / (double) steps;
            BlockPos pos = new BlockPos(x1 + (x2 - x1) * t, y1 + (y2 - y1) * t, z1 + (z2 - z1) * t);
            Block block = this.getBlock(pos);
            if (block.isFullCube() && block.getMaterial().blocksMovement()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds the explosion at the point; it is returned as built, nothing is blown up here.
     */
    public Explosion createExplosion(Entity exploder, double x, double y, double z, float strength, boolean smoking) {
        return new Explosion(this, exploder, x, y, z, strength, false, smoking);
    }

    /**
     * The nearest structure of the name, as the chunk provider knows it.
     */
    public BlockPos findClosestStructure(String name, BlockPos pos) {
        return this.chunkProvider.findNearestStructure(this, name, pos);
    }

    /** A click on the block's side: puts out a fire there, if there is one, and says whether it did. */
    public boolean onClickBlock(Player player, BlockPos pos, Direction side) {
        return this.extinguishFire(player, pos, side);
    }

    /** The light at the position, the brightest neighbour's for a block that lets no light through. */
    public int getLightValue(BlockPos pos) {
        return this.getLightFromNeighbors(pos);
    }

    /** Another spelling of tickBlock. */
    public void placeBlock(Block block, BlockPos pos, Random random) {
        this.tickBlock(block, pos, random);
    }

    /** Puts the entity into the world under the given id (Freecam's stand-in player takes -1). */
    public void setInventorySlot(int id, Entity entity) {
        entity.setEntityId(id);
        this.spawnEntityInWorld(entity);
    }

    /** Takes the entity with the given id out of the world's entity list. */
    public void setHeldItem(int id) {
        this.loadedEntityList.remove(this.getEntityById(id));
    }
}
