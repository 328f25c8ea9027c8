package unnamed;

/**
 * Potatoes: the potato is both seed and crop.
 */
public class PotatoesBlock extends CropsBlock {
    @Override
    protected Item getSeed() {
        return Items.POTATO;
    }

    @Override
    protected Item getCrop() {
        return Items.POTATO;
    }
}
