package unnamed;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Tag type 10: named tags under string keys. Its payload is each entry as type id, UTF name and
 * payload, closed by a type 0 byte. A getter whose key is absent, or holds another type, reads
 * the type's zero or empty value. Callers use two spellings (setInteger / putInt, hasKey /
 * contains ...); one calls the other.
 */
public class NbtCompound extends Tag {

    Map<String, Tag> tags = new HashMap<String, Tag>();

    @Override
    void writeData(DataOutput output) throws IOException {
        for (Map.Entry<String, Tag> entry : this.tags.entrySet()) {
            Tag tag = entry.getValue();
            output.writeByte(tag.getTypeId());
            if (tag.getTypeId() != 0) {
                output.writeUTF(entry.getKey());
                tag.writeData(output);
            }
        }
        output.writeByte(0);
    }

    @Override
    void readData(DataInput input, int depth, SizeTracker sizeTracker) throws IOException {
        if (depth > 512) {
            throw new RuntimeException("Tried to read NBT tag with too high complexity, depth > 512");
        }
        sizeTracker.account(8L);
        this.tags.clear();
        byte type;
        while ((type = input.readByte()) != 0) {
            String key = input.readUTF();
            sizeTracker.account(16L * key.length());
            Tag tag = Tag.create(type);
            tag.readData(input, depth + 1, sizeTracker);
            this.tags.put(key, tag);
        }
    }

    @Override
    public byte getTypeId() {
        return 10;
    }

    public Set<String> getKeySet() {
        return this.tags.keySet();
    }

    public Set<String> getKeys() {
        return getKeySet();
    }

    public void setTag(String key, Tag value) {
        this.tags.put(key, value);
    }

    public void put(String key, Tag value) {
        setTag(key, value);
    }

    public void put(String key, byte value) {
        setByte(key, value);
    }

    public void put(String key, int value) {
        setInteger(key, value);
    }

    public void put(String key, String value) {
        setString(key, value);
    }

    public void setByte(String key, byte value) {
        this.tags.put(key, new ByteTag(value));
    }

    public void putByte(String key, byte value) {
        setByte(key, value);
    }

    public void setShort(String key, short value) {
        this.tags.put(key, new ShortTag(value));
    }

    public void setInteger(String key, int value) {
        this.tags.put(key, new IntTag(value));
    }

    public void putInt(String key, int value) {
        setInteger(key, value);
    }

    public void setInt(String key, int value) {
        setInteger(key, value);
    }

    public void putLong(String key, long value) {
        this.tags.put(key, new LongTag(value));
    }

    public void setFloat(String key, float value) {
        this.tags.put(key, new FloatTag(value));
    }

    public void putDouble(String key, double value) {
        this.tags.put(key, new DoubleTag(value));
    }

    public void setString(String key, String value) {
        this.tags.put(key, new StringTag(value));
    }

    public void putString(String key, String value) {
        setString(key, value);
    }

    public void putIntArray(String key, int[] value) {
        this.tags.put(key, new IntArrayTag(value));
    }

    public void setByteArray(String key, byte[] value) {
        this.tags.put(key, new ByteArrayTag(value));
    }

    /** A boolean is stored as a byte tag holding 1 or 0. */
    public void setBoolean(String key, boolean value) {
        setByte(key, (byte) (value ? 1 : 0));
    }

    public void putBoolean(String key, boolean value) {
        setBoolean(key, value);
    }

    /** The tag under the key, or null when there is none. */
    public Tag getTag(String key) {
        return this.tags.get(key);
    }

    /** The type id of the tag under the key, 0 when there is none. */
    public byte getTagId(String key) {
        Tag tag = this.tags.get(key);
        return tag == null ? 0 : tag.getTypeId();
    }

    public boolean hasKey(String key) {
        return this.tags.containsKey(key);
    }

    /** Whether the key holds a tag of the type; type 99 stands for any numeric tag (ids 1 to 6). */
    public boolean hasKey(String key, int type) {
        byte id = getTagId(key);
        return id == type || (type == 99 && id >= 1 && id <= 6);
    }

    public boolean contains(String key, int type) {
        return hasKey(key, type);
    }

    public boolean hasKeyOfType(String key, int type) {
        return hasKey(key, type);
    }

