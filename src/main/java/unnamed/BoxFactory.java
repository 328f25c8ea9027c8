package unnamed;

/**
 * Makes the shape for a box between two corners of a model part.
 */
public interface BoxFactory {
    Shape create(int quadCount, ModelPart parent, double x1, double y1, double z1, double x2, double y2, double z2, int... flags);
}
