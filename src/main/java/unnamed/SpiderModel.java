package unnamed;

/**
 * The spider's model: a head before a small body, a large abdomen behind it and four legs on each
 * side, low and wide like the spider itself. The legs sweep back and forth as it walks.
 */
public class SpiderModel extends ModelBase {
    private final ModelPart head;
    private final ModelPart body;
    private final ModelPart abdomen;
    /** Right legs at even indices, left legs at odd ones, front to back. */
    private final ModelPart[] legs = new ModelPart[8];

    public SpiderModel() {
        this.head = new ModelPart(this, 32, 4);
        this.head.addBox(-4.0F, -4.0F, -8.0F, 8, 8, 8, 0.0F);
        this.head.setRotationPoint(0.0F, 15.0F, -3.0F);
        this.body = new ModelPart(this, 0, 0);
        this.body.addBox(-3.0F, -3.0F, -3.0F, 6, 6, 6, 0.0F);
        this.body.setRotationPoint(0.0F, 15.0F, 0.0F);
        this.abdomen = new ModelPart(this, 0, 12);
        this.abdomen.addBox(-5.0F, -4.0F, -6.0F, 10, 8, 12, 0.0F);
        this.abdomen.setRotationPoint(0.0F, 15.0F, 9.0F);
        for (int i = 0; i < 8; ++i) {
            boolean right = i % 2 == 0;
            this.legs[i] = new ModelPart(this, 18, 0);
            this.legs[i].addBox(right ? -15.0F : -1.0F, -1.0F, -1.0F, 16, 2, 2, 0.0F);
            this.legs[i].setRotationPoint(right ? -4.0F : 4.0F, 15.0F, 2.0F - i / 2);
        }
    }

    @Override
    public void drawSlot(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        this.drawSlotAt(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        this.head.render(scale);
        this.body.render(scale);
        this.abdomen.render(scale);
        for (ModelPart leg : this.legs) {
            leg.render(scale);
        }
    }

    @Override
    public void drawSlotAt(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
        this.head.rotateY = netHeadYaw / (180F / (float) Math.PI);
        this.head.rotateX = headPitch / (180F / (float) Math.PI);
        for (int i = 0; i < 8; ++i) {
            float side = i % 2 == 0 ? 1.0F : -1.0F;
            int pair = i / 2;
            // Fanned from forward to back, drooping to the ground; alternate pairs step together.
            float fan = ((float) Math.PI / 4.0F) * (1.5F - pair) / 1.5F * 0.75F;
            float step = MathHelper.cos(limbSwing * 0.6662F * 2.0F + (pair % 2) * (float) Math.PI) * 0.4F * limbSwingAmount;
            this.legs[i].rotateY = side * (fan + step);
            this.legs[i].rotateZ = side * -((float) Math.PI / 5.0F);
        }
    }
}
