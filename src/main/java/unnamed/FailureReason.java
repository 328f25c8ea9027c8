package unnamed;

/**
 * Why a stream could not start.
 */
public enum FailureReason {
    ERROR
}
