package unnamed;

/**
 * Parameter type of the package constructors of the GL state classes (`new AlphaState(null)`); it
 * is never instantiated, callers pass null.
 */
final class StateAccessMarker {
    private StateAccessMarker() {
    }
}
