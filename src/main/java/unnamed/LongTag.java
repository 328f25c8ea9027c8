package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class LongTag extends RecipeSettings {

    private long value;

    LongTag() {
    }

    public LongTag(long value) {
        this.value = value;
    }

    @Override
    void writeData(DataOutput output) throws IOException {
        output.writeLong(this.value);
    }

    @Override
    void readData(DataInput input, int depth, SizeTracker sizeTracker) throws IOException {
        sizeTracker.account(64L);
        this.value = input.readLong();
    }

    @Override
    public byte getTypeId() {
        return 4;
    }

    @Override
    public String toString() {
        return this.value + "L";
    }

    @Override
    public Tag copy() {
        return new LongTag(this.value);
    }

    @Override
    public boolean equals(Object object) {
        return super.equals(object) && this.value == ((LongTag) object).value;
    }

    @Override
    public int hashCode() {
        return super.hashCode() ^ (int) (this.value ^ this.value >>> 32);
    }

    @Override
    public long getTicks() {
        return this.value;
    }

    @Override
    public int getCount() {
        return (int) this.value;
    }

    @Override
    public short getDelay() {
        return (short) this.value;
    }

    @Override
    public byte getMode() {
        return (byte) this.value;
    }

    @Override
    public double getScale() {
        return this.value;
    }

    @Override
    public float getWeight() {
        return this.value;
    }
}
