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

    /*
     * Other spellings the lists and their entries use. Writing an entry runs writeToJsonObject,
     * writeJson and serialize in turn, so an entry may override any of them; a plain entry writes
     * nothing more than its list does.
     */
    public Object getProfile() {
        return this.getValue();
    }

    public boolean hasExpired() {
        return this.isOld();
    }

    void writeToJsonObject(JsonObject object) {
        this.writeJson(object);
    }

    protected void writeJson(JsonObject object) {
        this.serialize(object);
    }

    protected void serialize(JsonObject object) {
    }
}
