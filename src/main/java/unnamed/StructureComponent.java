package unnamed;

/**
 * A component of a structure with a material, an origin and a parent.
 */
public class StructureComponent implements IPosition
{
    /**
     * Captured once at construction; getMaterial always returns this same state.
     */
    private final BlockState material;
    /**
     * The only field that is not final; setParent can replace it, so a component can move to
     * another container while its material and origin stay fixed.
     */
    private Container parent;
    private final double originX;
    private final double originY;
    private final double originZ;

    /**
     * Constructs a component with a material and position and a parent.
     */
    public StructureComponent(Container parent, BlockState material, double originX, double originY, double originZ)
    {
        this.material = material;
        this.parent = parent;
        this.originX = originX;
        this.originY = originY;
        this.originZ = originZ;
    }

    /**
     * @return The parent of this component.
     */
    public Container getParent()
    {
        return parent;
    }

    /**
     * Sets the parent of this component.
     * 
     * @param parent
     *            The parent container to set.
     */
    public void setParent(Container parent)
    {
        this.parent = parent;
    }

    /**
     * @return The origin material of this component.
     */
    public BlockState getMaterial()
    {
        return material;
    }

    /**
     * @return The x position of this component.
     */
    @Override
    public double getX()
    {
        return originX;
    }

    /**
     * @return The y position of this component.
     */
    public double getY()
    {
        return originY;
    }

    /**
     * @return The z position of this component.
     */
    public double getZ()
    {
        return originZ;
    }
}
