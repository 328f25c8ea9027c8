/*
 * Carries a player's ability state: four booleans packed into one byte, then two floats, taken
 * from a PlayerAbilities object or filled by readData. writeData and readData use the same layout,
 * so the bit positions and the field order must change together in both. handle passes the packet
 * on to the handler as a visitor.
 */
package unnamed;

public class AbilitiesPacket implements Packet {

    private boolean flag0;
    private boolean flag1;
    private boolean flag2;
    private boolean flag3;
    private float offsetX;
    private float offsetY;

    public AbilitiesPacket() {
    }

    /**
     * Invulnerable, flying, may-fly and creative mode go to flags 0 to 3 in that order, which
     * fixes their bits 1, 2, 4 and 8 on the wire.
     */
    public AbilitiesPacket(PlayerAbilities abilities) {
        setFlag0(abilities.invulnerable);
        setFlag1(abilities.isFlying);
        setFlag2(abilities.mayfly);
        setFlag3(abilities.isCreativeMode);
        setOffsetX(abilities.getFlySpeed());
        setOffsetY(abilities.getWalkSpeed());
    }

    @Override
    public void readData(PacketBuffer input) {
        byte readByte = input.readByte();
        // Each mask tests one low bit, so bits above the fourth are ignored and the byte's sign
        // has no effect.
        setFlag0((readByte & 1) > 0);
        setFlag1((readByte & 2) > 0);
        setFlag2((readByte & 4) > 0);
        setFlag3((readByte & 8) > 0);
        setOffsetX(input.readFloat());
        setOffsetY(input.readFloat());
    }

    @Override
    public void writeData(PacketBuffer output) {
        // With only flag0 and flag2 set, b becomes 1 | 4 = 5, and readData turns that back into
        // the same two flags.
        byte b = 0;
        if (isFlag0()) {
            b |= 0x1;
        }
        if (isFlag1()) {
            b |= 0x2;
        }
        if (isFlag2()) {
            b |= 0x4;
        }
        if (isFlag3()) {
            b |= 0x8;
        }
        output.writeByte(b);
        output.writeFloat(offsetX);
        output.writeFloat(offsetY);
    }

    public void accept(PacketVisitor visitor) {
        visitor.accept(this);
    }

    public boolean isFlag0() {
        return flag0;
    }

    public void setFlag0(boolean flag0) {
        this.flag0 = flag0;
    }

    public boolean isFlag1() {
        return flag1;
    }

    public void setFlag1(boolean flag1) {
        this.flag1 = flag1;
    }

    public boolean isFlag2() {
        return flag2;
    }

    public void setFlag2(boolean flag2) {
        this.flag2 = flag2;
    }

    public boolean isFlag3() {
        return flag3;
    }

    public void setFlag3(boolean flag3) {
        this.flag3 = flag3;
    }

    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }

    @Override
    public void handle(PacketHandler handler) {
        // The handler must also be a PacketVisitor, or the cast throws ClassCastException.
        accept((PacketVisitor) handler);
    }

    /** The flying speed. */
    public float getOffsetX() {
        return offsetX;
    }

    /** The walking speed. */
    public float getOffsetY() {
        return offsetY;
    }
}
