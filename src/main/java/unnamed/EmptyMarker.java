package unnamed;

/**
 * Declares no methods, so implementing it adds only the type.
 */
public interface EmptyMarker {}
