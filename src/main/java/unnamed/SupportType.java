package unnamed;

/** What a block rests on when its support is checked. */
public enum SupportType {
    FLOOR
}
