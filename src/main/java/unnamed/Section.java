/*
 * A packet carrying a chunk's coordinates and a list of block entries. read and write use the same
 * order: two ints for chunk x and z, a varint count, then for each entry a short packed position
 * and a varint state id from Block.placeholderKey.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Section implements Packet<PacketVisitor> {

    ChunkPos size;
    private BlockEntry[] entries;

    public Section() {}

    /**
     * position must hold at least entries values. Each entry's state is read from the palette at
     * its decoded position.
     */
    public Section(int entries, short[] position, Chunk palette) {
        this.size = new ChunkPos(palette.chunkX, palette.chunkZ);
        this.entries = new BlockEntry[entries];

        for(int i = 0; i < this.entries.length; i++) {
            this.entries[i] = new BlockEntry(this, position[i], palette);
        }
    }

    @Override
    public void read(PacketBuffer buf) {
        size = new ChunkPos(buf.readInt(), buf.readInt());
        int length = buf.readVarInt();
        // A negative count is rejected before any entry is read.
        if(length < 0) {
            throw new IllegalStateException("Negative entry count: " + length);
        }
        List<BlockEntry> read = new ArrayList<>();

        for(int i = 0; i < length; i++) {
            read.add(new BlockEntry(this, buf.readShort(), Block.placeholderKey.getById(buf.readVarInt())));
        }
        entries = read.toArray(new BlockEntry[0]);
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeInt(size.x);
        buf.writeInt(size.z);
        buf.writeVarInt(entries.length);

        for(BlockEntry entry : entries) {
            buf.writeShort(entry.getPackedPosition());
            buf.writeVarInt(Block.placeholderKey.getId(entry.getBlockState()));
        }
    }

    @Override
    public void accept(PacketVisitor visitor) {
        visitor.visit(this);
    }

    public BlockEntry[] getEntries() {
        return entries;
    }
}
