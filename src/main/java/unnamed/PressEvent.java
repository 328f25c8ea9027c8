package unnamed;

/** A mouse press handed to a click-GUI {@link Component}. */
public class PressEvent {
}
