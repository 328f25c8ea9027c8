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
 * looked up both ways; objects are compared by identity. When built with a default key, a lookup
 * that finds nothing returns the object registered under that key instead of null. After freeze
 * nothing more may be registered.
 */
public class RegistryNamespaced implements Iterable {
    private final Object defaultKey;
    private final Map<Object, Object> byKey = new HashMap<Object, Object>();
    private final Map<Object, Object> keyByObject = new IdentityHashMap<Object, Object>();
    private final Map<Object, Integer> idByObject = new IdentityHashMap<Object, Integer>();
    private final List<Object> byId = new ArrayList<Object>();
    private boolean frozen;

    public RegistryNamespaced() {
        this(null);
    }

    public RegistryNamespaced(Object defaultKey) {
        this.defaultKey = defaultKey;
    }

    public void register(int id, Object key, Object value) {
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

    private Object getDefault() {
        return this.defaultKey == null ? null : this.byKey.get(this.defaultKey);
    }

    public Object get(int id) {
        Object value = id >= 0 && id < this.byId.size() ? this.byId.get(id) : null;
        return value == null ? getDefault() : value;
    }

    public Object get(Object key) {
        Object value = this.byKey.get(key);
        return value == null ? getDefault() : value;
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

    /** register, under the name KeyedMap overrides. */
    public void put(int id, Object key, Object value) {
        this.register(id, key, value);
    }

    /** get(int), under the name KeyedMap overrides. */
    public Object getByIndex(int id) {
        return this.get(id);
    }
}
