package unnamed;

/**
 * What a player-digging packet reports: digging at a block starts, is given up, or finishes, or
 * the player lets go of the item in use (a drawn bow, food being eaten).
 */
public enum DiggingAction {
    START_DESTROY_BLOCK,
    ABORT_DESTROY_BLOCK,
    STOP_DESTROY_BLOCK,
    RELEASE_USE_ITEM;
}
