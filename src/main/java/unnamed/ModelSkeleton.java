package unnamed;

public class ModelSkeleton extends ModelBiped {

	public ModelSkeleton() {
		this(0.0F, false);
	}

	/**
	 * When drawTeddy is false, the inherited limbs are replaced by 2-wide boxes on the 64x32
	 * texture.
	 */
	public ModelSkeleton(float scale, boolean drawTeddy) {
		super(scale, 0.0F, 64, 32);

		if (!drawTeddy) {
			this.rightArm = new ModelPart(this, 40, 16);
			this.rightArm.addBox(-1.0F, -2.0F, -1.0F, 2, 12, 2, scale);
			this.rightArm.setRotationPoint(-5.0F, 2.0F, 0.0F);
			this.leftArm = new ModelPart(this, 40, 16);
			this.leftArm.visible = true;
			this.leftArm.addBox(-1.0F, -2.0F, -1.0F, 2, 12, 2, scale);
			this.leftArm.setRotationPoint(5.0F, 2.0F, 0.0F);
			this.rightLeg = new ModelPart(this, 0, 16);
			this.rightLeg.addBox(-1.0F, 0.0F, -1.0F, 2, 12, 2, scale);
			this.rightLeg.setRotationPoint(-2.0F, 12.0F, 0.0F);
			this.leftLeg = new ModelPart(this, 0, 16);
			this.leftLeg.visible = true;
			this.leftLeg.addBox(-1.0F, 0.0F, -1.0F, 2, 12, 2, scale);
			this.leftLeg.setRotationPoint(2.0F, 12.0F, 0.0F);
		}
	}

	@Override
	public void setLivingAnimations(LivingEntity entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTickTime) {
		// Aiming holds only when attack strength is exactly 1; a non-LivingEntity argument throws
		// on the cast.
		this.aiming = ((LivingEntity) entitylivingbaseIn).getAttackStrength() == 1;
		// Aiming is set before delegating, so the value is already current when the parent runs.
		super.setLivingAnimations(entitylivingbaseIn, limbSwing, limbSwingAmount, partialTickTime);
	}

	@Override
	public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch,
			float scaleFactor, Entity entityIn) {
		super.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entityIn);
	}
}
