package unnamed;

/**
 * A sound that is updated every tick until it reports itself done.
 */
public interface Disableable {
    boolean isSneaking();

    void update();
}
