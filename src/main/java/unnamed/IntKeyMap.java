package unnamed;

import java.util.HashMap;
import java.util.Map;

/** A map from int keys to values; get answers null for a key never put. */
public class IntKeyMap {
    private final Map<Integer, Object> entries = new HashMap<Integer, Object>();

    public Object get(int key) {
        return entries.get(key);
    }

    public void put(int key, Object value) {
        entries.put(key, value);
    }

    public void clear() {
        entries.clear();
    }
}
