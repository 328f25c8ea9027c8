package unnamed;

/** Builds the generation layers of a kind of world; a factory that adds nothing keeps the defaults. */
public interface LayerFactory {
}
