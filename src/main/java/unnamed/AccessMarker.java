package unnamed;

/**
 * The extra argument of the ocean monument's room factories' constructors; it carries nothing, and
 * the monument passes null.
 */
final class AccessMarker {
    private AccessMarker() {
    }
}
