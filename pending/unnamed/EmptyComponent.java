package unnamed;

/**
 * Implements Component with no members of its own.
 */
public class EmptyComponent implements Component {
}
