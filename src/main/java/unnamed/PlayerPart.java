package unnamed;

/** The parts of a player's skin its owner may show or hide: the cape and the outer skin layer's pieces. */
public enum PlayerPart {
    CAPE,
    JACKET,
    LEFT_SLEEVE,
    RIGHT_SLEEVE,
    LEFT_PANTS_LEG,
    RIGHT_PANTS_LEG,
    HAT
}
