/*
 * Carries x, y and z as doubles plus an on-ground flag stored in the inherited enabled field; both
 * constructors set active to true.
 */
package unnamed;

public class PlayerPosPacket extends Region {

    public PlayerPosPacket() {

        active = true;
    }

    public PlayerPosPacket(double x, double y, double z, boolean onGround) {

        this.x = x;
        this.y = y;
        this.z = z;
        this.enabled = onGround;
        active = true;
    }

    @Override
    public void read(PacketBuffer buffer) {

        // The three doubles come first, in the same order write uses, before Region reads its own
        // data.
        x = buffer.readDouble();
        y = buffer.readDouble();
        z = buffer.readDouble();
        super.read(buffer);
    }

    @Override
    public void write(PacketBuffer buffer) {

        buffer.writeDouble(x);
        buffer.writeDouble(y);
        buffer.writeDouble(z);
        super.write(buffer);
    }

    @Override
    public void handle(ServerPacketHandler handler) {

        super.handle((ServerPacketHandler) handler);
    }

}
