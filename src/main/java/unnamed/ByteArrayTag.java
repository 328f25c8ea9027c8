/*
 * Holds a byte array that is written as a 4-byte length followed by the raw bytes. Reading checks
 * that length and charges 8 per element to the size tracker before it allocates the array. copy
 * duplicates the array, while getData returns the field itself.
 */
package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class ByteArrayTag extends Tag {

    private byte[] data;

    ByteArrayTag() {
    }

    public ByteArrayTag(byte[] data) {
        this.data = data;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    void write(DataOutput output) throws IOException {
        output.writeInt(data.length);
        output.write(data);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    void read(DataInput input, int i, SizeTracker accounter) throws IOException {
        int read = input.readInt();
        // Rejecting lengths above MAX_VALUE / 8 keeps the 8 * read charge below within int. For
        // example, 268435455 passes and is charged 2147483640.
        if (read < 0 || read > Integer.MAX_VALUE / 8) {
            throw new IOException("Invalid byte array length: " + read);
        }
        accounter.account(8 * read);
        // readFully fills the array completely, so a stream shorter than the declared length fails
        // here instead of leaving trailing zeros.
        data = new byte[read];
        input.readFully(data);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public byte getId() {
        return 0x07;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return "[" + data.length + " bytes]";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Tag copy() {
        byte[] newData = new byte[data.length];
        System.arraycopy(data, 0, newData, 0, data.length);

        return new ByteArrayTag(newData);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object o) {
        if (super.equals(o)) {
            return Arrays.equals(data, ((ByteArrayTag) o).data);
        }
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        return super.hashCode() ^ Arrays.hashCode(data);
    }

    public byte[] getData() {
        return data;
    }
}
