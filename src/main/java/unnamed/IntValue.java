package unnamed;

/**
 * A data type used to store integer values.
 */
public class IntValue implements Packet<ServerPacketHandler> {

    /**
     * The value.
     */
    private int value;

    public IntValue() {
        super();
    }

    /**
     * Constructs a new {@code IntValue} instance with
     * the given value.
     *
     * @param value the value
     */
    public IntValue(int value) {
        this.value = value;
    }

    @Override
    public void accept(ServerPacketHandler visitor) {
        visitor.visit(this);
    }

    @Override
    public void readFrom(PacketBuffer stream) {
        // This must mirror writeTo, which writes the value as a VarInt.
        this.value = stream.readVarInt();
    }

    @Override
    public void writeTo(PacketBuffer stream) {
        stream.writeVarInt(value);
    }

    /**
     * Gets the value.
     * @return the value
     */
    public int getValue() {
        return value;
    }
}
