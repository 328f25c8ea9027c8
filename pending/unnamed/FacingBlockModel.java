package unnamed;

public class FacingBlockModel extends BlockCrops {
    @Override
    protected Item getBaseTexture() {
        return Items.CROP;
    }

    @Override
    protected Item getFacingTexture() {
        return Items.CROP;
    }
}
