/*
 * Box shape built from two corner points, always passing a fixed 2.5F on to BaseShape.
 */
package unnamed;

public class Box extends BaseShape {

    protected Box(ModelPart parent, double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        super(parent, minX, minY, minZ, maxX, maxY, maxZ, 2.5F);
    }
}
