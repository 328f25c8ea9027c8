package unnamed;

/**
 * The game's options. It holds what the built parts read; the rest comes with their parts.
 */
public class GameSettings {
}
