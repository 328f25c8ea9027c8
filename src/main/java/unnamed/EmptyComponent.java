package unnamed;

/**
 * Implements EmptyMarker with no members of its own.
 */
public class EmptyComponent implements EmptyMarker {
}
