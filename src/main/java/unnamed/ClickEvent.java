package unnamed;

/** The click event of a chat style: an action and the text it acts on (a command, a URL ...). */
public class ClickEvent {
    private final ClickAction action;
    private final String value;

    public ClickEvent(ClickAction action, String value) {
        this.action = action;
        this.value = value;
    }

    public ClickAction getAction() {
        return this.action;
    }

    public String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ClickEvent)) {
            return false;
        }
        ClickEvent other = (ClickEvent) o;
        return this.action == other.action && (this.value == null ? other.value == null : this.value.equals(other.value));
    }

    @Override
    public int hashCode() {
        return 31 * this.action.hashCode() + (this.value == null ? 0 : this.value.hashCode());
    }

    @Override
    public String toString() {
        return "ClickEvent{action=" + this.action + ", value='" + this.value + "'}";
    }
}
