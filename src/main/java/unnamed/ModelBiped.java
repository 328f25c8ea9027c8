/*
 * Builds a humanoid model from seven boxed parts and poses it each frame. setRotationAngles
 * derives part angles and pivot offsets from walk phase, head angles, age, swing progress and the
 * tilt, stance, crouching and aiming fields. render always calls it first, then draws every part
 * inside a pushed matrix. Child models split the head and body into two differently scaled matrix
 * groups. copyBasics carries the pose fields across to another biped so both pose the same way.
 */
package unnamed;

public class ModelBiped extends ModelBase {
	public ModelPart head;
	public ModelPart hat;
	public ModelPart body;
	public ModelPart rightArm;
	public ModelPart leftArm;
	public ModelPart rightLeg;
	public ModelPart leftLeg;
	/**
	 * tilt and stance are read as multipliers of a tenth of pi in setRotationAngles. stance only
	 * takes effect when it is 1 or 3.
	 */
	public int tilt;
	public int stance;
	public boolean crouching;
	public boolean aiming;

	public ModelBiped() {
		this(0.0F);
	}

	public ModelBiped(float size) {
		this(size, 0.0F, 64, 32);
	}

	public ModelBiped(float size, float yOffset, int textureWidth, int textureHeight) {
		this.entryHeight = textureWidth;
		this.entryWidth = textureHeight;
		// Each part takes its texture offsets first, then a box given as a corner, a size and an
		// inflation amount. Its pivot is then moved down by yOffset. The hat box is inflated 0.5
		// more than the head so it encloses it.
		this.head = new ModelPart(this, 0, 0);
		this.head.addBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, size);
		this.head.setRotationPoint(0.0F, 0.0F + yOffset, 0.0F);
		this.hat = new ModelPart(this, 32, 0);
		this.hat.addBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, size + 0.5F);
		this.hat.setRotationPoint(0.0F, 0.0F + yOffset, 0.0F);
		this.body = new ModelPart(this, 16, 16);
		this.body.addBox(-4.0F, 0.0F, -2.0F, 8, 12, 4, size);
		this.body.setRotationPoint(0.0F, 0.0F + yOffset, 0.0F);
		this.rightArm = new ModelPart(this, 40, 16);
		this.rightArm.addBox(-3.0F, -2.0F, -2.0F, 4, 12, 4, size);
		this.rightArm.setRotationPoint(-5.0F, 2.0F + yOffset, 0.0F);
		this.leftArm = new ModelPart(this, 40, 16);
		this.leftArm.visible = true;
		this.leftArm.addBox(-1.0F, -2.0F, -2.0F, 4, 12, 4, size);
		this.leftArm.setRotationPoint(5.0F, 2.0F + yOffset, 0.0F);
		this.rightLeg = new ModelPart(this, 0, 16);
		this.rightLeg.addBox(-2.0F, 0.0F, -2.0F, 4, 12, 4, size);
		// The legs pivot at y 12, the bottom of the 12-tall body box, and sit 1.9 either side of
		// the centre.
		this.rightLeg.setRotationPoint(-1.9F, 12.0F + yOffset, 0.0F);
		this.leftLeg = new ModelPart(this, 0, 16);
		this.leftLeg.visible = true;
		this.leftLeg.addBox(-2.0F, 0.0F, -2.0F, 4, 12, 4, size);
		this.leftLeg.setRotationPoint(1.9F, 12.0F + yOffset, 0.0F);
	}

	@Override
	public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor) {
		// Angles must be set before any part is drawn, because parts render using the values set
		// here.
		setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entity);
		GlStateManager.pushMatrix();
		// For children the head is scaled 0.75 and the rest, including the hat, 0.5. The matrix is
		// popped and pushed again between the two groups so the scales do not multiply.
		if (this.isChild) {
			float childScale = 2.0F;
			GlStateManager.scale(1.5F / childScale, 1.5F / childScale, 1.5F / childScale);
			GlStateManager.translate(0.0F, 16.0F * scaleFactor, 0.0F);
			this.head.render(scaleFactor);
			GlStateManager.popMatrix();
			GlStateManager.pushMatrix();
			GlStateManager.scale(1.0F / childScale, 1.0F / childScale, 1.0F / childScale);
			GlStateManager.translate(0.0F, 24.0F * scaleFactor, 0.0F);
			this.body.render(scaleFactor);
			this.rightArm.render(scaleFactor);
			this.leftArm.render(scaleFactor);
			this.rightLeg.render(scaleFactor);
			this.leftLeg.render(scaleFactor);
			this.hat.render(scaleFactor);
		} else {
			if (entity.isSneaking()) {
				// Sneaking adult models are shifted 0.2 along y before drawing. The popMatrix at
				// the end undoes the shift.
				GlStateManager.translate(0.0F, 0.2F, 0.0F);
			}
			this.head.render(scaleFactor);
			this.body.render(scaleFactor);
			this.rightArm.render(scaleFactor);
			this.leftArm.render(scaleFactor);
			this.rightLeg.render(scaleFactor);
			this.leftLeg.render(scaleFactor);
			this.hat.render(scaleFactor);
		}
		GlStateManager.popMatrix();
	}

	@Override
	public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entity) {
		// Dividing by 57.295776 (180/pi) converts the degree inputs to radians.
		this.head.rotateY = netHeadYaw / 57.295776F;
		this.head.rotateX = headPitch / 57.295776F;
		// Arms move in opposite phase through the added pi. Each leg moves in phase with the
		// opposite arm, with amplitude 1.4 against the arms' 1.0 (2.0 × 0.5).
		this.rightArm.rotateX = MathHelper.cos(limbSwing * 0.6662F + 3.1415927F) * 2.0F * limbSwingAmount * 0.5F;
		this.leftArm.rotateX = MathHelper.cos(limbSwing * 0.6662F) * 2.0F * limbSwingAmount * 0.5F;
		this.rightArm.rotateZ = 0.0F;
		this.leftArm.rotateZ = 0.0F;
		this.rightLeg.rotateX = MathHelper.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
		this.leftLeg.rotateX = MathHelper.cos(limbSwing * 0.6662F + 3.1415927F) * 1.4F * limbSwingAmount;
		this.rightLeg.rotateY = 0.0F;
		this.leftLeg.rotateY = 0.0F;
		// While riding, the arms tip forward by a fifth of pi. The legs are set to two fifths of
		// pi and splayed outward by a tenth of pi each.
		if (this.isRiding) {
			this.rightArm.rotateX += -0.62831855F;
			this.leftArm.rotateX += -0.62831855F;
			this.rightLeg.rotateX = -1.2566371F;
			this.leftLeg.rotateX = -1.2566371F;
			this.rightLeg.rotateY = 0.31415927F;
			this.leftLeg.rotateY = -0.31415927F;
		}
		if (this.tilt != 0) {
			// The left arm's swing is halved and offset by a tenth of pi per tilt unit. For
			// example, tilt 1 with no swing gives −0.314.
			this.leftArm.rotateX = this.leftArm.rotateX * 0.5F - 0.31415927F * this.tilt;
		}
		this.rightArm.rotateY = 0.0F;
		this.rightArm.rotateZ = 0.0F;
		// Only stances 1 and 3 change the right arm. Stance 3 also turns it inward by a sixth of
		// pi. Any other value keeps the plain walk swing.
		switch (this.stance) {
		case 1:
			this.rightArm.rotateX = this.rightArm.rotateX * 0.5F - 0.31415927F * this.stance;
			break;
		case 3:
			this.rightArm.rotateX = this.rightArm.rotateX * 0.5F - 0.31415927F * this.stance;
			this.rightArm.rotateY = -0.5235988F;
			break;
		}
		this.leftArm.rotateY = 0.0F;
		// Swing animation, skipped while the progress holds its "unset" value
		if (this.swingProgress > -9990.0F) {
			float swing = this.swingProgress;
			// The body yaws by sin(sqrt(p)·2π)·0.2. The arm pivots are then placed 5 units out on
			// a circle that follows this yaw, so the shoulders turn with the torso.
			this.body.rotateY = MathHelper.sin(MathHelper.sqrt(swing) * 3.1415927F * 2.0F) * 0.2F;
			this.rightArm.motionZ = MathHelper.sin(this.body.rotateY) * 5.0F;
			this.rightArm.motionX = -MathHelper.cos(this.body.rotateY) * 5.0F;
			this.leftArm.motionZ = -MathHelper.sin(this.body.rotateY) * 5.0F;
			this.leftArm.motionX = MathHelper.cos(this.body.rotateY) * 5.0F;
			this.rightArm.rotateY += this.body.rotateY;
			this.leftArm.rotateY += this.body.rotateY;
			this.leftArm.rotateX += this.body.rotateY;
			// eased is 1 − (1 − p)^4. For example, p = 0.5 gives 0.9375, and swingLift =
			// sin(0.9375π) ≈ 0.195, so the arm rises fast and settles slowly.
			float eased = 1.0F - this.swingProgress;
			eased *= eased;
			eased *= eased;
			eased = 1.0F - eased;
			float swingLift = MathHelper.sin(eased * 3.1415927F);
			// The head term adds more lift the further the head pitch sits below 0.7. It peaks
			// mid-swing because of sin(pπ).
			float headFactor = MathHelper.sin(this.swingProgress * 3.1415927F) * -(this.head.rotateX - 0.7F) * 0.75F;
			this.rightArm.rotateX = (float)(this.rightArm.rotateX - (swingLift * 1.2D + headFactor));
			this.rightArm.rotateY += this.body.rotateY * 2.0F;
			this.rightArm.rotateZ += MathHelper.sin(this.swingProgress * 3.1415927F) * -0.4F;
		}
		// Crouching pitches the body 0.5 and moves the leg pivots to z 4 and y 9. The else branch
		// must restore the standing values, because these fields persist between calls.
		if (this.crouching) {
			this.body.rotateX = 0.5F;
			this.rightArm.rotateX += 0.4F;
			this.leftArm.rotateX += 0.4F;
			this.rightLeg.motionZ = 4.0F;
			this.leftLeg.motionZ = 4.0F;
			this.rightLeg.motionY = 9.0F;
			this.leftLeg.motionY = 9.0F;
			this.head.motionY = 1.0F;
		} else {
			this.body.rotateX = 0.0F;
			this.rightLeg.motionZ = 0.1F;
			this.leftLeg.motionZ = 0.1F;
			this.rightLeg.motionY = 12.0F;
			this.leftLeg.motionY = 12.0F;
			this.head.motionY = 0.0F;
		}
		// The idle sway depends only on age, so it runs even when the model is standing still. The
		// two arms get mirrored amounts.
		this.rightArm.rotateZ += MathHelper.cos(ageInTicks * 0.09F) * 0.05F + 0.05F;
		this.leftArm.rotateZ -= MathHelper.cos(ageInTicks * 0.09F) * 0.05F + 0.05F;
		this.rightArm.rotateX += MathHelper.sin(ageInTicks * 0.067F) * 0.05F;
		this.leftArm.rotateX -= MathHelper.sin(ageInTicks * 0.067F) * 0.05F;
		// Aiming overwrites the arm angles so both arms point forward along the head pitch.
		// aimOffset and aimLift are zero, so their terms add nothing. The idle sway is applied
		// again because rotateZ was just cleared.
		if (this.aiming) {
			float aimOffset = 0.0F;
			float aimLift = 0.0F;
			this.rightArm.rotateZ = 0.0F;
			this.leftArm.rotateZ = 0.0F;
			this.rightArm.rotateY = -(0.1F - aimOffset * 0.6F) + this.head.rotateY;
			this.leftArm.rotateY = 0.1F - aimOffset * 0.6F + this.head.rotateY + 0.4F;
			this.rightArm.rotateX = -1.5707964F + this.head.rotateX;
			this.leftArm.rotateX = -1.5707964F + this.head.rotateX;
			this.rightArm.rotateX -= aimOffset * 1.2F - aimLift * 0.4F;
			this.leftArm.rotateX -= aimOffset * 1.2F - aimLift * 0.4F;
			this.rightArm.rotateZ += MathHelper.cos(ageInTicks * 0.09F) * 0.05F + 0.05F;
			this.leftArm.rotateZ -= MathHelper.cos(ageInTicks * 0.09F) * 0.05F + 0.05F;
			this.rightArm.rotateX += MathHelper.sin(ageInTicks * 0.067F) * 0.05F;
			this.leftArm.rotateX -= MathHelper.sin(ageInTicks * 0.067F) * 0.05F;
		}
		// The hat follows the head
		copyModelAngles(this.head, this.hat);
	}

	@Override
	public void copyBasics(ModelBase entityModel) {
		super.copyBasics(entityModel);
		// Pose fields are copied only when the source is also a ModelBiped. Any other model gets
		// only the base copy.
		if (entityModel instanceof ModelBiped) {
			ModelBiped model = (ModelBiped)entityModel;
			this.tilt = model.tilt;
			this.stance = model.stance;
			this.crouching = model.crouching;
			this.aiming = model.aiming;
		}
	}

	public void setSneaking(boolean isSneaking) {
		// The argument sets the visibility of all seven parts: true shows them all and false hides
		// them all.
		this.head.showModel = this.hat.showModel = this.body.showModel = this.rightArm.showModel = this.leftArm.showModel = this.rightLeg.showModel = this.leftLeg.showModel = isSneaking;
	}

	public void updateRightArm(float x) {
		this.rightArm.renderTranslated(x);
	}

	/**
	 * Same as the four-argument constructor with yOffset 0.
	 */
	public ModelBiped(float size, int textureWidth, int textureHeight) {
		this(size, 0.0F, textureWidth, textureHeight);
	}

	public void renderHiddenArm(float scale) {
		this.updateRightArm(scale);
	}
}
