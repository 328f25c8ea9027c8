/*
 * Carries two floats, kept in the inherited width and height fields, plus an on-ground flag in
 * enabled; both constructors set dirty to true.
 */
package unnamed;

public class PlayerPositionPacket extends Region {

    public PlayerPositionPacket() {

        dirty = true;
    }

    public PlayerPositionPacket(float posX, float posY, boolean onGround) {

        this.width = posX;
        this.height = posY;
        this.enabled = onGround;
        dirty = true;
    }

    @Override
    public void read(PacketBuffer buffer) {

        // Reads the floats in the order write sends them, then lets Region read the rest.
        width = buffer.readFloat();
        height = buffer.readFloat();
        super.read(buffer);
    }

    @Override
    public void write(PacketBuffer buffer) {

        buffer.writeFloat(width);
        buffer.writeFloat(height);
        super.write(buffer);
    }

    @Override
    public void handle(ServerPacketHandler handler) {

        super.handle((ServerPacketHandler) handler);
    }
}
