package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * An entity's synchronised values, kept by id (0 to 31). An update marks the entry and the watcher
 * changed until the changes are collected or cleared.
 */
public class DataWatcher {
    private final Entity owner;
    private final Map<Integer, WatchedObject> watched = new TreeMap<>();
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
        this.watched.put(id, new WatchedObject(id, value));
    }

    public void addObjectByDataType(int id, Object value) {
        this.addObject(id, value);
    }

    public void registerDataWatcher(int id, Object value) {
        this.addObject(id, value);
    }

    public void updateObject(int id, Object value) {
        WatchedObject object = this.watched.get(id);
        if (!value.equals(object.value)) {
            object.value = value;
            object.changed = true;
            this.changed = true;
            this.owner.onDataWatcherUpdate(id);
        }
    }

    public Object getWatchedObject(int id) {
        return this.watched.get(id).value;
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
            for (WatchedObject object : this.watched.values()) {
                if (object.changed) {
                    object.changed = false;
                    ids.add(object.id);
                }
            }
        }
        this.changed = false;
        return ids;
    }

    public void clearChanged() {
        for (WatchedObject object : this.watched.values()) {
            object.changed = false;
        }
        this.changed = false;
    }

    private static class WatchedObject {
        private final int id;
        private Object value;
        private boolean changed;

        WatchedObject(int id, Object value) {
            this.id = id;
            this.value = value;
            this.changed = true;
        }
    }
}
