package unnamed;

/**
 * Another name for the item holder {@link Items}.
 */
public class ItemAlias extends Items {
}
