package unnamed;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The chunks of one dimension kept in the region files of its folder, each as the compound
 * {Level: {xPos, zPos, LastUpdate, HeightMap, TerrainPopulated, InhabitedTime, Sections, Biomes,
 * Entities, TileEntities, TileTicks}}. A section stores its state ids (block id << 4 | metadata)
 * as Blocks (low eight bits of the block id), Add (high four bits, only where one is set) and
 * Data (the metadata), with its BlockLight and SkyLight.
 *
 * <p>A saved chunk waits here until the file IO thread writes it; until then it is read back from
 * here, not from its region file.
 */
public class AnvilChunkLoader implements ChunkLoader, IoTask {
    private static final Logger LOGGER = LogManager.getLogger();
    private final Map<ChunkPos, NbtCompound> chunksToSave = new ConcurrentHashMap<>();
    /** The folder whose region subfolder holds the chunks. */
    public final File chunkSaveLocation;

    public AnvilChunkLoader(File chunkSaveLocation) {
        this.chunkSaveLocation = chunkSaveLocation;
    }

    @Override
    public Chunk loadChunk(World world, int x, int z) throws IOException {
        NbtCompound tag = this.chunksToSave.get(new ChunkPos(x, z));
        if (tag == null) {
            DataInputStream input = RegionFileCache.getInputStream(this.chunkSaveLocation, x, z);
            if (input == null) {
                return null;
            }
            try {
                tag = NbtIo.read(input);
            } finally {
                input.close();
            }
        }
        if (!tag.hasKey("Level", 10)) {
            LOGGER.error("Chunk file at " + x + "," + z + " is missing level data, skipping");
            return null;
        }
        NbtCompound level = tag.getCompound("Level");
        if (!level.hasKey("Sections", 9)) {
            LOGGER.error("Chunk file at " + x + "," + z + " is missing block data, skipping");
            return null;
        }
        if (level.getInteger("xPos") != x || level.getInteger("zPos") != z) {
            LOGGER.error("Chunk file at " + x + "," + z + " is in the wrong location; relocating. (Got "
                    + level.getInteger("xPos") + ", " + level.getInteger("zPos") + ")");
        }
        return this.readChunkFromNBT(world, x, z, level);
    }

    @Override
    public void saveChunk(World world, Chunk chunk) throws IOException {
        NbtCompound level = new NbtCompound();
        this.writeChunkToNBT(chunk, world, level);
        NbtCompound tag = new NbtCompound();
        tag.setTag("Level", level);
        this.chunksToSave.put(new ChunkPos(chunk.chunkX, chunk.chunkZ), tag);
        FileIoWorker.getInstance().enqueue(this);
    }

    /**
     * Writes one waiting chunk; false when none was left. One chunk is written at a time, so a
     * flush on another thread waits for the write the file IO thread is doing.
     */
    @Override
    public synchronized boolean isComplete() {
        Iterator<Map.Entry<ChunkPos, NbtCompound>> iterator = this.chunksToSave.entrySet().iterator();
        if (!iterator.hasNext()) {
            return false;
        }
        Map.Entry<ChunkPos, NbtCompound> entry = iterator.next();
        try {
            DataOutputStream output = RegionFileCache.getOutputStream(this.chunkSaveLocation, entry.getKey().x, entry.getKey().z);
            NbtIo.write(entry.getValue(), (DataOutput) output);
            output.close();
        } catch (IOException e) {
            LOGGER.error("Failed to save chunk", e);
        }
        // A newer save of the same chunk made meanwhile stays queued.
        this.chunksToSave.remove(entry.getKey(), entry.getValue());
        return true;
    }

    /** Writes every waiting chunk on the calling thread. */
    @Override
    public void flush() {
        while (this.isComplete()) {
        }
    }

