package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class DoubleTag extends RecipeSettings {

    private double value;

    DoubleTag() {
    }

    public DoubleTag(double value) {
        this.value = value;
    }

    @Override
    void writeData(DataOutput output) throws IOException {
        output.writeDouble(this.value);
    }

    @Override
    void readData(DataInput input, int depth, SizeTracker sizeTracker) throws IOException {
        sizeTracker.account(64L);
        this.value = input.readDouble();
    }

    @Override
    public byte getTypeId() {
        return 6;
    }

    @Override
    public String toString() {
        return this.value + "d";
    }

    @Override
    public Tag copy() {
        return new DoubleTag(this.value);
    }

    @Override
    public boolean equals(Object object) {
        return super.equals(object) && this.value == ((DoubleTag) object).value;
    }

    @Override
    public int hashCode() {
        return super.hashCode() ^ Double.hashCode(this.value);
    }

    /** Whole-number reads round down, as a floor. */
    @Override
    public long getTicks() {
        return (long) Math.floor(this.value);
    }

    @Override
    public int getCount() {
        return (int) Math.floor(this.value);
    }

    @Override
    public short getDelay() {
        return (short) ((int) Math.floor(this.value) & 0xFFFF);
    }

    @Override
    public byte getMode() {
        return (byte) ((int) Math.floor(this.value) & 0xFF);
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
