package unnamed;

/**
 * A shape a model part is built from; BoxShape adds its size.
 */
public interface Shape {
}
