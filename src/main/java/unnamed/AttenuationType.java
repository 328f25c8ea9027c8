package unnamed;

/**
 * How a sound fades with distance: NONE plays at one level everywhere, LINEAR fades out.
 */
public enum AttenuationType {
    NONE,
    LINEAR
}
