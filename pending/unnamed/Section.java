package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Wire order: width, height, varint count, then per entry a short position and a varint state id;
 * read and write must agree.
 */
public class Section implements BufferSerializable<SectionVisitor> {

    Size size;
    private BlockEntry[] entries;

    /**
     * Size and entries stay null until read runs.
     */
    public Section() {}

    public Section(int entries, short[] position, Palette palette) {
        // Must precede building entries, whose palette constructor reads size through getPosition.
        this.size = new Size(palette.width, palette.height);
        this.entries = new BlockEntry[entries];

        for(int i = 0; i < this.entries.length; i++) {
            this.entries[i] = new BlockEntry(this, position[i], palette);
        }
    }

    @Override
    public void read(PacketBuffer buf) {
        size = new Size(buf.readInt(), buf.readInt());
        int length = buf.readVarInt();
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
        buf.writeInt(size.width);
        buf.writeInt(size.height);
        buf.writeVarInt(entries.length);

        for(BlockEntry entry : entries) {
            buf.writeShort(entry.getPackedPosition());
            buf.writeVarInt(Block.placeholderKey.getId(entry.getBlockState()));
        }
    }

    @Override
    public void accept(SectionVisitor visitor) {
        visitor.visit(this);
    }

    public BlockEntry[] getEntries() {
        return entries;
    }
}
