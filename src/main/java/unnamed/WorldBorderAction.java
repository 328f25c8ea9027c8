package unnamed;

/**
 * What a world-border packet carries: a new size, a size to grow or shrink to over time, a new
 * centre, the whole border, the warning time or the warning distance.
 */
public enum WorldBorderAction {
    SET_SIZE,
    LERP_SIZE,
    SET_CENTER,
    INITIALIZE,
    SET_WARNING_TIME,
    SET_WARNING_BLOCKS;
}
