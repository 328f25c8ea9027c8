package unnamed;

import com.google.gson.JsonObject;

public class CacheEntry {
    private final Object value;

    public CacheEntry(Object value) {
        this.value = value;
    }

    /**
     * The jsonObject argument is not read here.
     */
    protected CacheEntry(Object value, JsonObject jsonObject) {
        this.value = value;
    }

    Object getValue() {
        return this.value;
    }

    /**
     * Entries of this type never count as old.
     */
    boolean isOld() {
        return false;
    }

    protected void readJson(JsonObject fileJsonObject) {}
}
