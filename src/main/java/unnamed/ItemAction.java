package unnamed;

/**
 * What holding the use key does with an item: nothing, eating, drinking, blocking or drawing a bow.
 */
public enum ItemAction {
    NONE,
    EAT,
    DRINK,
    BLOCK,
    BOW;
}
