package unnamed;

/**
 * The armor layer of the biped renderers. Both armor models are bipeds; for each slot only the
 * parts its piece covers are shown: the head for slot 4, body and arms for 3, body and legs for 2
 * and the legs for 1.
 */
public class ArmorLayer extends AbstractArmorLayer {

    public ArmorLayer(LivingEntityRenderer renderer) {
        super(renderer);
    }

    @Override
    protected void initModels() {
        this.innerModel = new ModelBiped(0.5F);
        this.outerModel = new ModelBiped(1.0F);
    }

    @Override
    protected void setLayerModel(ModelBase model, int layer) {
        ModelBiped biped = (ModelBiped) model;
        // setSneaking sets the visibility of every part at once.
        biped.setSneaking(false);
        switch (layer) {
            case 4:
                biped.head.showModel = true;
                biped.hat.showModel = true;
                break;
            case 3:
                biped.body.showModel = true;
                biped.rightArm.showModel = true;
                biped.leftArm.showModel = true;
                break;
            case 2:
                biped.body.showModel = true;
                biped.rightLeg.showModel = true;
                biped.leftLeg.showModel = true;
                break;
            case 1:
                biped.rightLeg.showModel = true;
                biped.leftLeg.showModel = true;
                break;
        }
    }

    @Override
    public void render(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        this.renderArmor(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, partialTicks);
    }
}