    private void writeChunkToNBT(Chunk chunk, World world, NbtCompound level) {
        level.setInteger("xPos", chunk.chunkX);
        level.setInteger("zPos", chunk.chunkZ);
        level.putLong("LastUpdate", world.getTotalWorldTime());
        level.putIntArray("HeightMap", chunk.getHeightMap().clone());
        level.setBoolean("TerrainPopulated", chunk.isPopulated());
        level.putLong("InhabitedTime", chunk.getInhabitedTime());
        boolean sky = !world.provider.hasNoSky;
        ListTag sections = new ListTag();
        ChunkStorage[] storage = chunk.getBlockStorageArray();
        for (int y = 0; y < storage.length; ++y) {
            ChunkStorage section = storage[y];
            if (section == null) {
                continue;
            }
            char[] ids = section.getBlockIds();
            byte[] blocks = new byte[4096];
            NibbleArray data = new NibbleArray();
            NibbleArray add = null;
            for (int i = 0; i < 4096; ++i) {
                blocks[i] = (byte) (ids[i] >> 4 & 255);
                data.set(i, ids[i] & 15);
                if (ids[i] >> 12 != 0) {
                    if (add == null) {
                        add = new NibbleArray();
                    }
                    add.set(i, ids[i] >> 12);
                }
            }
            NbtCompound tag = new NbtCompound();
            tag.setByte("Y", (byte) y);
            tag.setByteArray("Blocks", blocks);
            if (add != null) {
                tag.setByteArray("Add", add.getData());
            }
            tag.setByteArray("Data", data.getData());
            tag.setByteArray("BlockLight", section.getBlockLightData().getData().clone());
            tag.setByteArray("SkyLight", sky ? section.getSkyLightData().getData().clone() : new byte[2048]);
            sections.add(tag);
        }
        level.setTag("Sections", sections);
        level.setByteArray("Biomes", chunk.getBiomeArray().clone());

        chunk.setPersisted(false);
        ListTag entities = new ListTag();
        for (List<Entity> list : chunk.getEntityLists()) {
            for (Entity entity : list) {
                NbtCompound tag = new NbtCompound();
                if (entity.canInteract(tag)) {
                    chunk.setPersisted(true);
                    entities.add(tag);
                }
            }
        }
        level.setTag("Entities", entities);

        ListTag tileEntities = new ListTag();
        for (TileEntity tileEntity : chunk.getTileEntityMap().values()) {
            NbtCompound tag = new NbtCompound();
            tileEntity.writeToNBT(tag);
            tileEntities.add(tag);
        }
        level.setTag("TileEntities", tileEntities);

        List<PositionedEntry> ticks = world.getPendingBlockUpdates(chunk, false);
        if (ticks != null) {
            long time = world.getTotalWorldTime();
            ListTag tileTicks = new ListTag();
            for (PositionedEntry entry : ticks) {
                NbtCompound tag = new NbtCompound();
                Object name = Block.REGISTRY.getNameForObject(entry.getBlock());
                tag.setString("i", name == null ? "" : name.toString());
                tag.setInteger("x", entry.getPos().getX());
                tag.setInteger("y", entry.getPos().getY());
                tag.setInteger("z", entry.getPos().getZ());
                tag.setInteger("t", (int) (entry.scheduledTime - time));
                tag.setInteger("p", entry.priority);
                tileTicks.add(tag);
            }
            level.setTag("TileTicks", tileTicks);
        }
    }

    private Chunk readChunkFromNBT(World world, int x, int z, NbtCompound level) {
        Chunk chunk = new Chunk(world, x, z);
        int[] heightMap = level.getIntArray("HeightMap");
        if (heightMap.length == 256) {
            System.arraycopy(heightMap, 0, chunk.getHeightMap(), 0, 256);
        }
        chunk.setTerrainPopulated(level.getBoolean("TerrainPopulated"));
        chunk.setInhabitedTime(level.getLong("InhabitedTime"));
        boolean sky = !world.provider.hasNoSky;
        ListTag sections = level.getTagList("Sections", 10);
        ChunkStorage[] storage = chunk.getBlockStorageArray();
        for (int s = 0; s < sections.size(); ++s) {
            NbtCompound tag = sections.getCompound(s);
            int y = tag.getByte("Y");
            byte[] blocks = tag.getByteArray("Blocks");
            NibbleArray data = new NibbleArray(tag.getByteArray("Data"));
            NibbleArray add = tag.hasKey("Add", 7) ? new NibbleArray(tag.getByteArray("Add")) : null;
            char[] ids = new char[4096];
            for (int i = 0; i < 4096; ++i) {
                int high = add == null ? 0 : add.get(i);
                ids[i] = (char) (high << 12 | (blocks[i] & 255) << 4 | data.get(i));
            }
            ChunkStorage section = new ChunkStorage(y << 4, sky);
            section.setBlockIds(ids);
            // Copied, as a chunk read from the queue shares the queued compound's arrays.
            section.setBlockLightData(new NibbleArray(tag.getByteArray("BlockLight").clone()));
            if (sky) {
                section.setSkyLightData(new NibbleArray(tag.getByteArray("SkyLight").clone()));
            }
            section.recount();
            storage[y] = section;
        }
        byte[] biomes = level.getByteArray("Biomes");
        if (biomes.length == 256) {
            System.arraycopy(biomes, 0, chunk.getBiomeArray(), 0, 256);
        }

        ListTag entities = level.getTagList("Entities", 10);
        for (int i = 0; i < entities.size(); ++i) {
            Entity entity = EntityList.createEntityFromNBT(entities.getCompound(i), world);
            chunk.setPersisted(true);
            if (entity != null) {
                chunk.addEntity(entity);
            }
        }

        ListTag tileEntities = level.getTagList("TileEntities", 10);
        for (int i = 0; i < tileEntities.size(); ++i) {
            TileEntity tileEntity = TileEntity.createAndLoadEntity(tileEntities.getCompound(i));
            if (tileEntity != null) {
                tileEntity.setWorld(world);
                chunk.addTileEntity(tileEntity);
            }
        }

        ListTag tileTicks = level.getTagList("TileTicks", 10);
        for (int i = 0; i < tileTicks.size(); ++i) {
            NbtCompound tag = tileTicks.getCompound(i);
            Block block = Block.getBlockFromName(tag.getString("i"));
            if (block != null) {
                world.scheduleBlockUpdate(new BlockPos(tag.getInteger("x"), tag.getInteger("y"), tag.getInteger("z")), block,
                        tag.getInteger("t"), tag.getInteger("p"));
            }
        }
        chunk.setModified(false);
        return chunk;
    }
}
