package unnamed;

/** How much of the chat the player sees: everything, only the game's own messages, or nothing. */
public enum Visibility {
    FULL(0, "options.chat.visibility.full"),
    SYSTEM(1, "options.chat.visibility.system"),
    HIDDEN(2, "options.chat.visibility.hidden");

    private final int id;
    private final String translationKey;

    Visibility(int id, String translationKey) {
        this.id = id;
        this.translationKey = translationKey;
    }

    public int getId() {
        return this.id;
    }

    public String getTranslationKey() {
        return this.translationKey;
    }

    /** The visibility with the id; an unknown id gives FULL. */
    public static Visibility byId(int id) {
        for (Visibility visibility : values()) {
            if (visibility.id == id) {
                return visibility;
            }
        }
        return FULL;
    }
}
