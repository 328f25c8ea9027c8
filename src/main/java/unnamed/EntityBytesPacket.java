/*
 * Adds three byte fields and a visibility boolean after the superclass payload. Both read and
 * write call super first, so the inherited fields stay at the front and the two directions stay
 * symmetric.
 */
package unnamed;

public class EntityBytesPacket extends EntityMovePacket {

    public EntityBytesPacket() {
    }

    // firstByte, secondByte, thirdByte and enabled are inherited from EntityPacket
    public EntityBytesPacket(int entityId, byte firstByte, byte secondByte, byte thirdByte, boolean enabled) {
        super(entityId);
        this.facing = firstByte;
        this.layer = secondByte;
        this.light = thirdByte;
        this.visible = enabled;
    }

    @Override
    public void readData(PacketBuffer input) {
        // Super must run first because writeData puts the inherited fields before these four. Any
        // other order would assign the bytes to the wrong fields.
        super.readData(input);
        facing = input.readByte();
        layer = input.readByte();
        light = input.readByte();
        visible = input.readBoolean();
    }

    @Override
    public void writeData(PacketBuffer output) {
        super.writeData(output);
        output.writeByte(facing);
        output.writeByte(layer);
        output.writeByte(light);
        output.writeBoolean(visible);
    }

    @Override
    public void handle(PacketVisitor handler) {
        super.handle((PacketVisitor) handler);
    }
}
