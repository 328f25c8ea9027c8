/*
 * Builds a DefaultBox from the parent part and the two corner points, passing nothing else on.
 */
package unnamed;

public class DefaultBoxFactory implements BoxFactory {
    @Override
    public Shape createBox(int id, ModelPart parent, double minX, double minY, double minZ, double maxX, double maxY, double maxZ, int... uvs) {
        return new DefaultBox(parent, minX, minY, minZ, maxX, maxY, maxZ);
    }
}
