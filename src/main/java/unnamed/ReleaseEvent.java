package unnamed;

/** A mouse release handed to a click-GUI {@link Component}. */
public class ReleaseEvent {
}
