/*
 * Holds one signed byte as a tag. It writes and reads that byte, reports type id 1, and prints the
 * value with a trailing "b". The numeric getters return the same value, widened or cast.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class ByteTag extends RecipeSettings {

    /** The byte value of the tag. */
    private byte value;

    ByteTag() {
    }

    public ByteTag(final byte value) {
        this.value = value;
    }

    @Override
    void writeData(final DataOutput output) throws IOException {
        output.writeByte(this.value);
    }

    @Override
    void readData(final DataInput input, final int depth, final SizeTracker sizeTracker) throws IOException {
        // Passes a fixed 8 to the size tracker before reading, even though only one byte is
        // consumed.
        sizeTracker.accountBytes(8L);
        this.value = input.readByte();
    }

    @Override
    public byte getTypeId() {
        return 1;
    }

    @Override
    public String toString() {
        return String.valueOf(this.value) + "b";
    }

    @Override
    public Tag copy() {
        return new ByteTag(this.value);
    }

    @Override
    public boolean equals(final Object object) {
        if (super.equals(object)) {
            final ByteTag tag = (ByteTag) object;
            return this.value == tag.value;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The byte is sign-extended before the XOR. For a value of -1 it widens to 0xFFFFFFFF,
        // which flips every bit of the parent hash.
        return super.hashCode() ^ this.value;
    }

    @Override
    public long getTicks() {
        return this.value;
    }

    @Override
    public int getCount() {
        return this.value;
    }

    @Override
    public short getDelay() {
        return (short) this.value;
    }

    @Override
    public byte getMode() {
        return this.value;
    }

    @Override
    public double getScale() {
        return this.value;
    }

    @Override
    public float getWeight() {
        return (float) this.value;
    }

}
