/*
 * CropsBlock subclass that uses Items.CROP for both its base and facing textures.
 */
package unnamed;

public class FacingBlockModel extends CropsBlock {
    @Override
    protected Item getBaseTexture() {
        return Items.CROP;
    }

    @Override
    protected Item getFacingTexture() {
        return Items.CROP;
    }
}
