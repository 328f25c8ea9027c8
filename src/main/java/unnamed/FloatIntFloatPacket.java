/*
 * Carries a float, an int and a float, read and written in that fixed order. Handling goes to a
 * PacketVisitor through the overload, and the generic accept casts its handler to that type.
 */
package unnamed;

public class FloatIntFloatPacket implements Packet {

    private float firstFloat;
    private int intValue;
    private float secondFloat;

    public FloatIntFloatPacket() {
    }

    public FloatIntFloatPacket(float firstFloat, int intValue, float secondFloat) {
        this.firstFloat = firstFloat;
        this.intValue = intValue;
        this.secondFloat = secondFloat;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void read(PacketBuffer input) {
        firstFloat = input.readFloat();
        // The middle int travels as a VarInt, so its encoded width depends on its value, unlike
        // the fixed-width floats around it.
        intValue = input.readVarInt();
        secondFloat = input.readFloat();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void write(PacketBuffer output) {
        output.writeFloat(firstFloat);
        output.writeVarInt(intValue);
        output.writeFloat(secondFloat);
    }

    public void accept(PacketVisitor visitor) {
        visitor.handle(this);
    }

    public float getFirstFloat() {
        return firstFloat;
    }

    public int getIntValue() {
        return intValue;
    }

    public float getSecondFloat() {
        return secondFloat;
    }

    // Routes the generic handler to the client-side overload.
    @Override
    public void accept(PacketHandler visitor) {
        // A handler that is not a PacketVisitor makes this cast throw ClassCastException.
        accept((PacketVisitor) visitor);
    }
}
