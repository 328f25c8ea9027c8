/*
 * Carries a digging action, a block position and a direction, written in that order with the
 * direction as one byte id. Receivers get it through a ServerPacketHandler, which handle obtains
 * by casting.
 */
package unnamed;

public class TargetSourcePacket implements Packet {

    public BlockPos source;
    private Direction extra;
    public DiggingAction target;

    public TargetSourcePacket() {
    }

    public TargetSourcePacket(DiggingAction target, BlockPos source, Direction extra) {
        this.target = target;
        this.source = source;
        this.extra = extra;
    }

    @Override
    public void readData(PacketBuffer input) {
        target = (DiggingAction) input.readValue(DiggingAction.class);
        source = input.readSource();
        // This unsigned byte matches the single byte that writeData writes from getId, and
        // Direction.byId maps it back to a direction.
        extra = Direction.byId(input.readUnsignedByte());
    }

    @Override
    public void writeData(PacketBuffer output) {
        output.writeValue(target);
        output.writeSource(source);
        output.writeByte(extra.getId());
    }

    public void accept(ServerPacketHandler visitor) {
        visitor.accept(this);
    }

    public BlockPos getSource() {
        return source;
    }

    public Direction getExtra() {
        return extra;
    }

    public DiggingAction getTarget() {
        return target;
    }

    @Override
    public void handle(PacketHandler handler) {
        accept((ServerPacketHandler) handler);
    }
}
