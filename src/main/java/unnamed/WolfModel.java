/*
 * Builds and poses a box model of a wolf from head, body, haunch, four legs and tail parts. The
 * constructor lays out each part's boxes and resting pivot. setRotationAngles switches pivots and
 * pitches between a sitting pose and a walking gait, then adds per-part roll from the entity.
 * render first lets renderPart set the head and tail angles, then draws every part, halving
 * everything but the head for child entities.
 */
package unnamed;

public class WolfModel extends ModelBase
{
    public ModelPart head;
    public ModelPart body;
    public ModelPart leftFrontLeg;
    public ModelPart rightFrontLeg;
    public ModelPart leftHindLeg;
    public ModelPart rightHindLeg;
    ModelPart tail;
    ModelPart haunch;

    public WolfModel() {
        // Passed as the inflation of every box, so each box keeps exactly its listed size.
        final float boxInflation = 0.0F;
        final float headY = 13.5F;
        (this.head = new ModelPart(this, 0, 0)).addBox(-3.0F, -3.0F, -2.0F, 6, 6, 4, boxInflation);
        this.head.setRotationPoint(-1.0F, headY, -7.0F);
        (this.body = new ModelPart(this, 18, 14)).addBox(-4.0F, -2.0F, -3.0F, 6, 9, 6, boxInflation);
        this.body.setRotationPoint(0.0F, 14.0F, 2.0F);
        (this.haunch = new ModelPart(this, 21, 0)).addBox(-4.0F, -3.0F, -3.0F, 8, 6, 7, boxInflation);
        this.haunch.setRotationPoint(-1.0F, 14.0F, 2.0F);
        (this.leftFrontLeg = new ModelPart(this, 0, 18)).addBox(-1.0F, 0.0F, -1.0F, 2, 8, 2, boxInflation);
        this.leftFrontLeg.setRotationPoint(-2.5F, 16.0F, 7.0F);
        (this.rightFrontLeg = new ModelPart(this, 0, 18)).addBox(-1.0F, 0.0F, -1.0F, 2, 8, 2, boxInflation);
        this.rightFrontLeg.setRotationPoint(0.5F, 16.0F, 7.0F);
        (this.leftHindLeg = new ModelPart(this, 0, 18)).addBox(-1.0F, 0.0F, -1.0F, 2, 8, 2, boxInflation);
        this.leftHindLeg.setRotationPoint(-2.5F, 16.0F, -4.0F);
        (this.rightHindLeg = new ModelPart(this, 0, 18)).addBox(-1.0F, 0.0F, -1.0F, 2, 8, 2, boxInflation);
        this.rightHindLeg.setRotationPoint(0.5F, 16.0F, -4.0F);
        (this.tail = new ModelPart(this, 9, 18)).addBox(-1.0F, 0.0F, -1.0F, 2, 8, 2, boxInflation);
        this.tail.setRotationPoint(-1.0F, 12.0F, 8.0F);
        // These boxes join the head part with their own texture offsets, so they move and draw
        // with the head; the first two sit mirrored across x.
        this.head.setTextureOffset(16, 14).addBox(-3.0F, -5.0F, 0.0F, 2, 2, 1, boxInflation);
        this.head.setTextureOffset(16, 14).addBox(1.0F, -5.0F, 0.0F, 2, 2, 1, boxInflation);
        this.head.setTextureOffset(0, 10).addBox(-1.5F, 0.0F, -5.0F, 3, 3, 4, boxInflation);
    }

