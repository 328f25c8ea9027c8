package unnamed;

/** A click-GUI panel: the window that holds a column of {@link Component}s. */
public class Panel {
}
