package unnamed;

/**
 * A slime's model, a cube on the ground as wide as a slime of size 1. The renderer builds it with
 * the texture row of its layer: 0 for the outer gel, a plain cube; any other row for the inside,
 * a smaller cube with two eyes and a mouth on its front.
 */
public class SlimeGelModel extends ModelBase {
    private final ModelPart cube;
    private ModelPart rightEye;
    private ModelPart leftEye;
    private ModelPart mouth;

    public SlimeGelModel(int variant) {
        this.cube = new ModelPart(this, 0, variant);
        if (variant == 0) {
            this.cube.addBox(-4.0F, 16.0F, -4.0F, 8, 8, 8, 0.0F);
        } else {
            this.cube.addBox(-3.0F, 17.0F, -3.0F, 6, 6, 6, 0.0F);
            this.rightEye = new ModelPart(this, 32, 0);
            this.rightEye.addBox(-3.0F, 18.0F, -3.5F, 2, 2, 2, 0.0F);
            this.leftEye = new ModelPart(this, 32, 4);
            this.leftEye.addBox(1.0F, 18.0F, -3.5F, 2, 2, 2, 0.0F);
            this.mouth = new ModelPart(this, 32, 8);
            this.mouth.addBox(0.0F, 21.0F, -3.5F, 1, 1, 1, 0.0F);
        }
    }

    @Override
    public void drawSlot(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        this.drawSlotAt(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        this.cube.render(scale);
        if (this.mouth != null) {
            this.rightEye.render(scale);
            this.leftEye.render(scale);
            this.mouth.render(scale);
        }
    }
}
