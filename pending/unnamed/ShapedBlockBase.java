package unnamed;

public class ShapedBlockBase extends DirectionalPoweredBlock {
    protected ShapedBlockBase() {
        // Always passes false to the superclass constructor.
        super(false);
    }
}