    public boolean hasList(String key, int type) {
        return hasKey(key, type);
    }

    public byte getByte(String key) {
        return hasKey(key, 99) ? ((RecipeSettings) this.tags.get(key)).asByte() : 0;
    }

    public short getShort(String key) {
        return hasKey(key, 99) ? ((RecipeSettings) this.tags.get(key)).asShort() : 0;
    }

    public int getInteger(String key) {
        return hasKey(key, 99) ? ((RecipeSettings) this.tags.get(key)).asInt() : 0;
    }

    public int getInt(String key) {
        return getInteger(key);
    }

    public long getLong(String key) {
        return hasKey(key, 99) ? ((RecipeSettings) this.tags.get(key)).asLong() : 0L;
    }

    public float getFloat(String key) {
        return hasKey(key, 99) ? ((RecipeSettings) this.tags.get(key)).asFloat() : 0.0F;
    }

    public double getDouble(String key) {
        return hasKey(key, 99) ? ((RecipeSettings) this.tags.get(key)).asDouble() : 0.0D;
    }

    public String getString(String key) {
        return hasKey(key, 8) ? this.tags.get(key).asString() : "";
    }

    public int[] getIntArray(String key) {
        return hasKey(key, 11) ? ((IntArrayTag) this.tags.get(key)).getValues() : new int[0];
    }

    public byte[] getByteArray(String key) {
        return hasKey(key, 7) ? ((ByteArrayTag) this.tags.get(key)).getData() : new byte[0];
    }

    /** An absent or non-compound key gives a new empty compound, not stored here. */
    public NbtCompound getCompoundTag(String key) {
        return hasKey(key, 10) ? (NbtCompound) this.tags.get(key) : new NbtCompound();
    }

    public NbtCompound getCompound(String key) {
        return getCompoundTag(key);
    }

    /**
     * The list under the key when its elements are of the given type (or it is empty); otherwise a
     * new empty list, not stored here.
     */
    public ListTag getTagList(String key, int type) {
        if (hasKey(key, 9)) {
            ListTag list = (ListTag) this.tags.get(key);
            if (list.size() == 0 || list.getElementType() == type) {
                return list;
            }
        }
        return new ListTag();
    }

    public ListTag getList(String key, int type) {
        return getTagList(key, type);
    }

    public boolean getBoolean(String key) {
        return getByte(key) != 0;
    }

    public void removeTag(String key) {
        this.tags.remove(key);
    }

    public void remove(String key) {
        removeTag(key);
    }

    /**
     * Copies the other compound's entries in; where both hold a compound under a key, the two are
     * merged the same way instead.
     */
    public void merge(NbtCompound other) {
        for (Map.Entry<String, Tag> entry : other.tags.entrySet()) {
            Tag tag = entry.getValue();
            if (tag.getTypeId() == 10 && hasKey(entry.getKey(), 10)) {
                getCompoundTag(entry.getKey()).merge((NbtCompound) tag);
            } else {
                this.tags.put(entry.getKey(), tag.copy());
            }
        }
    }

    @Override
    public boolean isEmpty() {
        return this.tags.isEmpty();
    }

    public boolean hasNoTags() {
        return isEmpty();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("{");
        for (Map.Entry<String, Tag> entry : this.tags.entrySet()) {
            if (builder.length() > 1) {
                builder.append(',');
            }
            builder.append(entry.getKey()).append(':').append(entry.getValue());
        }
        return builder.append('}').toString();
    }

    @Override
    public Tag copy() {
        NbtCompound compound = new NbtCompound();
        for (Map.Entry<String, Tag> entry : this.tags.entrySet()) {
            compound.setTag(entry.getKey(), entry.getValue().copy());
        }
        return compound;
    }

    @Override
    public boolean equals(Object object) {
        return super.equals(object) && this.tags.equals(((NbtCompound) object).tags);
    }

    @Override
    public int hashCode() {
        return super.hashCode() ^ this.tags.hashCode();
    }

    /** Another spelling of putIntArray. */
    public void put(String key, int[] value) {
        this.putIntArray(key, value);
    }

    /** Other spellings of putInt and getInt. */
    public void writeInt(String key, int value) {
        this.putInt(key, value);
    }

    public int readInt(String key) {
        return this.getInt(key);
    }
}
