package unnamed;

/** The hover event of a chat style: an action and the component it shows. */
public class HoverEvent {
    private final HoverEventAction action;
    private final ChatComponent value;

    public HoverEvent(HoverEventAction action, ChatComponent value) {
        this.action = action;
        this.value = value;
    }

    public HoverEventAction getAction() {
        return this.action;
    }

    public ChatComponent getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof HoverEvent)) {
            return false;
        }
        HoverEvent other = (HoverEvent) o;
        return this.action == other.action && (this.value == null ? other.value == null : this.value.equals(other.value));
    }

    @Override
    public int hashCode() {
        return 31 * this.action.hashCode() + (this.value == null ? 0 : this.value.hashCode());
    }

    @Override
    public String toString() {
        return "HoverEvent{action=" + this.action + ", value='" + this.value + "'}";
    }
}
