package unnamed;

/**
 * The player's model: the biped, plus the parts of the skin's outer layer the player may hide.
 * Nothing in the tree gives those parts' boxes, so they are empty and draw nothing.
 */
public class ModelPlayer extends ModelBiped {
    public ModelPart jacket = new ModelPart(this);
    public ModelPart leftArmOverlay = new ModelPart(this);
    public ModelPart rightArmOverlay = new ModelPart(this);
    public ModelPart rightLegOverlay = new ModelPart(this);
    public ModelPart rightLeg2 = new ModelPart(this);
    /** Set by the renderer before it poses the arms for the first-person view. */
    public float scale;
    /** The flag is the one the renderer was built with; no part of this model depends on it. */
    public ModelPlayer(float size, boolean sneaking) {
        super(size);
    }

    /** Draws the left arm and its sleeve, as posed by the last setRotationAngles. */
    public void expandLeftArmLayers() {
        this.leftArm.render(0.0625F);
        this.leftArmOverlay.render(0.0625F);
    }

    /** Draws the right arm and its sleeve, as posed by the last setRotationAngles. */
    public void expandRightArmLayers() {
        this.rightArm.render(0.0625F);
        this.rightArmOverlay.render(0.0625F);
    }
}
