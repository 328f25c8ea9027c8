package unnamed;

/**
 * The groups modules are sorted into; TabGui lists them in this order and never shows NONE.
 */
public enum Category {
    COMBAT,
    MOVEMENT,
    RENDER,
    PLAYER,
    MISCELLANEOUS,
    GHOST,
    NONE
}
