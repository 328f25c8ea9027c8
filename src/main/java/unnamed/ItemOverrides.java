package unnamed;

/**
 * The models an item's baked model switches to by the item's properties. No item of this client
 * declares such overrides, so a list holds none.
 */
public class ItemOverrides {
    /** The one list the models share. */
    public static final ItemOverrides UNIFORM = new ItemOverrides();
}
