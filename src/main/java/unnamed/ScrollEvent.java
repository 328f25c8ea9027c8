package unnamed;

/** A mouse scroll handed to a click-GUI {@link Component}. */
public class ScrollEvent {
}
