package unnamed;

import com.google.common.base.Predicate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * A 16x256x16 column of the world: sixteen sections of block states and light, a height map,
 * the biome ids, the tile entities by position and the entities by section.
 */
public class Chunk {
    private final World world;
    public final int chunkX;
    public final int chunkZ;
    private final ChunkStorage[] sections = new ChunkStorage[16];
    private final byte[] biomeArray = new byte[256];
    private final int[] heightMap = new int[256];
    private final Map<BlockPos, TileEntity> tileEntities = new HashMap<>();
    private final List<Entity>[] entityLists;
    private boolean loaded;
    private boolean populated;
    private boolean modified;
    private boolean hasEntities;
    private long inhabitedTime;

    public Chunk(World world, int chunkX, int chunkZ) {
        this.world = world;
        this.chunkX = chunkX;
        this.chunkZ = chunkZ;
        this.entityLists = new List[16];
        for (int i = 0; i < this.entityLists.length; ++i) {
            this.entityLists[i] = new ArrayList<>();
        }
        // Biome id -1 (255) means not yet known.
        java.util.Arrays.fill(this.biomeArray, (byte) -1);
    }

    /**
     * Takes the primer's blocks column by column; air is not stored.
     */
    public Chunk(World world, ChunkPrimer primer, int chunkX, int chunkZ) {
        this(world, chunkX, chunkZ);
        for (int x = 0; x < 16; ++x) {
            for (int z = 0; z < 16; ++z) {
                for (int y = 0; y < 256; ++y) {
                    BlockState state = primer.getBlock(x, y, z);
                    if (state.getBlock().getMaterial() != Material.AIR) {
                        this.sectionFor(y).setState(x, y & 15, z, state);
                    }
                }
            }
        }
    }

    public World getWorld() {
        return this.world;
    }

    public boolean isAt(int chunkX, int chunkZ) {
        return chunkX == this.chunkX && chunkZ == this.chunkZ;
    }

    private ChunkStorage sectionFor(int y) {
        ChunkStorage section = this.sections[y >> 4];
        if (section == null) {
            section = new ChunkStorage(y >> 4 << 4, !this.world.provider.hasNoSky);
            this.sections[y >> 4] = section;
            // The cells of a new section that see the sky have its full light from the start.
            if (!this.world.provider.hasNoSky) {
                for (int x = 0; x < 16; ++x) {
                    for (int z = 0; z < 16; ++z) {
                        for (int dy = Math.max(0, this.heightMap[z << 4 | x] - (y >> 4 << 4)); dy < 16; ++dy) {
                            section.setSkyLight(x, dy, z, 15);
                        }
                    }
                }
            }
        }
        return section;
    }

    public BlockState getBlockState(BlockPos pos) {
        int y = pos.getY();
        if (y >= 0 && y >> 4 < this.sections.length) {
            ChunkStorage section = this.sections[y >> 4];
            if (section != null) {
                return section.getState(pos.getX() & 15, y & 15, pos.getZ() & 15);
            }
        }
        return Blocks.AIR.getDefaultState();
    }

    public Block getBlock(BlockPos pos) {
        return this.getBlockState(pos).getBlock();
    }

    /**
     * Stores the state and keeps the height map; returns the state that was there before, or null
     * when nothing changed.
     */
    public BlockState setBlockState(BlockPos pos, BlockState state) {
        int x = pos.getX() & 15;
        int y = pos.getY();
        int z = pos.getZ() & 15;
        BlockState old = this.getBlockState(pos);
        if (old == state) {
            return null;
        }
        this.sectionFor(y).setState(x, y & 15, z, state);
        int column = z << 4 | x;
        if (state.getBlock().getLightOpacity() > 0) {
            if (y >= this.heightMap[column]) {
                this.heightMap[column] = y + 1;
            }
        } else if (y == this.heightMap[column] - 1) {
            int top = y;
            while (top > 0 && this.getBlockState(new BlockPos(x, top - 1, z)).getBlock().getLightOpacity() <= 0) {
                --top;
            }
            this.heightMap[column] = top;
        }
        this.modified = true;
        return old;
    }

    /**
     * The y just above the highest block that stops light in this column.
     */
    public int getHeight(BlockPos pos) {
        return this.heightMap[(pos.getZ() & 15) << 4 | pos.getX() & 15];
    }

    public int getTopFilledSegment() {
        for (int i = this.sections.length - 1; i >= 0; --i) {
            if (this.sections[i] != null) {
                return i << 4;
            }
        }
        return 0;
    }

