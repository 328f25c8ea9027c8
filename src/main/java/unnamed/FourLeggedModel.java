package unnamed;

/**
 * The four-legged figure of the farm animals: a head at the front, a body lying along the back and
 * four legs of the given height, the front pair (the "arms") swinging against the back pair as it
 * walks. Its feet stand at y = 24; scale is how far the boxes stand out (an overlay's).
 */
public class FourLeggedModel extends ModelBase {
    public ModelPart head;
    public ModelPart body;
    public ModelPart rightLeg;
    public ModelPart leftLeg;
    public ModelPart rightArm;
    public ModelPart leftArm;

    public FourLeggedModel(int legHeight, float scale) {
        int top = 24 - legHeight;
        this.head = new ModelPart(this, 0, 0);
        this.head.addBox(-4.0F, -4.0F, -8.0F, 8, 8, 8, scale);
        this.head.setRotationPoint(0.0F, (float) (top - 6), -6.0F);
        this.body = new ModelPart(this, 28, 8);
        this.body.addBox(-5.0F, -8.0F, -8.0F, 10, 16, 8, scale);
        this.body.setRotationPoint(0.0F, (float) (top - 8), 0.0F);
        this.rightLeg = this.leg(-3.0F, top, 6.0F, legHeight, scale);
        this.leftLeg = this.leg(3.0F, top, 6.0F, legHeight, scale);
        this.rightArm = this.leg(-3.0F, top, -6.0F, legHeight, scale);
        this.leftArm = this.leg(3.0F, top, -6.0F, legHeight, scale);
    }

    private ModelPart leg(float x, int top, float z, int legHeight, float scale) {
        ModelPart leg = new ModelPart(this, 0, 16);
        leg.addBox(-2.0F, 0.0F, -2.0F, 4, legHeight, 4, scale);
        leg.setRotationPoint(x, (float) top, z);
        return leg;
    }

    @Override
    public void drawSlot(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        this.drawSlotAt(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        this.head.render(scale);
        this.body.render(scale);
        this.rightLeg.render(scale);
        this.leftLeg.render(scale);
        this.rightArm.render(scale);
        this.leftArm.render(scale);
    }

    /** Turns the head with the look, lays the body along the back and swings the legs in pairs. */
    @Override
    public void drawSlotAt(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
        this.head.rotateY = netHeadYaw / (180.0F / (float) Math.PI);
        this.head.rotateX = headPitch / (180.0F / (float) Math.PI);
        this.body.rotateX = (float) Math.PI / 2.0F;
        float swing = MathHelper.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        this.rightLeg.rotateX = swing;
        this.leftLeg.rotateX = -swing;
        this.rightArm.rotateX = -swing;
        this.leftArm.rotateX = swing;
    }
}
