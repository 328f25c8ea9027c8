package unnamed;

/**
 * A box between two corners, held by a model part, with a size factor and a set of flags that
 * is empty until setFlags.
 */
public class BaseShape implements Shape {
    protected final ModelPart parent;
    protected final double minX;
    protected final double minY;
    protected final double minZ;
    protected final double maxX;
    protected final double maxY;
    protected final double maxZ;
    protected final float factor;
    protected int flags;

    protected BaseShape(ModelPart parent, double minX, double minY, double minZ, double maxX, double maxY, double maxZ, float factor) {
        this.parent = parent;
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
        this.factor = factor;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }
}
