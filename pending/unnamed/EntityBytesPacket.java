package unnamed;

public class EntityBytesPacket extends EntityPacket {

    public EntityBytesPacket() {
    }

    // firstByte, secondByte, thirdByte and enabled are inherited from EntityPacket
    public EntityBytesPacket(int entityId, byte firstByte, byte secondByte, byte thirdByte, boolean enabled) {
        super(entityId);
        this.firstByte = firstByte;
        this.secondByte = secondByte;
        this.thirdByte = thirdByte;
        this.enabled = enabled;
    }

    @Override
    public void readData(PacketBuffer input) {
        // The superclass fields come first and these four follow in fixed order, so readData and
        // writeData must keep the same sequence.
        super.readData(input);
        firstByte = input.readByte();
        secondByte = input.readByte();
        thirdByte = input.readByte();
        enabled = input.readBoolean();
    }

    @Override
    public void writeData(PacketBuffer output) {
        super.writeData(output);
        output.writeByte(firstByte);
        output.writeByte(secondByte);
        output.writeByte(thirdByte);
        output.writeBoolean(enabled);
    }

    @Override
    public void handle(PacketHandler handler) {
        // This throws ClassCastException unless the handler is an EntityPacketHandler.
        super.handle((EntityPacketHandler) handler);
    }
}
