package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * An explosion: its centre and strength, the positions of the blocks it destroyed (as
 * offsets from the centre, a byte each) and the push it gives the player.
 */
public class ExplosionPacket implements Packet<PacketVisitor> {

    private double x;
    private double y;
    private double z;
    private float strength;
    private List<BlockPos> affectedBlocks;
    private float motionX;
    private float motionY;
    private float motionZ;

    public ExplosionPacket() {
    }

    /** The explosion as one player is sent it: motion is the push it gives that player, or null. */
    public ExplosionPacket(double x, double y, double z, float strength, List<BlockPos> affectedBlocks, Vec3 motion) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.strength = strength;
        this.affectedBlocks = new ArrayList<BlockPos>(affectedBlocks);
        if (motion != null) {
            this.motionX = (float) motion.x;
            this.motionY = (float) motion.y;
            this.motionZ = (float) motion.z;
        }
    }

    @Override
    public void read(PacketBuffer buf) {
        this.x = buf.readDouble();
        this.y = buf.readDouble();
        this.z = buf.readDouble();
        this.strength = buf.readFloat();
        int count = buf.readInt();
        this.affectedBlocks = new ArrayList<BlockPos>(count);
        int cx = (int) this.x;
        int cy = (int) this.y;
        int cz = (int) this.z;
        for (int i = 0; i < count; i++) {
            this.affectedBlocks.add(new BlockPos(buf.readByte() + cx, buf.readByte() + cy, buf.readByte() + cz));
        }
        this.motionX = buf.readFloat();
        this.motionY = buf.readFloat();
        this.motionZ = buf.readFloat();
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeDouble(this.x);
        buf.writeDouble(this.y);
        buf.writeDouble(this.z);
        buf.writeFloat(this.strength);
        buf.writeInt(this.affectedBlocks.size());
        int cx = (int) this.x;
        int cy = (int) this.y;
        int cz = (int) this.z;
        for (BlockPos pos : this.affectedBlocks) {
            buf.writeByte(pos.getX() - cx);
            buf.writeByte(pos.getY() - cy);
            buf.writeByte(pos.getZ() - cz);
        }
        buf.writeFloat(this.motionX);
        buf.writeFloat(this.motionY);
        buf.writeFloat(this.motionZ);
    }

    @Override
    public void handle(PacketVisitor handler) {
        handler.handle(this);
    }

    public double getX() {
        return this.x;
    }

    public double getY() {
        return this.y;
    }

    public double getZ() {
        return this.z;
    }

    public float getStrength() {
        return this.strength;
    }

    public List<BlockPos> getAffectedBlocks() {
        return this.affectedBlocks;
    }

    public float getMotionX() {
        return this.motionX;
    }

    public float getMotionY() {
        return this.motionY;
    }

    public float getMotionZ() {
        return this.motionZ;
    }
}
