package unnamed;

/**
 * Base of everything the {@link EventManager} hands to handlers. A handler may cancel the event;
 * the code that called it then skips what the event guards.
 */
public class Event {
    private boolean cancelled;

    public boolean isCancelled() {
        return this.cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
