package unnamed;

/**
 * The silverfish's model: a row of segments, widest near the front and tapering to the tail, that
 * wave from side to side as it crawls.
 */
public class SilverfishModel extends ModelBase {
    private static final int[][] SIZES = {{4, 3, 2}, {6, 4, 3}, {6, 4, 3}, {4, 3, 3}, {3, 2, 2}, {2, 1, 2}};
    private final ModelPart[] segments = new ModelPart[SIZES.length];

    public SilverfishModel() {
        float z = -5.0F;
        for (int i = 0; i < SIZES.length; ++i) {
            int[] size = SIZES[i];
            this.segments[i] = new ModelPart(this, 0, i * 4);
            this.segments[i].addBox(-size[0] * 0.5F, 0.0F, -size[2] * 0.5F, size[0], size[1], size[2], 0.0F);
            this.segments[i].setRotationPoint(0.0F, 24.0F - size[1], z);
            z += size[2];
        }
    }

    @Override
    public void drawSlot(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        this.drawSlotAt(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        for (ModelPart segment : this.segments) {
            segment.render(scale);
        }
    }

    @Override
    public void drawSlotAt(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
        for (int i = 0; i < this.segments.length; ++i) {
            // A wave runs down the body; the ends swing farther than the middle.
            float wave = MathHelper.cos(ageInTicks * 0.8F - i * 0.5F);
            float reach = 0.5F + Math.abs(i - 2) * 0.5F;
            this.segments[i].rotateY = wave * 0.15F * reach;
            this.segments[i].motionX = wave * 0.6F * reach;
        }
    }
}
