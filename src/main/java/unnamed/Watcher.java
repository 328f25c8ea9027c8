package unnamed;

/**
 * The lock of a container: the name a player's held item must carry to open it. The empty lock
 * locks nothing.
 */
public class Watcher {
    public static final Watcher EMPTY = new Watcher("");

    private final String key;

    public Watcher(String key) {
        this.key = key;
    }

    public boolean isEmpty() {
        return this.key == null || this.key.isEmpty();
    }

    public void saveTo(NbtCompound tag) {
        tag.setString("Lock", this.key);
    }

    /**
     * The lock saved in the compound, or the empty lock when there is none.
     */
    public static Watcher loadFrom(NbtCompound tag) {
        if (tag.hasKey("Lock", 8)) {
            return new Watcher(tag.getString("Lock"));
        }
        return EMPTY;
    }
}
