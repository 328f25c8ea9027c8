package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A registry of objects under both a numeric id and a name key (blocks, items). Ids and names are
 * looked up both ways; objects are compared by identity. A lookup that finds nothing gives null
 * ({@link KeyedMap} gives its default instead). After freeze nothing more may be registered.
 */
public class RegistryNamespaced implements Iterable {
    private final Map<Object, Object> byKey = new HashMap<Object, Object>();
    private final Map<Object, Object> keyByObject = new IdentityHashMap<Object, Object>();
    private final Map<Object, Integer> idByObject = new IdentityHashMap<Object, Integer>();
    private final List<Object> byId = new ArrayList<Object>();
    private boolean frozen;

    public void register(int id, Object key, Object value) {
        this.put(id, key, value);
    }

    /** register, under the name KeyedMap overrides. */
    public void put(int id, Object key, Object value) {
        if (this.frozen) {
            throw new IllegalStateException("Registry is frozen, cannot register " + key);
        }
        while (this.byId.size() <= id) {
            this.byId.add(null);
        }
        this.byId.set(id, value);
        this.idByObject.put(value, id);
        this.byKey.put(key, value);
        this.keyByObject.put(value, key);
    }

    public void freeze() {
        this.frozen = true;
    }

    public Object get(int id) {
        return this.getByIndex(id);
    }

    /** get(int), under the name KeyedMap overrides. */
    public Object getByIndex(int id) {
        return id >= 0 && id < this.byId.size() ? this.byId.get(id) : null;
    }

    public Object get(Object key) {
        return this.byKey.get(key);
    }

    public Object getObject(Object key) {
        return get(key);
    }

    public Object getObjectById(int id) {
        return get(id);
    }

    /** Another spelling of getNameForObject: the key of a registered object, or null. */
    @SuppressWarnings("unchecked")
    public <K> K getObjectById(Object value) {
        return (K) getNameForObject(value);
    }

    /** The id of a registered object, or -1. */
    public int getIdFor(Object value) {
        Integer id = this.idByObject.get(value);
        return id == null ? -1 : id.intValue();
    }

    public int getIDForObject(Object value) {
        return getIdFor(value);
    }

    /** The key a registered object was registered under, or null. */
    public Object getNameForObject(Object value) {
        return this.keyByObject.get(value);
    }

    public boolean containsKey(Object key) {
        return this.byKey.containsKey(key);
    }

    public Set<Object> getKeys() {
        return Collections.unmodifiableSet(this.byKey.keySet());
    }

    /** The registered objects in id order. */
    @Override
    public Iterator iterator() {
        List<Object> values = new ArrayList<Object>();
        for (Object value : this.byId) {
            if (value != null) {
                values.add(value);
            }
        }
        return values.iterator();
    }
}
