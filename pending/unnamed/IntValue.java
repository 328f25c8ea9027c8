package unnamed;

/**
 * A data type used to store integer values.
 */
public class IntValue implements Codec<Visitor> {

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
    public void accept(Visitor visitor) {
        visitor.visit(this);
    }

    @Override
    public void readFrom(DataStream stream) {
        this.value = stream.readVarInt();
    }

    @Override
    public void writeTo(DataStream stream) {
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
