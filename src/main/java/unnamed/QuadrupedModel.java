/*
 * A four-legged model with an inflated head and body whose head height and pitch follow the
 * entity's swell. drawOverlay reads both values from the entity and keeps the angle in swellAngle.
 * After the superclass pose, drawSlotAt writes that angle to the head pitch. If drawOverlay has
 * not run first, the angle from the previous entity is used.
 */
package unnamed;

public class QuadrupedModel extends FourLeggedModel {
	/**
	 * Holds the head pitch from drawOverlay until drawSlotAt applies it.
	 */
	private float swellAngle;

	public QuadrupedModel() {
		super(12, 0F);
		head = new ModelPart(this, 0, 0);
		head.addBox(-3F, -4F, -4F, 6, 6, 6, 0.6F);
		head.setRotationPoint(0F, 6F + 0F, -8F);
		body = new ModelPart(this, 28, 8);
		// The body is 8 by 16 by 6, grown by 1.75 on each side.
		body.addBox(-4F, -10F, -7F, 8, 16, 6, 1.75F);
		body.setRotationPoint(0F, 5F + 0F, 2F);
		float inflate = 0.5F;
		// All four legs share texture offset 0,16 and size. The pair at z 7 is at the back and the
		// pair at z -5 at the front. x is -3 or 3.
		rightLeg = new ModelPart(this, 0, 16);
		rightLeg.addBox(-2F, 0F, -2F, 4, 6, 4, inflate);
		rightLeg.setRotationPoint(-3F, 12F + 0F, 7F);
		leftLeg = new ModelPart(this, 0, 16);
		leftLeg.addBox(-2F, 0F, -2F, 4, 6, 4, inflate);
		leftLeg.setRotationPoint(3F, 12F + 0F, 7F);
		leftArm = new ModelPart(this, 0, 16);
		leftArm.addBox(-2F, 0F, -2F, 4, 6, 4, inflate);
		leftArm.setRotationPoint(-3F, 12F + 0F, -5F);
		rightArm = new ModelPart(this, 0, 16);
		rightArm.addBox(-2F, 0F, -2F, 4, 6, 4, inflate);
		rightArm.setRotationPoint(3F, 12F + 0F, -5F);
	}

	@Override
	public void drawOverlay(LivingEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks) {
		super.drawOverlay(entity, limbSwing, limbSwingAmount, ageInTicks);
		// The cast throws for any entity that is not a Sheep. With swell 0 the head stays
		// at its rest height 6; with swell 1 it drops to 15.
		head.motionY = 6F + ((Sheep)entity).getSwell(ageInTicks) * 9F;
		swellAngle = ((Sheep)entity).getSwellAngle(ageInTicks);
	}

	@Override
	public void drawSlotAt(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
		super.drawSlotAt(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
		// This replaces whatever head pitch the superclass set.
		head.rotateX = swellAngle;
	}
}
