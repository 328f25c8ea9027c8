package unnamed;

/**
 * Where a kind of mob may be placed when it spawns: standing on a block, floating in the air or
 * in water.
 */
public enum SpawnPlacementType {
    ON_GROUND,
    IN_AIR,
    IN_WATER
}
