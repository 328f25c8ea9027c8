package unnamed;

/**
 * The wither's model; nothing in the tree gives its boxes, so it has no parts and draws nothing.
 * The size is how far the armor model's boxes would stand out from the body.
 */
public class WitherModel extends ModelBase {
    public WitherModel(float size) {
    }

    public void setAnimations(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks) {
        this.setLivingAnimations(entity, limbSwing, limbSwingAmount, partialTicks);
    }

    /** Takes the swing, riding and child state of the wither's own model. */
    public void copyFrom(ModelBase model) {
        this.setModelAttributes(model);
    }
}
