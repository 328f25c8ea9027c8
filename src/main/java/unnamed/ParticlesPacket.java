package unnamed;

import io.netty.handler.codec.DecoderException;

/**
 * Particles to show: their type, whether they show from far away, the centre, the spread
 * along each axis, the speed, the count and the type's extra arguments.
 */
public class ParticlesPacket implements Packet<PacketVisitor> {

    private int particleId;
    private boolean longDistance;
    private float x;
    private float y;
    private float z;
    private float offsetX;
    private float offsetY;
    private float offsetZ;
    private float speed;
    private int count;
    private int[] arguments;

    public ParticlesPacket() {
    }

    public ParticlesPacket(ParticleType type, boolean longDistance, float x, float y, float z, float offsetX, float offsetY,
            float offsetZ, float speed, int count, int... arguments) {
        this.particleId = type.getParticleID();
        this.longDistance = longDistance;
        this.x = x;
        this.y = y;
        this.z = z;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetZ = offsetZ;
        this.speed = speed;
        this.count = count;
        this.arguments = arguments;
    }

    @Override
    public void read(PacketBuffer buf) {
        this.particleId = buf.readInt();
        this.longDistance = buf.readBoolean();
        this.x = buf.readFloat();
        this.y = buf.readFloat();
        this.z = buf.readFloat();
        this.offsetX = buf.readFloat();
        this.offsetY = buf.readFloat();
        this.offsetZ = buf.readFloat();
        this.speed = buf.readFloat();
        this.count = buf.readInt();
        int length = buf.readVarInt();
        // Each argument takes at least one byte, so a count above what is left cannot be read.
        if (length < 0 || length > buf.readableBytes()) {
            throw new DecoderException("The received particle argument count is invalid (" + length + ", " + buf.readableBytes() + " readable)");
        }
        this.arguments = new int[length];
        for (int i = 0; i < this.arguments.length; i++) {
            this.arguments[i] = buf.readVarInt();
        }
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeInt(this.particleId);
        buf.writeBoolean(this.longDistance);
        buf.writeFloat(this.x);
        buf.writeFloat(this.y);
        buf.writeFloat(this.z);
        buf.writeFloat(this.offsetX);
        buf.writeFloat(this.offsetY);
        buf.writeFloat(this.offsetZ);
        buf.writeFloat(this.speed);
        buf.writeInt(this.count);
        buf.writeVarInt(this.arguments.length);
        for (int argument : this.arguments) {
            buf.writeVarInt(argument);
        }
    }

    @Override
    public void handle(PacketVisitor handler) {
        handler.handle(this);
    }

    public int getParticleId() {
        return this.particleId;
    }

    public boolean isLongDistance() {
        return this.longDistance;
    }

    public float getX() {
        return this.x;
    }

    public float getY() {
        return this.y;
    }

    public float getZ() {
        return this.z;
    }

    public float getOffsetX() {
        return this.offsetX;
    }

    public float getOffsetY() {
        return this.offsetY;
    }

    public float getOffsetZ() {
        return this.offsetZ;
    }

    public float getSpeed() {
        return this.speed;
    }

    public int getCount() {
        return this.count;
    }

    public int[] getArguments() {
        return this.arguments;
    }
}