    public boolean isEmpty() {
        for (ChunkStorage section : this.sections) {
            if (section != null && !section.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Whether every section between the two heights is missing or empty.
     */
    public boolean areLevelsEmpty(int startY, int endY) {
        if (startY < 0) {
            startY = 0;
        }
        if (endY >= 256) {
            endY = 255;
        }
        for (int y = startY & ~15; y <= endY; y += 16) {
            ChunkStorage section = this.sections[y >> 4];
            if (section != null && !section.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Rebuilds the height map from the stored blocks and lights each column from above: full sky
     * light down to the first block that stops light, then less by each block's opacity (at least
     * one a block) until none is left. Light is not spread sideways here (World.checkSkyLightGaps
     * does that once the chunk is loaded).
     */
    public void generateSkylightMap() {
        int top = this.getTopFilledSegment() + 16;
        for (int x = 0; x < 16; ++x) {
            for (int z = 0; z < 16; ++z) {
                int y = top;
                while (y > 0 && this.getBlockState(new BlockPos(x, y - 1, z)).getBlock().getLightOpacity() <= 0) {
                    --y;
                }
                this.heightMap[z << 4 | x] = y;
                if (!this.world.provider.hasNoSky) {
                    int light = 15;
                    for (int sy = top - 1; sy >= 0; --sy) {
                        if (sy < y) {
                            light = Math.max(0, light - Math.max(1, this.getBlockState(new BlockPos(x, sy, z)).getBlock().getLightOpacity()));
                        }
                        ChunkStorage section = this.sections[sy >> 4];
                        if (section != null) {
                            section.setSkyLight(x, sy & 15, z, light);
                        }
                    }
                }
            }
        }
        this.modified = true;
    }

    public void generateSkylight() {
        this.generateSkylightMap();
    }

    public boolean isBlockSeeSky(BlockPos pos) {
        return pos.getY() >= this.getHeight(pos);
    }

    public boolean canSeeSky(BlockPos pos) {
        return this.isBlockSeeSky(pos);
    }

    /**
     * Whether pos is open to the sky.
     */
    public boolean canPlace(BlockPos pos) {
        return this.isBlockSeeSky(pos);
    }

    /**
     * The stored light of the given kind; where no section is stored, sky light is full above the
     * height map and block light is the kind's default.
     */
    public int getLightFor(LightType type, BlockPos pos) {
        int y = pos.getY();
        ChunkStorage section = y >= 0 && y < 256 ? this.sections[y >> 4] : null;
        if (section == null) {
            return this.isBlockSeeSky(pos) ? type.lightValue : 0;
        }
        if (type == LightType.SKY) {
            return this.world.provider.hasNoSky ? 0 : section.getSkyLight(pos.getX() & 15, y & 15, pos.getZ() & 15);
        }
        return section.getBlockLight(pos.getX() & 15, y & 15, pos.getZ() & 15);
    }

    public int getBlockLight(LightType type, BlockPos pos) {
        return this.getLightFor(type, pos);
    }

    public void setBlockLight(LightType type, BlockPos pos, int value) {
        ChunkStorage section = this.sectionFor(pos.getY());
        if (type == LightType.SKY) {
            if (!this.world.provider.hasNoSky) {
                section.setSkyLight(pos.getX() & 15, pos.getY() & 15, pos.getZ() & 15, value);
            }
        } else {
            section.setBlockLight(pos.getX() & 15, pos.getY() & 15, pos.getZ() & 15, value);
        }
        this.modified = true;
    }

    /**
     * The brighter of sky light less skyDarkening and block light.
     */
    public int getBlockLightValue(BlockPos pos, int skyDarkening) {
        int sky = this.getLightFor(LightType.SKY, pos) - skyDarkening;
        int block = this.getLightFor(LightType.BLOCK, pos);
        return Math.max(sky, block);
    }

    public int getLightLevel(BlockPos pos) {
        return this.getBlockLightValue(pos, 0);
    }

    /**
     * The light value at column x, z one above the height map.
     */
    public int getLightValue(int x, int z) {
        int y = this.heightMap[z << 4 | x];
        return this.getBlockLightValue(new BlockPos(x, y, z), 0);
    }

    public byte[] getBiomeArray() {
        return this.biomeArray;
    }

    /**
     * The biome ids, as getBiomeArray.
     */
    public byte[] getBlocks() {
        return this.getBiomeArray();
    }

    public void addEntity(Entity entity) {
        this.hasEntities = true;
        this.entityLists[sectionIndexOf(entity.posY)].add(entity);
    }

    public void removeEntity(Entity entity) {
        for (List<Entity> list : this.entityLists) {
            list.remove(entity);
        }
    }

    /**
     * Removes the entity from the list of the given section.
     */
    public void updateEntity(Entity entity, int section) {
        this.entityLists[Math.max(0, Math.min(section, this.entityLists.length - 1))].remove(entity);
    }

    /** The index of the section (0 to 15) whose entity list holds an entity at height y. */
    static int sectionIndexOf(double y) {
        return Math.max(0, Math.min((int) Math.floor(y / 16.0D), 15));
    }

    /**
     * Adds to list the entities other than except whose box meets box and which pass predicate.
     */
    public void getEntitiesInBox(Entity except, AxisAlignedBB box, List list, Predicate predicate) {
        for (int i = sectionIndexOf(box.minY - 2.0D); i <= sectionIndexOf(box.maxY + 2.0D); ++i) {
            for (Entity entity : this.entityLists[i]) {
                if (entity != except && entity.getBoundingBox().intersectsWith(box)
                        && (predicate == null || predicate.apply(entity))) {
                    list.add(entity);
                }
            }
        }
    }

    public void getEntitiesOfClass(Class c, AxisAlignedBB box, List list, Predicate predicate) {
        for (int i = sectionIndexOf(box.minY - 2.0D); i <= sectionIndexOf(box.maxY + 2.0D); ++i) {
            for (Entity entity : this.entityLists[i]) {
                if (c.isInstance(entity) && entity.getBoundingBox().intersectsWith(box)
                        && (predicate == null || predicate.apply(entity))) {
                    list.add(entity);
                }
            }
        }
    }

    /**
     * The tile entity stored at pos; the creation type is not used, nothing is created here.
     */
    public TileEntity getTileEntity(BlockPos pos, UpdateType type) {
        return this.tileEntities.get(pos);
    }

    public void addTileEntity(TileEntity tileEntity) {
        this.setTileEntity(tileEntity.getPos(), tileEntity);
    }

    public void setTileEntity(BlockPos pos, TileEntity tileEntity) {
        this.tileEntities.put(pos, tileEntity);
        this.modified = true;
    }

    public void removeTileEntity(BlockPos pos) {
        this.tileEntities.remove(pos);
        this.modified = true;
    }

    public void clearTileEntities() {
        this.tileEntities.clear();
    }

    /**
     * The chunk comes into its world: its tile entities and entities join the world's lists, and
     * the sky's light is let in sideways.
     */
    public void onLoad() {
        this.loaded = true;
        this.world.addTileEntities(this.tileEntities.values());
        for (List<Entity> list : this.entityLists) {
            this.world.loadEntities(list);
        }
        this.world.checkSkyLightGaps(this);
    }

    /** The chunk leaves its world: its tile entities and entities leave the world's lists. */
    public void onUnload() {
        this.loaded = false;
        for (TileEntity tileEntity : this.tileEntities.values()) {
            this.world.markTileEntityForRemoval(tileEntity);
        }
        for (List<Entity> list : this.entityLists) {
            this.world.unloadEntities(list);
        }
    }

    /** Marks the chunk as changed since it was saved. */
    public void setChunkModified() {
        this.modified = true;
    }

    public boolean isLoaded() {
        return this.loaded;
    }

    public void setChunkLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void tick() {
    }

    public void tick(boolean overBudget) {
        this.tick();
    }

    public boolean isPopulated() {
        return this.populated;
    }

    /**
     * Whether this chunk and its neighbours in +x and +z are populated; only this chunk's own
     * flag is known here.
     */
    public boolean isPopulated(int x, int z) {
        return this.populated;
    }

    public void populate() {
        this.populated = true;
    }

    public void setPersisted(boolean hasEntities) {
        this.hasEntities = hasEntities;
    }

    /**
     * Whether the chunk has changes to save: its blocks changed, or, in a save of all (as the
     * server stops), entities are in it, which may have moved or died.
     */
    public boolean isSaved(boolean all) {
        return this.modified || all && this.hasEntities;
    }

    public long getInhabitedTime() {
        return this.inhabitedTime;
    }

    public void setInhabitedTime(long inhabitedTime) {
        this.inhabitedTime = inhabitedTime;
    }

    /**
     * A random source seeded from the world seed, the chunk position and salt.
     */
    public Random getRandom(long salt) {
        return new Random(this.world.getSeed() + (long) (this.chunkX * this.chunkX * 4987142) + (long) (this.chunkX * 5947611)
                + (long) (this.chunkZ * this.chunkZ) * 4392871L + (long) (this.chunkZ * 389711) ^ salt);
    }

    /** The height of the chunk's highest column, as getHeight gives it for one column. */
    public int getHeight() {
        int top = 0;
        for (int height : this.heightMap) {
            top = Math.max(top, height);
        }
        return top;
    }

    /** The creatures of the type that spawn in this chunk: those of the biome the world has at its corner column. */
    public List getSpawnList(EnumCreatureType type) {
        return this.world.getBiome(new BlockPos(this.chunkX << 4, 0, this.chunkZ << 4)).getSpawnableList(type);
    }

    /** The sixteen sections, bottom up; null where a section holds nothing. */
    public ChunkStorage[] getBlockStorageArray() {
        return this.sections;
    }

    /** The height map by column (z << 4 | x), kept by reference. */
    public int[] getHeightMap() {
        return this.heightMap;
    }

    public void setTerrainPopulated(boolean populated) {
        this.populated = populated;
    }

    /** The entity lists by section, kept by reference. */
    public List<Entity>[] getEntityLists() {
        return this.entityLists;
    }

    /** The tile entities by position, kept by reference. */
    public Map<BlockPos, TileEntity> getTileEntityMap() {
        return this.tileEntities;
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    /**
     * The biome of the column at pos, kept in the biome array; a column whose biome is not kept yet
     * (-1) gets the provider's, which it keeps from then on.
     */
    public Biome getBiome(BlockPos pos, BiomeProvider provider) {
        int index = (pos.getZ() & 15) << 4 | pos.getX() & 15;
        Biome biome = Biome.fromId(this.biomeArray[index] & 255);
        if (biome == null) {
            biome = provider.getBiome(pos, null);
            this.biomeArray[index] = (byte) biome.id;
        }
        return biome;
    }
}
