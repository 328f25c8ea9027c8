package unnamed;

import com.google.common.base.Predicate;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * A dimension as it runs: its blocks through the chunk provider's chunks, their light, the
 * entities and tile entities that tick in it, its weather and the listeners (the renderer on a
 * client, the server's player tracking on a server) told of every change. The server's own part
 * (scheduled ticks, random ticks, spawning, saving) is in WorldServer.
 */
public class World implements BlockAccess {
    /** How far (in blocks) past its box an entity may reach into a neighbouring chunk's list. */
    private static final double MAX_ENTITY_RADIUS = 2.0D;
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
    /** The loaded tile entities that are Tickable, ticked each updateEntities. */
    public final List<TileEntity> tickableTileEntities = new ArrayList<>();
    /** The players in this world (raw, as its callers cast it). */
    public final List players = new ArrayList();
    /** Lightning: entities of the whole world that no chunk lists. */
    public final List<Entity> weatherEffects = new ArrayList<>();
    protected final List<WorldListener> worldListeners = new ArrayList<>();
    private final List<Entity> unloadedEntityList = new ArrayList<>();
    /** Tile entities set while the tile entities tick; they join the lists after. */
    private final List<TileEntity> addedTileEntityList = new ArrayList<>();
    private final List<TileEntity> tileEntitiesToBeRemoved = new ArrayList<>();
    private boolean processingLoadedTiles;
    private final Map<Integer, Entity> entitiesById = new HashMap<>();
    /** For each entity listed in a chunk: that chunk's x, the section index and the chunk's z. */
    private final Map<Entity, int[]> entityChunks = new IdentityHashMap<>();
    protected float prevRainStrength;
    protected float rainStrength;
    protected float prevThunderStrength;
    protected float thunderStrength;

    public World(WorldInfo worldInfo, WorldProvider provider, Profiler profiler, boolean isRemote) {
        this.worldInfo = worldInfo;
        this.provider = provider;
        this.profiler = profiler;
        this.isRemote = isRemote;
        this.provider.registerWorld(this);
        this.worldBorder = provider.createChunkGenerator();
        this.villageCollection = new VillageCollection(this);
        if (isRemote) {
            this.chunkProvider = new MultiplayerChunkCache(this);
        } else if (worldInfo.isRaining()) {
            // A world loaded while it rains starts with the weather at full strength.
            this.setRainStrength(1.0F);
            this.setThunderStrength(worldInfo.isThundering() ? 1.0F : 0.0F);
        }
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

    /** The highest y that mobs and portals use, as the dimension says. */
    public int getActualHeight() {
        return this.provider.getLogicalHeight();
    }

    // ---- chunks ----

    /** The chunk at the chunk coordinates, as the chunk provider gives it (loading or making it). */
    public Chunk getChunk(int chunkX, int chunkZ) {
        return this.chunkProvider.provideChunk(chunkX, chunkZ);
    }

    public Chunk getChunk(BlockPos pos) {
        return this.getChunk(pos.getX() >> 4, pos.getZ() >> 4);
    }

    public Chunk getChunkAt(BlockPos pos) {
        return this.getChunk(pos);
    }

    /**
     * Whether the chunk provider holds the chunk now; unless allowEmpty, an empty chunk (a client's
     * stand-in for one the server has not sent) does not count.
     */
    protected boolean isChunkLoaded(int chunkX, int chunkZ, boolean allowEmpty) {
        return this.chunkProvider.chunkExists(chunkX, chunkZ)
                && (allowEmpty || !this.chunkProvider.provideChunk(chunkX, chunkZ).isEmpty());
    }

    private boolean isValidPos(BlockPos pos) {
        return pos.getX() >= -30000000 && pos.getZ() >= -30000000 && pos.getX() < 30000000 && pos.getZ() < 30000000
                && pos.getY() >= 0 && pos.getY() < 256;
    }

    public boolean isBlockLoaded(BlockPos pos) {
        return this.isValidPos(pos) && this.isChunkLoaded(pos.getX() >> 4, pos.getZ() >> 4, true);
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
                if (!this.isChunkLoaded(x, z, true)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * A world is never taken as empty: its chunks come and go with its chunk provider.
     */
    @Override
    public boolean isEmpty() {
        return false;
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
     * Puts the state at pos and runs what follows: the old block's broken hook and the new one's
     * added hook (on a server, when the block changes), the tile entity the block carries, light.
     * Flag 1 tells the neighbours (on a server), flag 2 tells the listeners (once the chunk is
     * populated), and flag 4 with 2 keeps a client from re-rendering. False when pos lies outside
     * the world or nothing changed.
     */
    public boolean setBlockState(BlockPos pos, BlockState state, int flags) {
        if (!this.isValidPos(pos)) {
            return false;
        }
        Chunk chunk = this.getChunk(pos);
        Block block = state.getBlock();
        int oldHeight = chunk.getHeight(pos);
        BlockState old = chunk.setBlockState(pos, state);
        if (old == null) {
            return false;
        }
        Block oldBlock = old.getBlock();
        if (chunk.getHeight(pos) != oldHeight) {
            this.relightColumn(pos, oldHeight, chunk.getHeight(pos));
        }
        if (oldBlock != block) {
            if (!this.isRemote) {
                oldBlock.breakBlock(this, pos, old);
            }
            if (oldBlock.hasTileEntity()) {
                this.removeTileEntity(pos);
            }
            if (!this.isRemote) {
                block.onBlockAdded(this, pos, state);
            }
        }
        if (block instanceof PlantFeature && chunk.getBlock(pos) == block) {
            TileEntity tileEntity = this.getTileEntity(pos);
            if (tileEntity == null) {
                this.setTileEntity(pos, ((PlantFeature) block).createNewTileEntity(this, block.getMetaFromState(state)));
            } else {
                tileEntity.updateContainingBlockInfo();
            }
        }
        if (block.getLightOpacity() != oldBlock.getLightOpacity() || block.getLightLevel() != oldBlock.getLightLevel()) {
            this.checkLight(pos);
        }
        if ((flags & 2) != 0 && (!this.isRemote || (flags & 4) == 0) && chunk.isPopulated()) {
            this.markBlockForUpdate(pos);
        }
        if (!this.isRemote && (flags & 1) != 0) {
            this.notifyNeighborsOfStateChange(pos, oldBlock);
            if (block.hasComparatorInputOverride()) {
                this.updateComparatorOutputLevel(pos, block);
            }
        }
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
     * Breaks the block at pos as a player or an explosion would: its break effect is played, it
     * drops as items when dropBlock, and air takes its place. False when there was only air.
     */
    public boolean destroyBlock(BlockPos pos, boolean dropBlock) {
        BlockState state = this.getBlockState(pos);
        Block block = state.getBlock();
        if (block.getMaterial() == Material.AIR) {
            return false;
        }
        this.playAuxSFX(2001, pos, Block.getStateId(state));
        if (dropBlock) {
            block.dropBlockAsItem(this, pos, state, 0);
        }
        return this.setBlockState(pos, Blocks.AIR.getDefaultState(), 3);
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
        return block.getMaterial().isOpaque() && block.isFullCube();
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
     * the side, and unless skipCollisionCheck, no entity that keeps blocks from being placed
     * (preventSpawn; not a dropped item) other than placer is in its way.
     */
    public boolean canPlace(Block block, BlockPos pos, boolean skipCollisionCheck, Direction side, Entity placer,
            ItemStack stack) {
        Block existing = this.getBlock(pos);
        if (!skipCollisionCheck) {
            AxisAlignedBB box = block.getCollisionBoundingBox(this, pos, block.getDefaultState());
            if (box != null && !this.checkNoEntityCollision(box, placer)) {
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
     * Walks the blocks the segment from start to end passes through, in order, and gives the
     * first hit a block reports; null when nothing is hit. Liquids count only when stopOnLiquid;
     * blocks without a collision box are passed when ignoreNoBox. When returnLastUncollidable, a
     * miss gives the last block passed that could not be hit, as a MISS, instead of null.
     */
    public RayTraceResult rayTraceBlocks(Vec3 start, Vec3 end, boolean stopOnLiquid, boolean ignoreNoBox,
            boolean returnLastUncollidable) {
        int x = MathHelper.floor(start.x);
        int y = MathHelper.floor(start.y);
        int z = MathHelper.floor(start.z);
        int endX = MathHelper.floor(end.x);
        int endY = MathHelper.floor(end.y);
        int endZ = MathHelper.floor(end.z);
        double dx = end.x - start.x;
        double dy = end.y - start.y;
        double dz = end.z - start.z;
        int stepX = dx > 0.0D ? 1 : -1;
        int stepY = dy > 0.0D ? 1 : -1;
        int stepZ = dz > 0.0D ? 1 : -1;
        // Each axis: the share of the segment to its next block boundary, and per whole block.
        double nextX = dx == 0.0D ? Double.MAX_VALUE : ((stepX > 0 ? x + 1 : x) - start.x) / dx;
        double nextY = dy == 0.0D ? Double.MAX_VALUE : ((stepY > 0 ? y + 1 : y) - start.y) / dy;
        double nextZ = dz == 0.0D ? Double.MAX_VALUE : ((stepZ > 0 ? z + 1 : z) - start.z) / dz;
        double deltaX = dx == 0.0D ? Double.MAX_VALUE : stepX / dx;
        double deltaY = dy == 0.0D ? Double.MAX_VALUE : stepY / dy;
        double deltaZ = dz == 0.0D ? Double.MAX_VALUE : stepZ / dz;
        double t = 0.0D;
        Direction entered = null;
        RayTraceResult lastMiss = null;
        for (int steps = 0; steps <= 1000; ++steps) {
            BlockPos pos = new BlockPos(x, y, z);
            BlockState state = this.getBlockState(pos);
            Block block = state.getBlock();
            if (!ignoreNoBox || block.getCollisionBoundingBox(this, pos, state) != null) {
                if (block.canCollideCheck(state, stopOnLiquid)) {
                    RayTraceResult hit = block.rayTrace(this, pos, start, end);
                    if (hit != null) {
                        return hit;
                    }
                } else {
                    Vec3 at = new Vec3(start.x + dx * t, start.y + dy * t, start.z + dz * t);
                    lastMiss = new RayTraceResult(RayTraceType.MISS, at, entered, pos);
                }
            }
            if (x == endX && y == endY && z == endZ) {
                break;
            }
            if (nextX <= nextY && nextX <= nextZ) {
                if (nextX > 1.0D) {
                    break;
                }
                t = nextX;
                nextX += deltaX;
                x += stepX;
                entered = stepX > 0 ? Direction.WEST : Direction.EAST;
            } else if (nextY <= nextZ) {
                if (nextY > 1.0D) {
                    break;
                }
                t = nextY;
                nextY += deltaY;
                y += stepY;
                entered = stepY > 0 ? Direction.DOWN : Direction.UP;
            } else {
                if (nextZ > 1.0D) {
                    break;
                }
                t = nextZ;
                nextZ += deltaZ;
                z += stepZ;
                entered = stepZ > 0 ? Direction.NORTH : Direction.SOUTH;
            }
        }
        return returnLastUncollidable ? lastMiss : null;
    }

    // ---- tile entities ----

    /**
     * The tile entity at pos; while the tile entities tick, one set meanwhile is found too.
     */
    @Override
    public TileEntity getTileEntity(BlockPos pos) {
        if (!this.isValidPos(pos)) {
            return null;
        }
        TileEntity tileEntity = this.getChunk(pos).getTileEntity(pos, UpdateType.CHECK);
        if (tileEntity != null && !tileEntity.isInvalid()) {
            return tileEntity;
        }
        for (TileEntity added : this.addedTileEntityList) {
            if (!added.isInvalid() && added.getPos().equals(pos)) {
                return added;
            }
        }
        return null;
    }

    public TileEntity getBlockEntity(BlockPos pos) {
        return this.getTileEntity(pos);
    }

    /**
     * Puts the tile entity at pos, in place of any there; while the tile entities tick it waits
     * until they are done.
     */
    public void setTileEntity(BlockPos pos, TileEntity tileEntity) {
        if (tileEntity == null || tileEntity.isInvalid() || !this.isValidPos(pos)) {
            return;
        }
        tileEntity.setWorld(this);
        tileEntity.setPos(pos);
        if (this.processingLoadedTiles) {
            for (int i = this.addedTileEntityList.size() - 1; i >= 0; --i) {
                TileEntity added = this.addedTileEntityList.get(i);
                if (added.getPos().equals(pos)) {
                    added.invalidate();
                    this.addedTileEntityList.remove(i);
                }
            }
            this.addedTileEntityList.add(tileEntity);
        } else {
            this.placeTileEntity(tileEntity);
        }
    }

    private void placeTileEntity(TileEntity tileEntity) {
        Chunk chunk = this.getChunk(tileEntity.getPos());
        TileEntity old = chunk.getTileEntity(tileEntity.getPos(), UpdateType.CHECK);
        if (old != null && old != tileEntity) {
            old.invalidate();
            this.loadedTileEntityList.remove(old);
            this.tickableTileEntities.remove(old);
        }
        this.addTileEntity(tileEntity);
        chunk.setTileEntity(tileEntity.getPos(), tileEntity);
    }

    /** Lists a tile entity of a loaded chunk in the world, to tick when it is Tickable. */
    public void addTileEntity(TileEntity tileEntity) {
        tileEntity.setWorld(this);
        if (!this.loadedTileEntityList.contains(tileEntity)) {
            this.loadedTileEntityList.add(tileEntity);
            if (tileEntity instanceof Tickable) {
                this.tickableTileEntities.add(tileEntity);
            }
        }
    }

    /** Lists the tile entities of a chunk that was loaded. */
    public void addTileEntities(Collection<TileEntity> tileEntities) {
        if (this.processingLoadedTiles) {
            this.addedTileEntityList.addAll(tileEntities);
        } else {
            for (TileEntity tileEntity : tileEntities) {
                this.addTileEntity(tileEntity);
            }
        }
    }

    /** Takes a tile entity of a chunk being unloaded off the lists, at the next entity update. */
    public void markTileEntityForRemoval(TileEntity tileEntity) {
        this.tileEntitiesToBeRemoved.add(tileEntity);
    }

    public void removeTileEntity(BlockPos pos) {
        TileEntity old = this.getTileEntity(pos);
        if (old != null) {
            old.invalidate();
            this.addedTileEntityList.remove(old);
            if (this.processingLoadedTiles) {
                // The ticking loop drops it, as it does every invalid one.
                return;
            }
            this.loadedTileEntityList.remove(old);
            this.tickableTileEntities.remove(old);
        }
        this.getChunk(pos).removeTileEntity(pos);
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
    /** The biome of the column at pos: the one its loaded chunk keeps, else the biome provider's. */
    public Biome getBiome(BlockPos pos) {
        if (this.isBlockLoaded(pos)) {
            return this.getChunk(pos).getBiome(pos, this.provider.getBiomeProvider());
        }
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

    /** Whether it rains: the rain has faded in past a fifth of its strength. */
    public boolean isRaining() {
        return this.getRainStrength(1.0F) > 0.2F;
    }

    /** Whether it thunders: it rains and the thunder has all but fully faded in. */
    public boolean isThundering() {
        return this.isRaining() && this.getThunderStrength(1.0F) > 0.9F;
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
        if (!this.isBlockLoaded(pos)) {
            return type.lightValue;
        }
        return this.getChunk(pos).getLightFor(type, pos);
    }

    /** Stores light of the kind at pos, where its chunk is loaded, and tells the listeners. */
    public void setLightFor(LightType type, BlockPos pos, int value) {
        if (this.isBlockLoaded(pos)) {
            this.getChunk(pos).setBlockLight(type, pos, value);
            this.notifyLightSet(pos);
        }
    }

    /** Brings both kinds of light at pos, and all that depends on it, up to date. */
    public void checkLight(BlockPos pos) {
        if (!this.provider.hasNoSky) {
            this.checkLightFor(LightType.SKY, pos);
        }
        this.checkLightFor(LightType.BLOCK, pos);
    }

    /**
     * Brings the light of the kind at pos up to date after its block changed: where it grows, it
     * spreads on to the neighbours; where it fades, the light that came from it fades too and is
     * filled in again from what still shines. False when pos is not loaded.
     */
    public boolean checkLightFor(LightType type, BlockPos pos) {
        if (!this.isBlockLoaded(pos)) {
            return false;
        }
        int stored = this.getLightFor(type, pos);
        int wanted = this.computeLight(type, pos);
        List<BlockPos> at = new ArrayList<>();
        at.add(pos);
        if (wanted > stored) {
            this.setLightFor(type, pos, wanted);
            this.spreadLight(type, at);
        } else if (wanted < stored) {
            this.darken(type, at);
        }
        return true;
    }

    /** The light pos gives itself: full sky light where it sees the sky, a block's own glow. */
    private int getOwnLight(LightType type, BlockPos pos) {
        if (type == LightType.SKY) {
            return this.getChunk(pos).canSeeSky(pos) ? 15 : 0;
        }
        return this.getBlockState(pos).getBlock().getLightLevel();
    }

    /**
     * The light pos should have: its own, or what its brightest loaded neighbour gives through the
     * block at pos (at least one level less per block).
     */
    private int computeLight(LightType type, BlockPos pos) {
        int own = this.getOwnLight(type, pos);
        int opacity = Math.max(1, this.getBlockState(pos).getBlock().getLightOpacity());
        if (own >= 14 || opacity >= 15) {
            return own;
        }
        int best = own;
        for (Direction direction : Direction.values()) {
            BlockPos next = pos.offset(direction);
            if (this.isBlockLoaded(next)) {
                best = Math.max(best, this.getLightFor(type, next) - opacity);
            }
        }
        return best;
    }

    /** Spreads light outward from the given positions wherever it makes a neighbour brighter. */
    private void spreadLight(LightType type, Collection<BlockPos> from) {
        ArrayDeque<BlockPos> queue = new ArrayDeque<>(from);
        while (!queue.isEmpty()) {
            BlockPos pos = queue.poll();
            int level = this.getLightFor(type, pos);
            if (level <= 1) {
                continue;
            }
            for (Direction direction : Direction.values()) {
                BlockPos next = pos.offset(direction);
                if (!this.isBlockLoaded(next)) {
                    continue;
                }
                int light = level - Math.max(1, this.getBlockState(next).getBlock().getLightOpacity());
                if (light > this.getLightFor(type, next)) {
                    this.setLightFor(type, next, light);
                    queue.add(next);
                }
            }
        }
    }

    /**
     * Puts out the light at the given positions and every dimmer light around them that may have
     * come from it; what is brighter, or shines by itself, then fills the dark part in again.
     */
    private void darken(LightType type, List<BlockPos> from) {
        ArrayDeque<BlockPos> dark = new ArrayDeque<>();
        ArrayDeque<Integer> levels = new ArrayDeque<>();
        List<BlockPos> lit = new ArrayList<>();
        for (BlockPos pos : from) {
            levels.add(this.getLightFor(type, pos));
            dark.add(pos);
            this.setLightFor(type, pos, 0);
        }
        while (!dark.isEmpty()) {
            BlockPos pos = dark.poll();
            int level = levels.poll();
            int own = this.getOwnLight(type, pos);
            if (own > 0) {
                this.setLightFor(type, pos, own);
                lit.add(pos);
            }
            for (Direction direction : Direction.values()) {
                BlockPos next = pos.offset(direction);
                if (!this.isBlockLoaded(next)) {
                    continue;
                }
                int light = this.getLightFor(type, next);
                if (light > 0 && light < level) {
                    this.setLightFor(type, next, 0);
                    dark.add(next);
                    levels.add(light);
                } else if (light > 0) {
                    lit.add(next);
                }
            }
        }
        this.spreadLight(type, lit);
    }

    /**
     * After the height of the column at pos changed: the cells now shaded from above lose the
     * sky's light, the cells now open to the sky take it, and the change spreads.
     */
    private void relightColumn(BlockPos pos, int oldHeight, int newHeight) {
        if (this.provider.hasNoSky) {
            return;
        }
        List<BlockPos> cells = new ArrayList<>();
        for (int y = Math.min(oldHeight, newHeight); y < Math.max(oldHeight, newHeight); ++y) {
            cells.add(new BlockPos(pos.getX(), y, pos.getZ()));
        }
        if (newHeight > oldHeight) {
            this.darken(LightType.SKY, cells);
        } else {
            for (BlockPos cell : cells) {
                this.setLightFor(LightType.SKY, cell, 15);
            }
            this.spreadLight(LightType.SKY, cells);
        }
    }

    /**
     * Lets the sky's light into a loaded chunk sideways, where its own columns, lit from above,
     * leave it dark: wherever two neighbouring columns differ in height, the cells of the taller
     * one that face the lower one's open sky are lit from it, and the light spreads on.
     */
    public void checkSkyLightGaps(Chunk chunk) {
        if (this.provider.hasNoSky) {
            return;
        }
        for (int x = 0; x < 16; ++x) {
            for (int z = 0; z < 16; ++z) {
                BlockPos column = new BlockPos((chunk.chunkX << 4) + x, 0, (chunk.chunkZ << 4) + z);
                int height = chunk.getHeight(column);
                for (Direction direction : Direction.HORIZONTALS) {
                    BlockPos side = column.offset(direction);
                    if (!this.isBlockLoaded(side)) {
                        continue;
                    }
                    int sideHeight = this.getChunk(side).getHeight(side);
                    BlockPos taller = sideHeight < height ? column : side;
                    for (int y = Math.min(height, sideHeight); y < Math.max(height, sideHeight); ++y) {
                        this.checkLightFor(LightType.SKY, new BlockPos(taller.getX(), y, taller.getZ()));
                    }
                }
            }
        }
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
     * How much the time of day dims sky light, from 0 at a clear noon up to 11 at night; rain and
     * thunder each take a share more of the daylight.
     */
    public int getSkylightSubtracted() {
        float daylight = this.provider.getSunBrightness(this.getWorldTime(), 1.0F);
        daylight *= 1.0F - this.getRainStrength(1.0F) * 0.3F;
        daylight *= 1.0F - this.getThunderStrength(1.0F) * 0.3F;
        return (int) ((1.0F - daylight) * 11.0F);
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

    /** The rain's strength between the last tick's and this one's, 0 (none) to 1. */
    public float getRainStrength(float partialTicks) {
        return this.prevRainStrength + (this.rainStrength - this.prevRainStrength) * partialTicks;
    }

    public float getThunderStrength(float partialTicks) {
        return this.prevThunderStrength + (this.thunderStrength - this.prevThunderStrength) * partialTicks;
    }

    /** Sets the rain's strength at once, with no fade from the last one. */
    public void setRainStrength(float strength) {
        this.prevRainStrength = strength;
        this.rainStrength = strength;
    }

    public void setThunderStrength(float strength) {
        this.prevThunderStrength = strength;
        this.thunderStrength = strength;
    }

    /**
     * Runs the weather's clocks (on a server; a client takes the strengths the server sends): a
     * forced clear spell holds rain and thunder off while it lasts; otherwise each clock counts
     * down the spell in hand, and when it runs out the weather turns and the next spell draws its
     * length. Rain and thunder fade in and out over a hundred ticks.
     */
    protected void updateWeather() {
        if (this.provider.hasNoSky || this.isRemote) {
            return;
        }
        int clear = this.worldInfo.getClearWeatherTime();
        if (clear > 0) {
            this.worldInfo.setClearWeatherTime(clear - 1);
            this.worldInfo.setRaining(false);
            this.worldInfo.setThundering(false);
        } else {
            int rain = this.worldInfo.getRainTime() - 1;
            if (rain == 0) {
                this.worldInfo.setRaining(!this.worldInfo.isRaining());
            }
            this.worldInfo.setRainTime(rain > 0 ? rain
                    : this.worldInfo.isRaining() ? 6000 + this.rand.nextInt(18000) : 24000 + this.rand.nextInt(144000));
            int thunder = this.worldInfo.getThunderTime() - 1;
            if (thunder == 0) {
                this.worldInfo.setThundering(!this.worldInfo.isThundering());
            }
            this.worldInfo.setThunderTime(thunder > 0 ? thunder
                    : this.worldInfo.isThundering() ? 3000 + this.rand.nextInt(9000) : 24000 + this.rand.nextInt(144000));
        }
        this.prevRainStrength = this.rainStrength;
        this.rainStrength = MathHelper.clamp(this.rainStrength + (this.worldInfo.isRaining() ? 0.01F : -0.01F), 0.0F, 1.0F);
        this.prevThunderStrength = this.thunderStrength;
        this.thunderStrength = MathHelper.clamp(this.thunderStrength + (this.worldInfo.isThundering() ? 0.01F : -0.01F), 0.0F, 1.0F);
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
     * The power the block at pos gives towards side: a solid opaque cube that is no power source
     * (isCollidable) passes on the direct power it receives, any other block gives its own weak
     * power.
     */
    public int getRedstonePower(BlockPos pos, Direction side) {
        BlockState state = this.getBlockState(pos);
        Block block = state.getBlock();
        return block.isCollidable() ? this.getStrongPower(pos) : block.getWeakPower(this, pos, state, side);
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

    // ---- block updates, block events, listeners and effects ----

    public void scheduleUpdate(BlockPos pos, Block block, int delay) {
        this.scheduleBlockUpdate(pos, block, delay, 0);
    }

    /**
     * Schedules the block's update at pos after delay ticks, the lower priority first among those
     * due at once. Only a server runs scheduled updates (WorldServer); a client drops them.
     */
    public void scheduleBlockUpdate(BlockPos pos, Block block, int delay, int priority) {
    }

    public void scheduleBlockUpdate(BlockPos pos, Block block, int delay) {
        this.scheduleBlockUpdate(pos, block, delay, 0);
    }

    public void scheduleBlockTick(BlockPos pos, Block block, int delay) {
        this.scheduleBlockUpdate(pos, block, delay, 0);
    }

    /**
     * Lets the block at pos run its scheduled update now, when it is still the block (or its
     * powered or unpowered twin) the update was for.
     */
    public void tickBlock(Block block, BlockPos pos, Random random) {
        BlockState state = this.getBlockState(pos);
        if (Block.isEqualBlock(state.getBlock(), block)) {
            state.getBlock().updateTick(this, pos, state, random);
        }
    }

    public void updateBlockTick(Block block, BlockPos pos, Random random) {
        this.tickBlock(block, pos, random);
    }

    /** Whether an update of the block at pos waits to run; a client keeps none. */
    public boolean isUpdateScheduled(BlockPos pos, Block block) {
        return false;
    }

    /** The updates scheduled in the chunk, to save with it; a client keeps none. */
    public List<PositionedEntry> getPendingBlockUpdates(Chunk chunk, boolean remove) {
        return null;
    }

    /**
     * Runs the block event (a note, a chest lid, a piston's move) on the block at pos, when it is
     * still that block. A server queues it for the end of its tick and sends it to the players.
     */
    public void addBlockEvent(BlockPos pos, Block block, int eventId, int eventParam) {
        BlockState state = this.getBlockState(pos);
        if (state.getBlock() == block) {
            block.receiveBlockEvent(this, pos, state, eventId, eventParam);
        }
    }

    public void notifyBlockEvent(BlockPos pos, Block block, int eventId, int eventParam) {
        this.addBlockEvent(pos, block, eventId, eventParam);
    }

    /** Tells the six neighbours of pos that the block there, block, changed. */
    public void notifyNeighborsOfStateChange(BlockPos pos, Block block) {
        for (Direction direction : Direction.values()) {
            this.notifyBlockOfStateChange(pos.offset(direction), block);
        }
    }

    /** As notifyNeighborsOfStateChange, but for the neighbour on skipSide. */
    public void notifyNeighborsOfStateChange(BlockPos pos, Block block, Direction skipSide) {
        for (Direction direction : Direction.values()) {
            if (direction != skipSide) {
                this.notifyBlockOfStateChange(pos.offset(direction), block);
            }
        }
    }

    public void notifyNeighbors(BlockPos pos, Block block) {
        this.notifyNeighborsOfStateChange(pos, block);
    }

    public void updateNeighbors(BlockPos pos, Block block) {
        this.notifyNeighborsOfStateChange(pos, block);
    }

    public void updateNeighborsAt(BlockPos pos, Block block) {
        this.notifyNeighborsOfStateChange(pos, block);
    }

    public void notifyBlock(BlockPos pos, Block block) {
        this.notifyBlockOfStateChange(pos, block);
    }

    /** On a server, runs the neighbour-changed hook of the block at pos: its neighbour, neighbor, changed. */
    public void notifyBlockOfStateChange(BlockPos pos, Block neighbor) {
        if (!this.isRemote) {
            BlockState state = this.getBlockState(pos);
            try {
                state.getBlock().onNeighborBlockChange(this, pos, state, neighbor);
            } catch (Throwable t) {
                CrashReport report = CrashReport.makeCrashReport(t, "Exception while updating neighbours");
                CrashReportCategory category = report.makeCategory("Block being updated");
                category.addDetail("Source block type", new BlockDescriber(category, neighbor));
                category.addDetail("Block", new BlockStateCallable(state));
                category.addDetail("Block location", new LocationCallable(pos));
                throw new ReportedException(report);
            }
        }
    }

    /**
     * Tells the comparators that read the block at pos, beside it or behind a solid cube beside
     * it, that what they read may have changed.
     */
    public void updateComparatorOutputLevel(BlockPos pos, Block block) {
        for (Direction direction : Direction.HORIZONTALS) {
            BlockPos next = pos.offset(direction);
            if (!this.isBlockLoaded(next)) {
                continue;
            }
            BlockState state = this.getBlockState(next);
            if (state.getBlock().isCollidable()) {
                next = next.offset(direction);
                state = this.getBlockState(next);
            }
            if (state.getBlock() instanceof ComparatorBlock) {
                state.getBlock().onNeighborBlockChange(this, next, state, block);
            }
        }
    }

    public void addWorldListener(WorldListener listener) {
        this.worldListeners.add(listener);
    }

    public void removeWorldListener(WorldListener listener) {
        this.worldListeners.remove(listener);
    }

    /** Tells the listeners the block at pos changed: a server sends it, a client re-renders it. */
    public void markBlockForUpdate(BlockPos pos) {
        for (WorldListener listener : this.worldListeners) {
            listener.placeAt(pos);
        }
    }

    public void markForUpdate(BlockPos pos) {
        this.markBlockForUpdate(pos);
    }

    /** Tells the listeners the light at pos changed. */
    public void notifyLightSet(BlockPos pos) {
        for (WorldListener listener : this.worldListeners) {
            listener.placeAirAt(pos);
        }
    }

    /** Marks the chunk at pos as changed, so that it is saved. */
    public void markBlockDirty(BlockPos pos) {
        if (this.isBlockLoaded(pos)) {
            this.getChunk(pos).setChunkModified();
        }
    }

    public void markBlockRangeForRenderUpdate(BlockPos from, BlockPos to) {
        for (WorldListener listener : this.worldListeners) {
            listener.fillRegion(from.getX(), from.getY(), from.getZ(), to.getX(), to.getY(), to.getZ());
        }
    }

    public void sendBlockBreakProgress(int breakerId, BlockPos pos, int progress) {
        for (WorldListener listener : this.worldListeners) {
            listener.updateAt(breakerId, pos, progress);
        }
    }

    public void spawnParticle(ParticleType type, double x, double y, double z, double xSpeed, double ySpeed,
            double zSpeed, int... parameters) {
        for (WorldListener listener : this.worldListeners) {
            listener.spawnParticles(type.getParticleID(), false, x, y, z, xSpeed, ySpeed, zSpeed, parameters);
        }
    }

    public void playSound(double x, double y, double z, String sound, float volume, float pitch) {
        for (WorldListener listener : this.worldListeners) {
            listener.playSoundAt(sound, x, y, z, volume, pitch);
        }
    }

    public void playSound(double x, double y, double z, String sound, float volume, float pitch, boolean distanceDelay) {
        this.playSound(x, y, z, sound, volume, pitch);
    }

    public void playSound(Entity entity, String sound, float volume, float pitch) {
        this.playSound(entity.posX, entity.posY, entity.posZ, sound, volume, pitch);
    }

    public void playSoundEffect(double x, double y, double z, String sound, float volume, float pitch) {
        this.playSound(x, y, z, sound, volume, pitch);
    }

    public void playSoundEffect(double x, double y, double z, String sound, float volume, float pitch,
            boolean distanceDelay) {
        this.playSound(x, y, z, sound, volume, pitch);
    }

    public void playSoundAtEntity(Entity entity, String sound, float volume, float pitch) {
        this.playSound(entity.posX, entity.posY, entity.posZ, sound, volume, pitch);
    }

    /** Starts the record at pos playing (null stops it). */
    public void playRecord(BlockPos pos, String record) {
        for (WorldListener listener : this.worldListeners) {
            listener.sendMessage(record, pos);
        }
    }

    public void playAuxSFX(int type, BlockPos pos, int data) {
        this.playAuxSFX(null, type, pos, data);
    }

    /** Plays the effect (a sound, particles) of the type at pos for everyone but player. */
    public void playAuxSFX(Player player, int type, BlockPos pos, int data) {
        for (WorldListener listener : this.worldListeners) {
            listener.replaceBlockAt(player, type, pos, data);
        }
    }

    public void playAuxSFXAtEntity(Player player, int type, BlockPos pos, int data) {
        this.playAuxSFX(player, type, pos, data);
    }

    public void playEvent(int type, BlockPos pos, int data) {
        this.playAuxSFX(null, type, pos, data);
    }

    public void playEffect(Player player, int type, BlockPos pos, int data) {
        this.playAuxSFX(player, type, pos, data);
    }

    /**
     * Sends a change of the entity's state (hurt, death, taming ...) to the players that see it;
     * only a server has any (WorldServer).
     */
    public void setEntityState(Entity entity, byte state) {
    }

    public void playBroadcastSound(Entity entity, byte state) {
        this.setEntityState(entity, state);
    }

    // ---- entities ----

    /**
     * Puts the entity into the world: into its chunk's list and the world's, and tells the
     * listeners. False when its chunk is not loaded, unless the entity is a player or is spawned
     * regardless (preventSpawn).
     */
    public boolean spawnEntityInWorld(Entity entity) {
        int chunkX = MathHelper.floor(entity.posX / 16.0D);
        int chunkZ = MathHelper.floor(entity.posZ / 16.0D);
        boolean player = entity instanceof Player;
        if (!player && !entity.preventSpawn && !this.isChunkLoaded(chunkX, chunkZ, true)) {
            return false;
        }
        if (player) {
            this.players.add(entity);
        }
        this.addToChunk(entity, chunkX, chunkZ);
        this.loadedEntityList.add(entity);
        this.onEntityAdded(entity);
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

    /** Adds lightning, which belongs to the world rather than to a chunk. */
    public boolean addWeatherEffect(Entity entity) {
        this.weatherEffects.add(entity);
        return true;
    }

    /**
     * Takes the entity out of the world: its rider gets off, it gets off what it rides and it
     * dies; the next updateEntities removes it.
     */
    public void removeEntity(Entity entity) {
        if (entity.passenger != null) {
            entity.passenger.mountEntity(null);
        }
        if (entity.vehicle != null) {
            entity.mountEntity(null);
        }
        entity.setDead();
        this.players.remove(entity);
    }

    /**
     * Takes the entity out of the world at once, alive, to go on in another world (a player going
     * through a portal).
     */
    public void removeEntityDangerously(Entity entity) {
        this.removeFromChunk(entity);
        this.loadedEntityList.remove(entity);
        this.onEntityRemoved(entity);
    }

    /** Puts the entities a chunk being loaded lists into the world's list. */
    public void loadEntities(Collection<Entity> entities) {
        for (Entity entity : entities) {
            this.loadedEntityList.add(entity);
            this.entityChunks.put(entity, new int[] {MathHelper.floor(entity.posX / 16.0D), Chunk.sectionIndexOf(entity.posY),
                    MathHelper.floor(entity.posZ / 16.0D)});
            this.onEntityAdded(entity);
        }
    }

    /** Takes the entities of a chunk being unloaded out of the world at the next updateEntities. */
    public void unloadEntities(Collection<Entity> entities) {
        this.unloadedEntityList.addAll(entities);
    }

    /** Tells the listeners of an entity that came into the world, and keeps it by its id. */
    protected void onEntityAdded(Entity entity) {
        for (WorldListener listener : this.worldListeners) {
            listener.sendUpdate(entity);
        }
        this.entitiesById.put(entity.getEntityId(), entity);
    }

    /** Tells the listeners of an entity that left the world, and forgets it. */
    protected void onEntityRemoved(Entity entity) {
        for (WorldListener listener : this.worldListeners) {
            listener.sendUpdateToAll(entity);
        }
        this.entitiesById.remove(entity.getEntityId());
        this.players.remove(entity);
    }

    /**
     * Puts the entity into the list of its chunk, unless only the empty stand-in is there (a
     * client's chunk the server has not sent): then updateEntity tries again each tick.
     */
    private void addToChunk(Entity entity, int chunkX, int chunkZ) {
        if (this.isChunkLoaded(chunkX, chunkZ, false)) {
            this.getChunk(chunkX, chunkZ).addEntity(entity);
            this.entityChunks.put(entity, new int[] {chunkX, Chunk.sectionIndexOf(entity.posY), chunkZ});
        }
    }

    private void removeFromChunk(Entity entity) {
        int[] at = this.entityChunks.remove(entity);
        if (at != null && this.isChunkLoaded(at[0], at[2], true)) {
            this.getChunk(at[0], at[2]).updateEntity(entity, at[1]);
        }
    }

    /**
     * Runs one tick of every entity and ticking tile entity: lightning first; then the entities
     * not riding (a rider ticks after its vehicle), taking out those that died and those whose
     * chunk was unloaded; then the Tickable tile entities at loaded positions inside the border,
     * taking out those that became invalid. Tile entities set meanwhile join at the end.
     */
    public void updateEntities() {
        this.profiler.startSection("entities");
        for (int i = 0; i < this.weatherEffects.size(); ++i) {
            Entity entity = this.weatherEffects.get(i);
            entity.onUpdate();
            if (entity.dead) {
                this.weatherEffects.remove(i--);
            }
        }
        this.loadedEntityList.removeAll(this.unloadedEntityList);
        for (Entity entity : this.unloadedEntityList) {
            this.removeFromChunk(entity);
            this.onEntityRemoved(entity);
        }
        this.unloadedEntityList.clear();
        for (int i = 0; i < this.loadedEntityList.size(); ++i) {
            Entity entity = this.loadedEntityList.get(i);
            if (entity.vehicle != null) {
                if (!entity.vehicle.dead && entity.vehicle.passenger == entity) {
                    continue;
                }
                entity.vehicle = null;
            }
            if (!entity.dead) {
                try {
                    this.updateEntity(entity);
                } catch (Throwable t) {
                    CrashReport report = CrashReport.makeCrashReport(t, "Ticking entity");
                    entity.addEntityCrashInfo(report.makeCategory("Entity being ticked"));
                    throw new ReportedException(report);
                }
            }
            if (entity.dead) {
                this.removeFromChunk(entity);
                this.loadedEntityList.remove(i--);
                this.onEntityRemoved(entity);
            }
        }
        this.profiler.endSection();
        this.profiler.startSection("blockEntities");
        this.processingLoadedTiles = true;
        for (int i = 0; i < this.tickableTileEntities.size(); ++i) {
            TileEntity tileEntity = this.tickableTileEntities.get(i);
            BlockPos pos = tileEntity.getPos();
            if (!tileEntity.isInvalid() && this.isBlockLoaded(pos) && this.worldBorder.contains(pos)) {
                try {
                    tileEntity.tick();
                } catch (Throwable t) {
                    CrashReport report = CrashReport.makeCrashReport(t, "Ticking block entity");
                    tileEntity.addInfoToCrashReport(report.makeCategory("Block entity being ticked"));
                    throw new ReportedException(report);
                }
            }
            if (tileEntity.isInvalid()) {
                this.tickableTileEntities.remove(i--);
                this.loadedTileEntityList.remove(tileEntity);
                if (this.isBlockLoaded(pos) && this.getChunk(pos).getTileEntity(pos, UpdateType.CHECK) == tileEntity) {
                    this.getChunk(pos).removeTileEntity(pos);
                }
            }
        }
        this.processingLoadedTiles = false;
        this.tickableTileEntities.removeAll(this.tileEntitiesToBeRemoved);
        this.loadedTileEntityList.removeAll(this.tileEntitiesToBeRemoved);
        this.tileEntitiesToBeRemoved.clear();
        for (TileEntity tileEntity : this.addedTileEntityList) {
            if (!tileEntity.isInvalid() && this.isBlockLoaded(tileEntity.getPos())) {
                this.placeTileEntity(tileEntity);
                this.markBlockForUpdate(tileEntity.getPos());
            }
        }
        this.addedTileEntityList.clear();
        this.profiler.endSection();
    }

    /**
     * Runs one tick of the entity, and then of its rider, while the chunks around it are loaded,
     * and keeps it in the list of the chunk and section it is in. A rider moves with its vehicle.
     */
    public void updateEntity(Entity entity) {
        int x = MathHelper.floor(entity.posX);
        int z = MathHelper.floor(entity.posZ);
        if (!this.isAreaLoaded(new BlockPos(x - 16, 0, z - 16), new BlockPos(x + 16, 0, z + 16))) {
            return;
        }
        entity.lastTickPosX = entity.posX;
        entity.lastTickPosY = entity.posY;
        entity.lastTickPosZ = entity.posZ;
        entity.onUpdate();
        if (entity.vehicle != null) {
            entity.vehicle.updatePassenger();
        }
        int chunkX = MathHelper.floor(entity.posX / 16.0D);
        int chunkZ = MathHelper.floor(entity.posZ / 16.0D);
        int[] at = this.entityChunks.get(entity);
        if (at == null || at[0] != chunkX || at[1] != Chunk.sectionIndexOf(entity.posY) || at[2] != chunkZ) {
            this.removeFromChunk(entity);
            this.addToChunk(entity, chunkX, chunkZ);
        }
        Entity passenger = entity.passenger;
        if (passenger != null) {
            if (!passenger.dead && passenger.vehicle == entity) {
                this.updateEntity(passenger);
            } else {
                passenger.vehicle = null;
                entity.passenger = null;
            }
        }
    }

    /**
     * Adds the section of the world's details to the report: its name, its entities, its chunks'
     * counts and the details its world info keeps (seed, generator, spawn, time ...).
     */
    public CrashReportCategory addWorldInfoToCrashReport(CrashReport report) {
        CrashReportCategory category = report.makeCategory("Affected level");
        category.addDetail("Level name", this.worldInfo.getLevelName());
        category.addDetail("Loaded entities", new CollectionInfo(this));
        category.addDetail("Chunk stats", new ProviderInfo(this));
        this.worldInfo.writeProperties(category);
        return category;
    }

    public Entity getEntityById(int id) {
        return this.entitiesById.get(id);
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

    /**
     * The entities of the class whose box meets box and which pass predicate, from the lists of
     * the loaded chunks the box reaches into.
     */
    public <T> List<T> getEntitiesWithinAABB(Class<? extends T> entityClass, AxisAlignedBB box,
            Predicate<? super T> predicate) {
        List<T> list = new ArrayList<>();
        int minX = MathHelper.floor((box.minX - MAX_ENTITY_RADIUS) / 16.0D);
        int maxX = MathHelper.floor((box.maxX + MAX_ENTITY_RADIUS) / 16.0D);
        int minZ = MathHelper.floor((box.minZ - MAX_ENTITY_RADIUS) / 16.0D);
        int maxZ = MathHelper.floor((box.maxZ + MAX_ENTITY_RADIUS) / 16.0D);
        for (int x = minX; x <= maxX; ++x) {
            for (int z = minZ; z <= maxZ; ++z) {
                if (this.isChunkLoaded(x, z, true)) {
                    this.getChunk(x, z).getEntitiesOfClass(entityClass, box, list, predicate);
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
     * The entities other than except whose box meets box and which pass predicate, from the lists
     * of the loaded chunks the box reaches into.
     */
    public List<Entity> getEntitiesWithinAABBExcludingEntity(Entity except, AxisAlignedBB box,
            Predicate<? super Entity> predicate) {
        List<Entity> list = new ArrayList<>();
        int minX = MathHelper.floor((box.minX - MAX_ENTITY_RADIUS) / 16.0D);
        int maxX = MathHelper.floor((box.maxX + MAX_ENTITY_RADIUS) / 16.0D);
        int minZ = MathHelper.floor((box.minZ - MAX_ENTITY_RADIUS) / 16.0D);
        int maxZ = MathHelper.floor((box.maxZ + MAX_ENTITY_RADIUS) / 16.0D);
        for (int x = minX; x <= maxX; ++x) {
            for (int z = minZ; z <= maxZ; ++z) {
                if (this.isChunkLoaded(x, z, true)) {
                    this.getChunk(x, z).getEntitiesInBox(except, box, list, predicate);
                }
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
     * Whether no entity that keeps blocks from being placed lies in box.
     */
    public boolean checkNoEntityCollision(AxisAlignedBB box) {
        return this.checkNoEntityCollision(box, null);
    }

    /**
     * Whether no entity that stands in the way of placing (preventSpawn) lies in box,
     * other than except and what except rides or carries.
     */
    public boolean checkNoEntityCollision(AxisAlignedBB box, Entity except) {
        for (Entity entity : this.getEntitiesWithinAABBExcludingEntity(except, box, null)) {
            if (!entity.dead && entity.preventSpawn && (except == null || except.vehicle != entity && except.passenger != entity)) {
                return false;
            }
        }
        return true;
    }

    public boolean doesBlockCollide(AxisAlignedBB box) {
        return this.checkNoEntityCollision(box);
    }

    /**
     * The boxes that stop the entity moving within box: the collision boxes of the blocks at
     * loaded positions, and those of the nearby entities one can bump into or stand on (boats,
     * minecarts), but for the entity's own rider and vehicle.
     */
    public List<AxisAlignedBB> getCollidingBoundingBoxes(Entity entity, AxisAlignedBB box) {
        List<AxisAlignedBB> list = new ArrayList<>();
        int minX = MathHelper.floor(box.minX);
        int maxX = MathHelper.floor(box.maxX + 1.0D);
        int minY = MathHelper.floor(box.minY);
        int maxY = MathHelper.floor(box.maxY + 1.0D);
        int minZ = MathHelper.floor(box.minZ);
        int maxZ = MathHelper.floor(box.maxZ + 1.0D);
        for (int x = minX; x < maxX; ++x) {
            for (int z = minZ; z < maxZ; ++z) {
                // One layer below, so fences (1.5 high) are seen from the block under them.
                for (int y = minY - 1; y < maxY; ++y) {
                    BlockPos pos = new BlockPos(x, y, z);
                    if (this.isBlockLoaded(pos)) {
                        BlockState state = this.getBlockState(pos);
                        state.getBlock().addCollisionBoxesToList(this, pos, state, box, list, entity);
                    }
                }
            }
        }
        for (Entity other : this.getEntitiesWithinAABBExcludingEntity(entity, box.expand(0.25D, 0.25D, 0.25D), null)) {
            if (entity == null || entity.passenger != other && entity.vehicle != other) {
                AxisAlignedBB otherBox = other.getCollisionBoundingBox();
                if (otherBox != null && otherBox.intersectsWith(box)) {
                    list.add(otherBox);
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
     * The share of sample points in box from which vec is seen with no block in between, from 0
     * to 1.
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
                    if (this.rayTraceBlocks(new Vec3(x, y, z), vec) == null) {
                        ++clear;
                    }
                    ++total;
                }
            }
        }
        return (float) clear / (float) total;
    }

    /**
     * Blows up at the point: the explosion hits the entities it reaches and, when smoking, breaks
     * the blocks it reaches.
     */
    public Explosion createExplosion(Entity exploder, double x, double y, double z, float strength, boolean smoking) {
        return this.newExplosion(exploder, x, y, z, strength, false, smoking);
    }

    /** As createExplosion; a flaming explosion also sets fires where it broke blocks. */
    public Explosion newExplosion(Entity exploder, double x, double y, double z, float strength, boolean flaming,
            boolean smoking) {
        Explosion explosion = new Explosion(this, exploder, x, y, z, strength, flaming, smoking);
        explosion.calculateExplosion();
        explosion.explode(true);
        return explosion;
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

    /** Takes the entity with the given id out of the world at once (Freecam's stand-in player). */
    public void setHeldItem(int id) {
        Entity entity = this.getEntityById(id);
        if (entity != null) {
            this.removeEntity(entity);
            this.removeFromChunk(entity);
            this.loadedEntityList.remove(entity);
            this.onEntityRemoved(entity);
        }
    }
}
