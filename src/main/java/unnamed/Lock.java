/*
 * Holds a string key and reads and writes it under the "Lock" entry of an NBT compound, with a
 * null or empty key counting as empty.
 */
package unnamed;

public class Lock {
    public static final Lock EMPTY = new Lock("");
    private final String key;

    public Lock(String key) {
        this.key = key;
    }

    public boolean isEmpty() {
        return this.key == null || this.key.isEmpty();
    }

    public String getKey() {
        return this.key;
    }

    public void saveTo(NbtCompound tag) {
        // The key is written even when empty.
        tag.putString("Lock", this.key);
    }

    public static Lock loadFrom(NbtCompound tag) {
        // 8 is the string tag type
        if (tag.contains("Lock", 8)) {
            String key = tag.getString("Lock");
            return new Lock(key);
        } else {
            // A missing entry yields the shared EMPTY instance rather than a new lock.
            return EMPTY;
        }
    }
}
