package unnamed;

public class PlayerPositionPacket extends PacketBase {

    public PlayerPositionPacket() {

        // Set in both constructors, so a packet created empty for read() is flagged too.
        rotating = true;
    }

    public PlayerPositionPacket(float posX, float posY, boolean onGround) {

        this.posX = posX;
        this.posY = posY;
        this.onGround = onGround;
        rotating = true;
    }

    @Override
    public void read(PacketBuffer buffer) {

        posX = buffer.readFloat();
        posY = buffer.readFloat();
        // The two floats come before the base class fields; write() must keep the same order.
        super.read(buffer);
    }

    @Override
    public void write(PacketBuffer buffer) {

        buffer.writeFloat(posX);
        buffer.writeFloat(posY);
        super.write(buffer);
    }

    @Override
    public void handle(PacketHandler handler) {

        super.handle((ServerPacketListener) handler);
    }
}
