package unnamed;

/**
 * How the ESP module draws entities: a box, an outline (LEMON) or the normal look.
 */
public enum EspMode {
    BOX,
    LEMON,
    NORMAL
}
