/*
 * Carries a Painting's entity id, hanging position, facing and motive title, in fields named type,
 * text, action and title. write sends them as a VarInt, a string, a block position and one facing
 * byte, and read takes them back in that same order.
 */
package unnamed;

public class TitlePacket implements Packet {

    private int type;

    private Direction action;

    private BlockPos text;

    private String title;

    public TitlePacket() {

    }

    public TitlePacket(Painting holder) {

        this.type = holder.getEntityId();
        this.text = holder.getHangingPosition();
        this.action = holder.facing;
        this.title = holder.motive.title;
    }

    @Override
    public void read(PacketBuffer buffer) {

        type = buffer.readVarInt();
        // The incoming title is capped at TitleLimits.MAX_LENGTH.
        title = buffer.readString(TitleLimits.MAX_LENGTH);
        text = buffer.readBlockPos();
        action = Direction.byId(buffer.readUnsignedByte());
    }

    @Override
    public void write(PacketBuffer buffer) {

        buffer.writeVarInt(type);
        buffer.writeString(title);
        buffer.writeBlockPos(text);
        buffer.writeByte(action.getId());
    }

    public void handle(PacketVisitor listener) {

        listener.handle(this);
    }

    public int getType() {
        return type;
    }

    public BlockPos getText() {
        return text;
    }

    public Direction getAction() {
        return action;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void handle(PacketHandler handler) {
        // The cast needs the handler to be a PacketVisitor, otherwise a ClassCastException is
        // thrown.
        handle((PacketVisitor) handler);
    }
}
