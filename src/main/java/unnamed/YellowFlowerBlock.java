package unnamed;

/**
 * The yellow flower block (dandelions).
 */
public class YellowFlowerBlock extends FlowerBlock {
    @Override
    public DyeColor getColor() {
        return DyeColor.YELLOW;
    }
}
