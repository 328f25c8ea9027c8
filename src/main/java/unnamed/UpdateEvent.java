package unnamed;

/**
 * Called once per client tick.
 */
public class UpdateEvent extends Event {
}
