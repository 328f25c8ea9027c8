package unnamed;

/** A mouse drag handed to a click-GUI {@link Component}. */
public class DragEvent {
}
