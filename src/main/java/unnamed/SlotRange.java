/*
 * Packet carrying a slot number and two values, low and high. The slot goes as one byte and comes
 * back unsigned, from 0 to 255, while low and high go as signed 16-bit shorts. read and write use
 * the same order: slot, low, high.
 */
package unnamed;

public class SlotRange implements Packet<PacketVisitor> {
    private int slot;
    private int low;
    private int high;

    public SlotRange() {
    }

    public SlotRange(int slot, int low, int high) {
        this.slot = slot;
        this.low = low;
        this.high = high;
    }

    @Override
    public void accept(PacketVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public void read(PacketBuffer buf) {
        this.slot = buf.readUnsignedByte();
        this.low = buf.readShort();
        this.high = buf.readShort();
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeByte(this.slot);
        buf.writeShort(this.low);
        buf.writeShort(this.high);
    }

    public int getSlot() {
        return this.slot;
    }

    public int getLow() {
        return this.low;
    }

    public int getHigh() {
        return this.high;
    }
}
