package unnamed;

import java.util.List;

/**
 * Several whole chunk columns at once, as when a player joins: for each, its position, section
 * mask and data laid out as in ChunkDataPacket.
 */
public class MapChunkBulkPacket implements Packet<PacketVisitor> {

    private int[] chunkX;
    private int[] chunkZ;
    private int[] sectionMask;
    private byte[][] data;

    public MapChunkBulkPacket() {
    }

    /** The whole columns of the chunks, each as ChunkDataPacket lays it out. */
    public MapChunkBulkPacket(List<Chunk> chunks) {
        this.chunkX = new int[chunks.size()];
        this.chunkZ = new int[chunks.size()];
        this.sectionMask = new int[chunks.size()];
        this.data = new byte[chunks.size()][];
        for (int i = 0; i < chunks.size(); i++) {
            ChunkDataPacket chunk = new ChunkDataPacket(chunks.get(i), true, 65535);
            this.chunkX[i] = chunk.getChunkX();
            this.chunkZ[i] = chunk.getChunkZ();
            this.sectionMask[i] = chunk.getSectionMask();
            this.data[i] = chunk.getData();
        }
    }

    @Override
    public void read(PacketBuffer buf) {
        int count = buf.readVarInt();
        this.chunkX = new int[count];
        this.chunkZ = new int[count];
        this.sectionMask = new int[count];
        this.data = new byte[count][];
        for (int i = 0; i < count; i++) {
            this.chunkX[i] = buf.readInt();
            this.chunkZ[i] = buf.readInt();
            this.sectionMask[i] = buf.readShort() & 0xFFFF;
            this.data[i] = buf.readByteArray();
        }
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeVarInt(this.chunkX.length);
        for (int i = 0; i < this.chunkX.length; i++) {
            buf.writeInt(this.chunkX[i]);
            buf.writeInt(this.chunkZ[i]);
            buf.writeShort(this.sectionMask[i] & 0xFFFF);
            buf.writeByteArray(this.data[i]);
        }
    }

    @Override
    public void handle(PacketVisitor handler) {
        handler.handle(this);
    }

    public int getChunkCount() {
        return this.chunkX.length;
    }

    public int getChunkX(int index) {
        return this.chunkX[index];
    }

    public int getChunkZ(int index) {
        return this.chunkZ[index];
    }

    public int getSectionMask(int index) {
        return this.sectionMask[index];
    }

    public byte[] getData(int index) {
        return this.data[index];
    }
}
