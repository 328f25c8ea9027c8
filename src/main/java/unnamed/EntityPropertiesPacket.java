package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The attribute values of an entity (movement speed, maximum health ...), each a name and
 * its base value.
 */
public class EntityPropertiesPacket implements Packet<PacketVisitor> {

    private int entityId;
    private Map<String, Double> properties;

    public EntityPropertiesPacket() {
    }

    @Override
    public void read(PacketBuffer buf) {
        this.entityId = buf.readVarInt();
        int count = buf.readInt();
        this.properties = new LinkedHashMap<String, Double>();
        for (int i = 0; i < count; i++) {
            this.properties.put(buf.readString(64), buf.readDouble());
        }
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeVarInt(this.entityId);
        buf.writeInt(this.properties.size());
        for (Map.Entry<String, Double> property : this.properties.entrySet()) {
            buf.writeString(property.getKey());
            buf.writeDouble(property.getValue());
        }
    }

    @Override
    public void handle(PacketVisitor handler) {
        handler.handle(this);
    }

    public int getEntityId() {
        return this.entityId;
    }

    public Map<String, Double> getProperties() {
        return this.properties;
    }
}
