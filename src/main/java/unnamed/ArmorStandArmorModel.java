package unnamed;

/**
 * The armor worn on an armor stand: a biped the armor layer shows piece by piece, the size being
 * how far the boxes stand out from the body.
 */
public class ArmorStandArmorModel extends ModelBiped {
    public ArmorStandArmorModel(float size) {
        super(size);
    }
}