    @Override
    public void render(final Entity entity, final float limbSwing, final float limbSwingAmount, final float ageInTicks, final float netHeadYaw, final float headPitch, final float scale) {
        super.render(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        // Runs before any drawing so the head and tail angles it sets are in place when the parts
        // are rendered.
        this.renderPart(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        if (this.isChild) {
            final float scaleDivisor = 2.0F;
            // The head stays full size but is shifted by 5 and 2 times scale, while the next block
            // halves every other part and shifts it down 24 times scale; each push is matched by a
            // pop so neither transform leaks into later drawing.
            GlState.pushMatrix();
            GlState.translate(0.0f, 5.0f * scale, 2.0f * scale);
            this.head.renderSimple(scale);
            GlState.popMatrix();
            GlState.pushMatrix();
            GlState.scale(1.0f / scaleDivisor, 1.0f / scaleDivisor, 1.0f / scaleDivisor);
            GlState.translate(0.0f, 24.0f * scale, 0.0f);
            this.body.render(scale);
            this.leftFrontLeg.render(scale);
            this.rightFrontLeg.render(scale);
            this.leftHindLeg.render(scale);
            this.rightHindLeg.render(scale);
            this.tail.renderSimple(scale);
            this.haunch.render(scale);
            GlState.popMatrix();
        }
        else {
            this.head.renderSimple(scale);
            this.body.render(scale);
            this.leftFrontLeg.render(scale);
            this.rightFrontLeg.render(scale);
            this.leftHindLeg.render(scale);
            this.rightHindLeg.render(scale);
            this.tail.renderSimple(scale);
            this.haunch.render(scale);
        }
    }

    @Override
    public void setRotationAngles(final LivingEntity entity, final float limbSwing, final float limbSwingAmount, final float partialTicks) {
        final WolfEntity wolf = (WolfEntity)entity;
        // Unless the wolf reports a still tail, the tail swings side to side with the same formula
        // the left front leg uses for pitch.
        if (wolf.isTailStill()) {
            this.tail.rotateY = 0.0f;
        }
        else {
            this.tail.rotateY = MathUtil.cos(limbSwing * 0.6662f) * 1.4f * limbSwingAmount;
        }
        if (wolf.isSitting()) {
            // Sitting pose: haunch pitched 1.2566371 rad (72 degrees), body 45 degrees, front legs
            // 270 degrees and hind legs about 333 degrees, with pivots moved to fit.
            this.haunch.setRotationPoint(-1.0f, 16.0f, -3.0f);
            this.haunch.rotateX = 1.2566371f;
            this.haunch.rotateY = 0.0f;
            this.body.setRotationPoint(0.0f, 18.0f, 0.0f);
            this.body.rotateX = 0.7853982f;
            this.tail.setRotationPoint(-1.0f, 21.0f, 6.0f);
            this.leftFrontLeg.setRotationPoint(-2.5f, 22.0f, 2.0f);
            this.leftFrontLeg.rotateX = 4.712389f;
            this.rightFrontLeg.setRotationPoint(0.5f, 22.0f, 2.0f);
            this.rightFrontLeg.rotateX = 4.712389f;
            this.leftHindLeg.rotateX = 5.811947f;
            this.leftHindLeg.setRotationPoint(-2.49f, 17.0f, -4.0f);
            this.rightHindLeg.rotateX = 5.811947f;
            this.rightHindLeg.setRotationPoint(0.51f, 17.0f, -4.0f);
        }
        else {
            // Standing pose restores the constructor pivots except the haunch, which moves from z
            // 2 to z -3, and pitches both body and haunch by 90 degrees.
            this.body.setRotationPoint(0.0f, 14.0f, 2.0f);
            this.body.rotateX = 1.5707964f;
            this.haunch.setRotationPoint(-1.0f, 14.0f, -3.0f);
            this.haunch.rotateX = this.body.rotateX;
            this.tail.setRotationPoint(-1.0f, 12.0f, 8.0f);
            this.leftFrontLeg.setRotationPoint(-2.5f, 16.0f, 7.0f);
            this.rightFrontLeg.setRotationPoint(0.5f, 16.0f, 7.0f);
            this.leftHindLeg.setRotationPoint(-2.5f, 16.0f, -4.0f);
            this.rightHindLeg.setRotationPoint(0.5f, 16.0f, -4.0f);
            // Legs on the same diagonal share a phase and the other pair is shifted by pi; with
            // limbSwing 0 and limbSwingAmount 1, left front and right hind get 1.4 rad and the
            // other two -1.4 rad.
            this.leftFrontLeg.rotateX = MathUtil.cos(limbSwing * 0.6662f) * 1.4f * limbSwingAmount;
            this.rightFrontLeg.rotateX = MathUtil.cos(limbSwing * 0.6662f + 3.1415927f) * 1.4f * limbSwingAmount;
            this.leftHindLeg.rotateX = MathUtil.cos(limbSwing * 0.6662f + 3.1415927f) * 1.4f * limbSwingAmount;
            this.rightHindLeg.rotateX = MathUtil.cos(limbSwing * 0.6662f) * 1.4f * limbSwingAmount;
        }
        // Each part passes its own offset to getShakeAngle (0, -0.08, -0.16, -0.2), so the roll
        // can differ along the body; the head also adds its tilt.
        this.head.rotateZ = wolf.getHeadTilt(partialTicks) + wolf.getShakeAngle(partialTicks, 0.0f);
        this.haunch.rotateZ = wolf.getShakeAngle(partialTicks, -0.08f);
        this.body.rotateZ = wolf.getShakeAngle(partialTicks, -0.16f);
        this.tail.rotateZ = wolf.getShakeAngle(partialTicks, -0.2f);
    }

    @Override
    public void renderPart(final float limbSwing, final float limbSwingAmount, final float ageInTicks, final float netHeadYaw, final float headPitch, final float scale, final Entity entity) {
        super.renderPart(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        // degrees to radians
        this.head.rotateX = headPitch / 57.295776f;
        this.head.rotateY = netHeadYaw / 57.295776f;
        // Tail pitch is taken directly from ageInTicks and used as an angle in radians.
        this.tail.rotateX = ageInTicks;
    }
}
