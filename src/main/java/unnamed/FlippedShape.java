package unnamed;

/**
 * The mirror image of a box shape, as BoxShape.getFlipped gives it.
 */
public interface FlippedShape extends Shape {
}
