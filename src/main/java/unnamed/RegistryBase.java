package unnamed;

import java.util.Map;

/**
 * A registry of objects by key, in the map its subclass creates.
 */
public abstract class RegistryBase {
    protected final Map registryObjects = this.createMap();

    protected abstract Map createMap();

    /** The object under the key, or null. */
    public Object getOrFallback(Object key) {
        return this.registryObjects.get(key);
    }

    public void addEntry(Object key, Object value) {
        this.registryObjects.put(key, value);
    }

    public void put(Object key, Object value) {
        this.addEntry(key, value);
    }
}
