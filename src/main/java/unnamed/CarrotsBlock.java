package unnamed;

/**
 * Carrots: the carrot is both seed and crop.
 */
public class CarrotsBlock extends CropsBlock {
    @Override
    protected Item getSeed() {
        return Items.CARROT;
    }

    @Override
    protected Item getCrop() {
        return Items.CARROT;
    }
}
