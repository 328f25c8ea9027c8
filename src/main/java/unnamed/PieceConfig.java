package unnamed;

/** The config a {@link ConfigHolder} keeps. */
public class PieceConfig {
}
