package unnamed;

/** Base of the terrain noise generators. */
public abstract class NoiseGenerator {
}
