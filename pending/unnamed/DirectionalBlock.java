package unnamed;

public abstract class DirectionalBlock extends Block {
    public static final PropertyDirection FACING = PropertyDirection.create("facing", Plane.HORIZONTAL);

    protected DirectionalBlock(BlockProperties material) {
        super(material);
    }
}
