package unnamed;

/**
 * The blocks of one chunk column: its position, whether it is the whole column (then the biome
 * array follows the sections), a bit mask of the 16-block sections sent, and their block-state
 * ids, two bytes a block, then the sections' block light and, where the world has a sky, their
 * sky light, half a byte a block. A whole column with no sections tells the client to drop the
 * chunk.
 */
public class ChunkDataPacket implements Packet<PacketVisitor> {

    private int chunkX;
    private int chunkZ;
    private boolean fullChunk;
    private int sectionMask;
    private byte[] data;

    public ChunkDataPacket() {
    }

    public ChunkDataPacket(Chunk chunk, boolean fullChunk, int sectionMask) {
        this.chunkX = chunk.chunkX;
        this.chunkZ = chunk.chunkZ;
        this.fullChunk = fullChunk;
        int sent = 0;
        for (int i = 0; i < 16; i++) {
            if ((sectionMask & 1 << i) != 0 && chunk.getBlockStorageArray()[i] != null
                    && (!fullChunk || !chunk.areLevelsEmpty(i << 4, (i << 4) + 15))) {
                sent |= 1 << i;
            }
        }
        this.sectionMask = sent;
        byte[] biomes = fullChunk ? chunk.getBiomeArray() : new byte[0];
        boolean sky = !chunk.getWorld().provider.hasNoSky;
        this.data = new byte[Integer.bitCount(sent) * (4096 * 2 + 2048 * (sky ? 2 : 1)) + biomes.length];
        int at = 0;
        for (int i = 0; i < 16; i++) {
            if ((sent & 1 << i) == 0) {
                continue;
            }
            for (int y = 0; y < 16; y++) {
                for (int z = 0; z < 16; z++) {
                    for (int x = 0; x < 16; x++) {
                        BlockPos pos = new BlockPos((this.chunkX << 4) + x, (i << 4) + y, (this.chunkZ << 4) + z);
                        int id = Block.placeholderKey.getId(chunk.getBlockState(pos));
                        this.data[at++] = (byte) id;
                        this.data[at++] = (byte) (id >> 8);
                    }
                }
            }
        }
        ChunkStorage[] sections = chunk.getBlockStorageArray();
        for (int pass = 0; pass < (sky ? 2 : 1); pass++) {
            for (int i = 0; i < 16; i++) {
                if ((sent & 1 << i) != 0) {
                    NibbleArray light = pass == 0 ? sections[i].getBlockLightData() : sections[i].getSkyLightData();
                    System.arraycopy(light.getData(), 0, this.data, at, 2048);
                    at += 2048;
                }
            }
        }
        System.arraycopy(biomes, 0, this.data, at, biomes.length);
    }

    @Override
    public void read(PacketBuffer buf) {
        this.chunkX = buf.readInt();
        this.chunkZ = buf.readInt();
        this.fullChunk = buf.readBoolean();
        this.sectionMask = buf.readShort() & 0xFFFF;
        this.data = buf.readByteArray();
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeInt(this.chunkX);
        buf.writeInt(this.chunkZ);
        buf.writeBoolean(this.fullChunk);
        buf.writeShort(this.sectionMask & 0xFFFF);
        buf.writeByteArray(this.data);
    }

    @Override
    public void handle(PacketVisitor handler) {
        handler.handle(this);
    }

    public int getChunkX() {
        return this.chunkX;
    }

    public int getChunkZ() {
        return this.chunkZ;
    }

    public boolean isFullChunk() {
        return this.fullChunk;
    }

    public int getSectionMask() {
        return this.sectionMask;
    }

    public byte[] getData() {
        return this.data;
    }
}
