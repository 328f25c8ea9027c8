package unnamed;

/**
 * The sound categories whose volumes the options keep; MASTER scales every sound.
 */
public enum Listener {
    MASTER
}
