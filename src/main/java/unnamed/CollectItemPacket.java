package unnamed;

/**
 * An entity picks up an item (or an arrow or an orb): the picked-up entity and the
 * collector.
 */
public class CollectItemPacket implements Packet<PacketVisitor> {

    private int collectedId;
    private int collectorId;

    public CollectItemPacket() {
    }

    public CollectItemPacket(int collectedId, int collectorId) {
        this.collectedId = collectedId;
        this.collectorId = collectorId;
    }

    @Override
    public void read(PacketBuffer buf) {
        this.collectedId = buf.readVarInt();
        this.collectorId = buf.readVarInt();
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeVarInt(this.collectedId);
        buf.writeVarInt(this.collectorId);
    }

    @Override
    public void handle(PacketVisitor handler) {
        handler.handle(this);
    }

    public int getCollectedId() {
        return this.collectedId;
    }

    public int getCollectorId() {
        return this.collectorId;
    }
}
