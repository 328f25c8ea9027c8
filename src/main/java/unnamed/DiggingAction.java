package unnamed;

/**
 * What a player-digging packet reports: digging at a block starts, is given up, or finishes, the
 * player lets go of the item in use (a drawn bow, food being eaten), or throws the held stack or
 * one item of it.
 */
public enum DiggingAction {
    START_DESTROY_BLOCK,
    ABORT_DESTROY_BLOCK,
    STOP_DESTROY_BLOCK,
    RELEASE_USE_ITEM,
    DROP_ALL_ITEMS,
    DROP_ITEM;
}
