package unnamed;

public abstract class DirectionalBlock extends Block {
    public static final PlantTypeProperty FACING = PlantTypeProperty.create("facing", Plane.HORIZONTAL);

    protected DirectionalBlock(Material material) {
        super(material);
    }

    /**
     * For the blocks built from one of the BlockProperties presets, which are materials too.
     */
    protected DirectionalBlock(BlockProperties properties) {
        // The cast works only if the preset is also a Material; any other preset throws
        // ClassCastException.
        super((Material) properties);
    }
}
