package unnamed;

/**
 * Base class for blocks that carry an axis property.
 */
public abstract class AxisPlantBase extends Block {

    /** The axis of this block in its block state. */
    public static final PropertyEnum AXIS = PropertyEnum.create("axis", Axis.class);

    protected AxisPlantBase(Material properties) {
        super(properties);
    }
}
