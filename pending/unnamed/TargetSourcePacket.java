package unnamed;

public class TargetSourcePacket implements Packet {

    public Source source;
    private Extra extra;
    public Target target;

    public TargetSourcePacket() {
    }

    public TargetSourcePacket(Target target, Source source, Extra extra) {
        this.target = target;
        this.source = source;
        this.extra = extra;
    }

    @Override
    public void readData(PacketBuffer input) {
        // Fields are read as target, source, extra, the same order writeData uses.
        target = (Target) input.readValue(Target.class);
        source = input.readSource();
        extra = Extra.byId(input.readUnsignedByte());
    }

    @Override
    public void writeData(PacketBuffer output) {
        output.writeValue(target);
        output.writeSource(source);
        // The id is read back unsigned, so only ids from 0 to 255 round-trip unchanged.
        output.writeByte(extra.getId());
    }

    public void accept(PlayPacketHandler visitor) {
        visitor.accept(this);
    }

    public Source getSource() {
        return source;
    }

    public Extra getExtra() {
        return extra;
    }

    public Target getTarget() {
        return target;
    }

    @Override
    public void handle(PacketHandler handler) {
        accept((PlayPacketHandler) handler);
    }
}
