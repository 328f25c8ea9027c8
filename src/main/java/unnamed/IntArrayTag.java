/*
 * Holds an int array as a tag, written as a 4-byte length followed by each element as a 4-byte
 * int. readData checks the length and reports the size in bits to a SizeTracker before it
 * allocates. copy, equals and hashCode all work on the array's contents.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class IntArrayTag extends Tag {

    private int[] values;

    IntArrayTag() {
    }

    public IntArrayTag(int[] values) {
        this.values = values;
    }

    @Override
    void writeData(DataOutput output) throws IOException {
        output.writeInt(values.length);
        for (int i = 0; i < values.length; i++) {
            output.writeInt(values[i]);
        }
    }

    @Override
    void readData(DataInput input, int i, SizeTracker accounter) throws IOException {
        int readInt = input.readInt();
        // The upper bound keeps 32 * readInt from overflowing. The largest accepted length,
        // 67108863, gives 2147483616 bits, which still fits in an int.
        if (readInt < 0 || readInt > Integer.MAX_VALUE / 32) {
            throw new IOException("Invalid int array length: " + readInt);
        }
        // 32 bits per element
        accounter.account(32 * readInt);
        this.values = new int[readInt];
        for (int j = 0; j < readInt; j++) {
            values[j] = input.readInt();
        }
    }

    @Override
    public byte getTypeId() {
        return 11;
    }

    @Override
    public String toString() {
        String s = "[";
        for (int i : values) {
            s += i + ",";
        }
        return s + "]";
    }

    @Override
    public Tag copy() {
        // The copy gets its own storage, so changes to one tag do not show in the other.
        int[] newInts = new int[values.length];
        System.arraycopy(values, 0, newInts, 0, values.length);
        return new IntArrayTag(newInts);
    }

    @Override
    public boolean equals(Object o) {
        // super.equals must pass before the cast, and then the arrays are compared element by
        // element.
        return super.equals(o) ? Arrays.equals(values, ((IntArrayTag) o).values) : false;
    }

    @Override
    public int hashCode() {
        return super.hashCode() ^ Arrays.hashCode(values);
    }

    public int[] getValues() {
        // This returns the backing array itself, so a caller's changes alter this tag.
        return values;
    }

}
