package unnamed;

/**
 * The red flower block (poppies and the other red-group flowers).
 */
public class RedFlowerBlock extends FlowerBlock {
    @Override
    public DyeColor getColor() {
        return DyeColor.RED;
    }
}
