package unnamed;

/** Marks the package constructors of the stencil state classes; it carries nothing (callers pass null). */
final class StencilAccess {
    private StencilAccess() {
    }
}
