package unnamed;

import java.util.Locale;

/** What clicking a chat text does with its click event's value. */
public enum ClickAction {
    OPEN_URL,
    RUN_COMMAND,
    SUGGEST_COMMAND;

    /** The lower-case name written in a component's JSON. */
    public String getCanonicalName() {
        return this.name().toLowerCase(Locale.ROOT);
    }

    /** The action of the given JSON name, or null. */
    public static ClickAction getValueByCanonicalName(String name) {
        for (ClickAction action : values()) {
            if (action.getCanonicalName().equals(name)) {
                return action;
            }
        }
        return null;
    }
}
