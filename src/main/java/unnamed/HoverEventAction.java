package unnamed;

import java.util.Locale;

/** What hovering over a chat text shows: its hover event's value as text, an item or an entity. */
public enum HoverEventAction {
    SHOW_TEXT,
    SHOW_ITEM,
    SHOW_ENTITY;

    /** The lower-case name written in a component's JSON. */
    public String getCanonicalName() {
        return this.name().toLowerCase(Locale.ROOT);
    }

    /** The action of the given JSON name, or null. */
    public static HoverEventAction getValueByCanonicalName(String name) {
        for (HoverEventAction action : values()) {
            if (action.getCanonicalName().equals(name)) {
                return action;
            }
        }
        return null;
    }
}
