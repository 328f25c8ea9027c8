package unnamed;

/**
 * Another name for the item holder {@link Items}.
 */
public class GameItems extends Items {
}
