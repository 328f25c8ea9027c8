package unnamed;

/**
 * The player's experience: the bar (0 to 1), the level and the total.
 */
public class SetExperiencePacket implements Packet<PacketVisitor> {

    private float bar;
    private int level;
    private int total;

    public SetExperiencePacket() {
    }

    public SetExperiencePacket(float bar, int level, int total) {
        this.bar = bar;
        this.level = level;
        this.total = total;
    }

    @Override
    public void read(PacketBuffer buf) {
        this.bar = buf.readFloat();
        this.level = buf.readVarInt();
        this.total = buf.readVarInt();
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeFloat(this.bar);
        buf.writeVarInt(this.level);
        buf.writeVarInt(this.total);
    }

    @Override
    public void handle(PacketVisitor handler) {
        handler.handle(this);
    }

    public float getBar() {
        return this.bar;
    }

    public int getLevel() {
        return this.level;
    }

    public int getTotal() {
        return this.total;
    }
}
