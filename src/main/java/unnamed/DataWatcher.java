package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * An entity's synchronised values, kept by id (0 to 31), each a TrackedValue (its key the value's
 * type, its count the id). An update marks the entry and the watcher changed until the changes are
 * collected or cleared.
 */
public class DataWatcher {
    private final Entity owner;
    private final Map<Integer, TrackedValue> watched = new TreeMap<>();
    private boolean changed;

    public DataWatcher(Entity owner) {
        this.owner = owner;
    }

    public void addObject(int id, Object value) {
        if (id > 31) {
            throw new IllegalArgumentException("Data value id is too big with " + id + "! (Max is 31)");
        }
        if (this.watched.containsKey(id)) {
            throw new IllegalArgumentException("Duplicate id value for " + id + "!");
        }
        this.watched.put(id, new TrackedValue(typeOf(value), id, value));
    }

    public void addObjectByDataType(int id, Object value) {
        this.addObject(id, value);
    }

    public void registerDataWatcher(int id, Object value) {
        this.addObject(id, value);
    }

    public void updateObject(int id, Object value) {
        TrackedValue object = this.watched.get(id);
        if (!java.util.Objects.equals(value, object.getPayload())) {
            object.setPayload(value);
            object.setActive(true);
            this.changed = true;
            this.owner.onDataWatcherUpdate(id);
        }
    }

    /** Marks the value changed, for a value changed in place (a stack's count). */
    public void setObjectWatched(int id) {
        this.watched.get(id).setActive(true);
        this.changed = true;
    }

    public Object getWatchedObject(int id) {
        return this.watched.get(id).getPayload();
    }

    public byte getWatchableObjectByte(int id) {
        return (Byte) this.getWatchedObject(id);
    }

    public short getWatchableObjectShort(int id) {
        return (Short) this.getWatchedObject(id);
    }

    public int getWatchableObjectInt(int id) {
        return (Integer) this.getWatchedObject(id);
    }

    public int getInt(int id) {
        return this.getWatchableObjectInt(id);
    }

    public float getWatchableObjectFloat(int id) {
        return (Float) this.getWatchedObject(id);
    }

    public String getWatchableObjectString(int id) {
        return (String) this.getWatchedObject(id);
    }

    public String getString(int id) {
        return this.getWatchableObjectString(id);
    }

    public ItemStack getWatchableObjectItemStack(int id) {
        return (ItemStack) this.getWatchedObject(id);
    }

    public Rotations getWatchableObjectRotations(int id) {
        return (Rotations) this.getWatchedObject(id);
    }

    public boolean hasChanged() {
        return this.changed;
    }

    /** Returns the ids of the entries updated since the last call, and clears their marks. */
    public List<Integer> getChanged() {
        List<Integer> ids = new ArrayList<>();
        if (this.changed) {
            for (TrackedValue object : this.watched.values()) {
                if (object.isActive()) {
                    object.setActive(false);
                    ids.add(object.getCount());
                }
            }
        }
        this.changed = false;
        return ids;
    }

    public void clearChanged() {
        for (TrackedValue object : this.watched.values()) {
            object.setActive(false);
        }
        this.changed = false;
    }

    // The watched values as sent over the network: each entry is a header byte (the value's type
    // in the top three bits, its id in the low five) followed by the value; 127 ends the list.
    // Types: 0 byte, 1 short, 2 int, 3 float, 4 string, 5 item stack (or none), 6 rotations.

    /** One watched value as it goes over the network. */
    public static class Entry {
        public final int id;
        public final Object value;

        public Entry(int id, Object value) {
            this.id = id;
            this.value = value;
        }
    }

    /** The value's type number as the network writes it (see below). */
    private static int typeOf(Object value) {
        return value instanceof Byte ? 0 : value instanceof Short ? 1 : value instanceof Integer ? 2
                : value instanceof Float ? 3 : value instanceof String ? 4 : value instanceof ItemStack || value == null ? 5 : 6;
    }

    /** Every watched value, to send an entity whole. */
    public List<Entry> getShaped() {
        List<Entry> entries = new ArrayList<>();
        for (TrackedValue object : this.watched.values()) {
            entries.add(new Entry(object.getCount(), object.getPayload()));
        }
        return entries;
    }

    /** The values updated since the last call, with their marks cleared; null when none changed. */
    public List<Entry> getShapeless() {
        List<Entry> entries = null;
        if (this.changed) {
            for (TrackedValue object : this.watched.values()) {
                if (object.isActive()) {
                    object.setActive(false);
                    if (entries == null) {
                        entries = new ArrayList<>();
                    }
                    entries.add(new Entry(object.getCount(), object.getPayload()));
                }
            }
        }
        this.changed = false;
        return entries;
    }

    public static void writeEntries(List<Entry> entries, PacketBuffer buffer) {
        if (entries != null) {
            for (Entry entry : entries) {
                Object value = entry.value;
                int type = typeOf(value);
                buffer.writeByte((type << 5 | entry.id & 31) & 255);
                switch (type) {
                    case 0:
                        buffer.writeByte((Byte) value);
                        break;
                    case 1:
                        buffer.writeShort((Short) value);
                        break;
                    case 2:
                        buffer.writeInt((Integer) value);
                        break;
                    case 3:
                        buffer.writeFloat((Float) value);
                        break;
                    case 4:
                        buffer.writeString((String) value);
                        break;
                    case 5:
                        buffer.writeItemStack((ItemStack) value);
                        break;
                    default:
                        Rotations rotations = (Rotations) value;
                        buffer.writeFloat(rotations.getX());
                        buffer.writeFloat(rotations.getY());
                        buffer.writeFloat(rotations.getZ());
                        break;
                }
            }
        }
        buffer.writeByte(127);
    }

    /** Reads entries up to the end marker; null when there were none. */
    public static List<Entry> readEntries(PacketBuffer buffer) {
        List<Entry> entries = null;
        for (int header = buffer.readByte(); header != 127; header = buffer.readByte()) {
            if (entries == null) {
                entries = new ArrayList<>();
            }
            int type = (header & 224) >> 5;
            int id = header & 31;
            Object value;
            switch (type) {
                case 0:
                    value = buffer.readByte();
                    break;
                case 1:
                    value = buffer.readShort();
                    break;
                case 2:
                    value = buffer.readInt();
                    break;
                case 3:
                    value = buffer.readFloat();
                    break;
                case 4:
                    value = buffer.readString(32767);
                    break;
                case 5:
                    value = buffer.readItemStack();
                    break;
                default:
                    value = new Rotations(buffer.readFloat(), buffer.readFloat(), buffer.readFloat());
                    break;
            }
            entries.add(new Entry(id, value));
        }
        return entries;
    }
}
