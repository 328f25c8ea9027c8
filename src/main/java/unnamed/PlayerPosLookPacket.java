package unnamed;

import java.util.Set;

/**
 * Wire order is three doubles, two floats, then one unsigned byte for the tag set.
 */
public class PlayerPosLookPacket implements Packet {
    public double vecX;
    public double vecY;
    public double vecZ;
    public float radius;
    public float height;
    private Set tags;

    public PlayerPosLookPacket() {
    }

    public PlayerPosLookPacket(double vecX, double vecY, double vecZ, float radius, float height, Set tags) {
        this.vecX = vecX;
        this.vecY = vecY;
        this.vecZ = vecZ;
        this.radius = radius;
        this.height = height;
        // Stores the given set itself, not a copy.
        this.tags = tags;
    }

    @Override
    public void readFrom(PacketBuffer buf) {
        this.vecX = buf.readDouble();
        this.vecY = buf.readDouble();
        this.vecZ = buf.readDouble();
        this.radius = buf.readFloat();
        this.height = buf.readFloat();
        // Tags travel as a single TagSet id, so only sets TagSet can map to an id survive the
        // trip.
        this.tags = TagSet.byId(buf.readUnsignedByte());
    }

    /**
     * Writes whatever the public fields hold at call time, since they can be changed directly.
     */
    @Override
    public void writeTo(PacketBuffer buf) {
        buf.writeDouble(this.vecX);
        buf.writeDouble(this.vecY);
        buf.writeDouble(this.vecZ);
        buf.writeFloat(this.radius);
        buf.writeFloat(this.height);
        buf.writeByte(TagSet.getId(this.tags));
    }

    public void accept(PacketVisitor visitor) {
        visitor.visit(this);
    }

    public double getVecX() {
        return vecX;
    }

    public double getVecY() {
        return vecY;
    }

    public double getVecZ() {
        return vecZ;
    }

    public float getRadius() {
        return radius;
    }

    public float getHeight() {
        return height;
    }

    public Set getTags() {
        return tags;
    }

    @Override
    public void processPacket(PacketHandler listener) {
        accept((PacketVisitor) listener);
    }
}
