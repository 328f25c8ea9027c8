package unnamed;

/**
 * A change of the game's state (rain starts or stops, the game mode changes, the credits
 * roll ...): a state number and a value.
 */
public class GameStatePacket implements Packet<PacketVisitor> {

    private int state;
    private float value;

    public GameStatePacket() {
    }

    public GameStatePacket(int state, float value) {
        this.state = state;
        this.value = value;
    }

    @Override
    public void read(PacketBuffer buf) {
        this.state = buf.readUnsignedByte();
        this.value = buf.readFloat();
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeByte(this.state);
        buf.writeFloat(this.value);
    }

    @Override
    public void handle(PacketVisitor handler) {
        handler.handle(this);
    }

    public int getState() {
        return this.state;
    }

    public float getValue() {
        return this.value;
    }
}
