package unnamed;

/**
 * Armor drawn as a biped, the size being how far the boxes stand out from the body and yOffset how
 * far every part is moved down. Nothing in the tree says what the flag selects; no part depends on it.
 */
public class BipedArmorModel extends ModelBiped {
    public BipedArmorModel(float size, float yOffset, boolean flag) {
        super(size, yOffset, 64, 32);
    }
}
