package unnamed;

/**
 * Whether a world border is moving towards its target size, and which way.
 */
public enum Stage {
    GROWING,
    SHRINKING,
    STATIONARY
}
