package unnamed;

/**
 * What the first mob of a spawned group hands to the next ones through onInitialSpawn, so that a
 * group shares its looks.
 */
public interface SpawnData {
}
