/*
 * Packet carrying an entity's velocity as three fixed-point integers, sent as shorts after a
 * varint id. The double constructor clamps and scales each component. read and write move the
 * already-scaled values, so the getters return scaled units, not raw motion.
 */
package unnamed;

public class EntityVelocityPacket implements Packet {
    public int entityId;
    public int motionX;
    public int motionY;
    public int motionZ;

    public EntityVelocityPacket() {
    }

    public EntityVelocityPacket(Entity entity) {
        // Delegates to the clamping constructor with the entity's current motion values.
        this(entity.getEntityId(), entity.motionX, entity.motionY, entity.motionZ);
    }

    public EntityVelocityPacket(int id, double x, double y, double z) {
        this.entityId = id;
        // Clamp each component to [-lim, lim] before scaling to fixed point
        double lim = 3.9D;
        if (x < -lim) {
            x = -lim;
        }

        if (y < -lim) {
            y = -lim;
        }

        if (z < -lim) {
            z = -lim;
        }

        if (x > lim) {
            x = lim;
        }

        if (y > lim) {
            y = lim;
        }

        if (z > lim) {
            z = lim;
        }

        // Scaling by 8000 after clamping to 3.9 keeps the result within ±31200, inside a short's
        // range. For example, 0.25 becomes 2000, and 5.0 is clamped to 3.9 and becomes 31200. The
        // int cast truncates toward zero, so -0.00001 becomes 0.
        this.motionX = (int) (x * 8000.0D);
        this.motionY = (int) (y * 8000.0D);
        this.motionZ = (int) (z * 8000.0D);
    }

    @Override
    public void read(PacketBuffer buffer) {
        this.entityId = buffer.readVarInt();
        this.motionX = buffer.readShort();
        this.motionY = buffer.readShort();
        this.motionZ = buffer.readShort();
    }

    @Override
    public void write(PacketBuffer buffer) {
        buffer.writeVarInt(this.entityId);
        buffer.writeShort(this.motionX);
        buffer.writeShort(this.motionY);
        buffer.writeShort(this.motionZ);
    }

    public void handle(PacketVisitor handler) {
        handler.handle(this);
    }

    public int getEntityId() {
        return this.entityId;
    }

    public int getMotionX() {
        return this.motionX;
    }

    public int getMotionY() {
        return this.motionY;
    }

    public int getMotionZ() {
        return this.motionZ;
    }

    // Generic entry point; forwards to the client-side handler overload
    @Override
    public void handle(PacketHandler handler) {
        handle((PacketVisitor) handler);
    }
}
