/*
 * Carries an unsigned byte, a short and a boolean, and read and write handle them in the same
 * order, which must stay matched. Handling goes to a PacketVisitor, and the generic accept casts
 * its handler to that type.
 */
package unnamed;

public class ByteShortFlagPacket implements Packet {

    private int byteValue;
    private short shortValue;
    private boolean flag;

    public ByteShortFlagPacket() {
    }

    public ByteShortFlagPacket(int byteValue, short shortValue, boolean flag) {
        this.byteValue = byteValue;
        this.shortValue = shortValue;
        this.flag = flag;
    }

    public void accept(PacketVisitor visitor) {
        visitor.handle(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void read(PacketBuffer input) {
        // The byte is read unsigned and kept in an int, so a wire value of 0xFF becomes 255, not
        // -1.
        byteValue = input.readUnsignedByte();
        shortValue = input.readShort();
        flag = input.readBoolean();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(PacketBuffer output) {
        output.writeByte(byteValue);
        output.writeShort(shortValue);
        output.writeBoolean(flag);
    }

    public int getByteValue() {
        return byteValue;
    }

    public short getShortValue() {
        return shortValue;
    }

    public boolean getFlag() {
        return flag;
    }

    // Routes the generic handler to the client-side overload.
    @Override
    public void accept(PacketHandler visitor) {
        // A handler that is not a PacketVisitor makes this cast throw ClassCastException.
        accept((PacketVisitor) visitor);
    }
}
