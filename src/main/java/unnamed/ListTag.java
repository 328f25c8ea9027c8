/*
 * Holds an ordered list of tags that share one element type. The element type starts at 0, meaning
 * unset, and the first add or set fixes it. If add or set then meets a different type, it logs a
 * warning and drops the tag. Writing emits the element type taken from the first element, then the
 * count, then each element's data. Reading rebuilds the list by creating tags of the stored type
 * and reading each one at one greater depth. The indexed getters return an empty default instead
 * of failing on a bad index or a wrong type.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ListTag extends Tag {

    private static final Logger LOGGER = LogManager.getLogger();

    /**
     * Raw list of Tag objects, so every access casts its elements.
     */
    private List tags;
    private byte elementType;

    public ListTag() {
        this.tags = Lists.newArrayList();
        this.elementType = 0;
    }

    //writing
    @Override
    void writeData(final DataOutput output) throws IOException {

        // The type is recomputed from the first element on every write so the header matches the
        // contents. An empty list always writes 0.
        if (!this.tags.isEmpty()) {
            this.elementType = ((Tag) this.tags.get(0)).getTypeId();
        } else {
            this.elementType = 0;
        }

        output.writeByte(this.elementType);
        output.writeInt(this.tags.size());

        for (int i = 0; i < this.tags.size(); i++) {
            ((Tag) this.tags.get(i)).writeData(output);
        }

    }

    //reading
    @Override
    void readData(final DataInput input, final int depth, final SizeTracker sizeTracker) {

        try {

            // Depth grows by one for each nested list, so a read that passes 512 levels aborts
            // instead of recursing further.
            if (depth > 512) {
                throw new RuntimeException("Tried to read NBT tag with too high complexity, depth > 512");
            }

            sizeTracker.accountBytes(8L);

            this.elementType = input.readByte();

            // The count is a signed int. A negative value skips the loop and yields an empty list.
            final int readInt = input.readInt();
            // The previous contents are replaced, not merged with the data being read.
            this.tags = Lists.newArrayList();

            for (int i = 0; i < readInt; i++) {
                final Tag tag = Tag.create(this.elementType);
                tag.readData(input, depth + 1, sizeTracker);
                this.tags.add(tag);
            }

        } catch (final Throwable thrown) {
            // Rethrows any failure unchanged, including a checked IOException, even though this
            // override declares no throws clause.
            throw rethrow(thrown);
        }

    }

    @Override
    public byte getTypeId() {
        return 9;
    }

    @Override
    public String toString() {

        String s = "[";
        int i = 0;

        for (final Tag nbtbase : (List<Tag>) this.tags) {
            // For two ByteTags holding 1 and 2, this builds "[0:1b,1:2b,]", with a trailing comma
            // before the bracket.
            s = String.valueOf(s) + i + ':' + nbtbase + ',';
            ++i;
        }

        return String.valueOf(s) + "]";

    }

    public void add(final Tag tag) {
        // A list whose type is 0 adopts the type of the first tag added. After that, only tags
        // with the same type id are accepted.
        if (this.elementType == 0) {
            this.elementType = tag.getTypeId();
        } else if (this.elementType != tag.getTypeId()) {
            LOGGER.warn("Adding mismatching tag types to tag list");
            return;
        }
        this.tags.add(tag);
    }

    public void set(final int index, final Tag tag) {
        // The index is checked first, so an out-of-range call is logged without fixing the element
        // type.
        if (index < 0 || index >= this.tags.size()) {
            LOGGER.warn("index out of bounds to set tag in tag list");
            return;
        }
        if (this.elementType == 0) {
            this.elementType = tag.getTypeId();
        } else if (this.elementType != tag.getTypeId()) {
            LOGGER.warn("Adding mismatching tag types to tag list");
            return;
        }
        this.tags.set(index, tag);
    }

    public Tag remove(final int index) {
        // Unlike the getters, this does not check the index. The element type also stays set even
        // if the list becomes empty.
        return (Tag) this.tags.remove(index);
    }

    @Override
    public boolean isEmpty() {
        return this.tags.isEmpty();
    }

    public NbtCompound getCompound(final int index) {
        if (index >= 0 && index < this.tags.size()) {
            final Tag tag = (Tag) this.tags.get(index);
            // Type id 10 is cast to a compound. Any other type gets a fresh empty compound that is
            // not stored in the list.
            return (tag.getTypeId() == 10) ? ((NbtCompound) tag) : new NbtCompound();
        }
        return new NbtCompound();
    }

    public int[] getIntArray(final int index) {
        if (index >= 0 && index < this.tags.size()) {
            final Tag tag = (Tag) this.tags.get(index);
            return (tag.getTypeId() == 11) ? ((IntArrayTag) tag).getValues() : new int[0];
        }
        return new int[0];
    }

    public double getDouble(final int index) {
        if (index >= 0 && index < this.tags.size()) {
            final Tag tag = (Tag) this.tags.get(index);
            return (tag.getTypeId() == 6) ? ((DoubleTag) tag).asDouble() : 0.0;
        }
        return 0.0;
    }

    public float getFloat(final int index) {
        if (index >= 0 && index < this.tags.size()) {
            final Tag tag = (Tag) this.tags.get(index);
            return (tag.getTypeId() == 5) ? ((FloatTag) tag).asFloat() : 0.0f;
        }
        return 0.0f;
    }

    public String getString(final int index) {
        if (index >= 0 && index < this.tags.size()) {
            final Tag tag = (Tag) this.tags.get(index);
            // A string tag returns its value. Any other type falls back to toString, so a ByteTag
            // holding 5 gives "5b".
            return (tag.getTypeId() == 8) ? tag.asString() : tag.toString();
        }
        return "";
    }

    public Tag get(final int index) {
        // An out-of-range index returns a new EndTag rather than null.
        return (index >= 0 && index < this.tags.size()) ? ((Tag) this.tags.get(index)) : new EndTag();
    }

    public int size() {
        return this.tags.size();
    }

    @Override
    public Tag copy() {

        final ListTag list = new ListTag();
        // The element type is carried over as-is, and each element is copied through its own
        // copy().
        list.elementType = this.elementType;

        for (final Tag tag : (List<Tag>) this.tags) {
            final Tag copy = tag.copy();
            list.tags.add(copy);
        }

        return list;

    }

    @Override
    public boolean equals(final Object object) {

        if (super.equals(object)) {
            final ListTag list = (ListTag) object;
            // The element type takes part in equality. An empty list whose type was fixed by an
            // earlier add differs from a freshly constructed one.
            if (this.elementType == list.elementType) {
                return this.tags.equals(list.tags);
            }
        }

        return false;

    }

    @Override
    public int hashCode() {
        return super.hashCode() ^ this.tags.hashCode();
    }

    public int getElementType() {
        return this.elementType;
    }

    /**
     * T is inferred at the call site, so the unchecked cast lets a checked Throwable escape
     * without a declaration. The method never returns; its RuntimeException return type only lets
     * callers write "throw rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * This and the following methods are aliases that delegate to size, add, getCompound,
     * getString and remove.
     */
    public int tagCount() {
        return size();
    }

    public void appendTag(Tag tag) {
        add(tag);
    }

    public NbtCompound getCompoundTagAt(int index) {
        return getCompound(index);
    }

    public NbtCompound getCompoundAt(int index) {
        return getCompound(index);
    }

    public String getStringTagAt(int index) {
        return getString(index);
    }

    public Tag removeAt(int index) {
        return remove(index);
    }

    public int getCount() {
        return size();
    }
}
