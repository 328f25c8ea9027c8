package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class FloatTag extends NumberTag {

    private float value;

    FloatTag() {
    }

    public FloatTag(float value) {
        this.value = value;
    }

    @Override
    void writeData(DataOutput output) throws IOException {
        output.writeFloat(this.value);
    }

    @Override
    void readData(DataInput input, int depth, SizeTracker sizeTracker) throws IOException {
        sizeTracker.account(32L);
        this.value = input.readFloat();
    }

    @Override
    public byte getTypeId() {
        return 5;
    }

    @Override
    public String toString() {
        return this.value + "f";
    }

    @Override
    public Tag copy() {
        return new FloatTag(this.value);
    }

    @Override
    public boolean equals(Object object) {
        return super.equals(object) && this.value == ((FloatTag) object).value;
    }

    @Override
    public int hashCode() {
        return super.hashCode() ^ Float.floatToIntBits(this.value);
    }

    /** Whole-number reads round down, as a floor. */
    @Override
    public long asLong() {
        return (long) Math.floor(this.value);
    }

    @Override
    public int asInt() {
        return (int) Math.floor(this.value);
    }

    @Override
    public short asShort() {
        return (short) ((int) Math.floor(this.value) & 0xFFFF);
    }

    @Override
    public byte asByte() {
        return (byte) ((int) Math.floor(this.value) & 0xFF);
    }

    @Override
    public double asDouble() {
        return this.value;
    }

    @Override
    public float asFloat() {
        return (float) this.value;
    }
}
