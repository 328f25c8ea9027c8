package unnamed;

/**
 * The snowman's model: a head (the part the pumpkin layer places the pumpkin on) on two balls of
 * snow, the lower the larger, together as tall as the snowman.
 */
public class SnowmanModel extends ModelBase {
    public ModelPart model = new ModelPart(this, 0, 0);
    private final ModelPart middle = new ModelPart(this, 0, 16);
    private final ModelPart bottom = new ModelPart(this, 0, 36);

    public SnowmanModel() {
        this.model.addBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, 0.0F);
        this.model.setRotationPoint(0.0F, 2.0F, 0.0F);
        this.middle.addBox(-5.0F, 0.0F, -5.0F, 10, 10, 10, 0.0F);
        this.middle.setRotationPoint(0.0F, 2.0F, 0.0F);
        this.bottom.addBox(-6.0F, 0.0F, -6.0F, 12, 12, 12, 0.0F);
        this.bottom.setRotationPoint(0.0F, 12.0F, 0.0F);
    }

    @Override
    public void drawSlot(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        this.drawSlotAt(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        this.model.render(scale);
        this.middle.render(scale);
        this.bottom.render(scale);
    }

    @Override
    public void drawSlotAt(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
        this.model.rotateY = netHeadYaw / (180F / (float) Math.PI);
        this.model.rotateX = headPitch / (180F / (float) Math.PI);
        this.middle.rotateY = this.model.rotateY * 0.25F;
    }
}
