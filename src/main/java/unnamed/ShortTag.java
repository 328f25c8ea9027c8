package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class ShortTag extends RecipeSettings {

    private short value;

    ShortTag() {
    }

    public ShortTag(short value) {
        this.value = value;
    }

    @Override
    void writeData(DataOutput output) throws IOException {
        output.writeShort(this.value);
    }

    @Override
    void readData(DataInput input, int depth, SizeTracker sizeTracker) throws IOException {
        sizeTracker.account(16L);
        this.value = input.readShort();
    }

    @Override
    public byte getTypeId() {
        return 2;
    }

    @Override
    public String toString() {
        return this.value + "s";
    }

    @Override
    public Tag copy() {
        return new ShortTag(this.value);
    }

    @Override
    public boolean equals(Object object) {
        return super.equals(object) && this.value == ((ShortTag) object).value;
    }

    @Override
    public int hashCode() {
        return super.hashCode() ^ this.value;
    }

    public short value() {
        return this.value;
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
        return this.value;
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
