package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Base of the named-tag tree: every tag has a type id, writes its payload and reads it back.
 * The tag classes spell their hooks differently (writeData / write / writeContent, readData /
 * read / readContent, getTypeId / getId); each tag overrides one spelling and the base ones
 * call round to it.
 */
public abstract class Tag {

    /** Makes an empty tag of the given type id, ready for its payload to be read. */
    public static Tag create(byte type) {
        switch (type) {
            case 0:
                return new EndTag();
            case 1:
                return new ByteTag();
            case 2:
                return new ShortTag();
            case 3:
                return new IntTag();
            case 4:
                return new LongTag();
            case 5:
                return new FloatTag();
            case 6:
                return new DoubleTag();
            case 7:
                return new ByteArrayTag();
            case 8:
                return new StringTag();
            case 9:
                return new ListTag();
            case 10:
                return new NbtCompound();
            case 11:
                return new IntArrayTag();
            default:
                return null;
        }
    }

    void writeData(DataOutput output) throws IOException {
        write(output);
    }

    void write(DataOutput output) throws IOException {
        writeContent(output);
    }

    void writeContent(DataOutput output) throws IOException {
        writeData(output);
    }

    void readData(DataInput input, int depth, SizeTracker sizeTracker) throws IOException {
        read(input, depth, sizeTracker);
    }

    void read(DataInput input, int depth, SizeTracker sizeTracker) throws IOException {
        readContent(input, depth, sizeTracker);
    }

    void readContent(DataInput input, int depth, SizeTracker sizeTracker) throws IOException {
        readData(input, depth, sizeTracker);
    }

    public byte getTypeId() {
        return getId();
    }

    public byte getId() {
        return getTypeId();
    }

    public abstract Tag copy();

    public boolean isEmpty() {
        return false;
    }

    /** The tag's text: a string tag's value, any other tag's toString. */
    public String asString() {
        return toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Tag && getTypeId() == ((Tag) o).getTypeId();
    }

    @Override
    public int hashCode() {
        return getTypeId();
    }

    /** The type names, indexed by type id, as crash reports show them. */
    public static final String[] NAMES = new String[] {"END", "BYTE", "SHORT", "INT", "LONG", "FLOAT", "DOUBLE", "BYTE[]", "STRING", "LIST", "COMPOUND", "INT[]"};
}
