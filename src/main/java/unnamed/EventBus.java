package unnamed;

/** The add-on layer's event bus {@link EventManager} under the name some callers use. */
public class EventBus extends EventManager {
}
