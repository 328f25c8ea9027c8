package unnamed;

/**
 * Which chat a player's settings let through: all of it, only commands and system messages, or
 * none; it travels as its id.
 */
public enum EntryKind {
    FULL,
    SYSTEM,
    HIDDEN;

    public int getId() {
        return ordinal();
    }

    public static EntryKind byId(int id) {
        return values()[id];
    }
}
