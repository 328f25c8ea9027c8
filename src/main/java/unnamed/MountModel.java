/*
 * Poses and draws a multi-part mount model built from ModelPart boxes. The constructor places
 * every part at a fixed offset and tilt. setRotationAngles writes rotation and offset fields on
 * those same parts for each frame, blending the rearing, eating and angry amounts the Horse entity
 * reports into the head, jaw, leg and saddle poses. animate chooses which parts to draw from the
 * entity's flags. When the entity is not adult, it draws legs, torso and head under separately
 * pushed, scaled and translated matrices. setRotationAngles copies the head's pose into many
 * head-mounted parts, so those parts stay aligned only while both sets of fields are written from
 * the same head values.
 */
package unnamed;

public class MountModel extends ModelBase {

	/**
	 * Every part here is created in the constructor. Only upperJaw and lowerJaw are attached to
	 * another part; animate renders each of the others itself.
	 */
	private ModelPart head, upperJaw, lowerJaw, leftAntenna, rightAntenna, leftFeeler, rightFeeler, thorax, bridle, tail, body, leftHorn, hump, rearHump, backLeftLeg, backLeftShin, backLeftHoof, backRightLeg, backRightShin, backRightHoof, frontLeftLeg, frontLeftShin, frontLeftHoof, frontRightLeg, frontRightShin, frontRightHoof, leftWing, rightWing, saddleBase, saddleFront, saddleBack, leftStirrupStrap, leftStirrup, rightStirrupStrap, rightStirrup, leftBitRing, rightBitRing, leftRein, rightRein;
	
	/**
	 * Each leg is built as three parts, leg, shin and hoof. The shin and hoof have a rotation
	 * point 7 units below the leg's, for example y 9 to y 16. This is the same 7-unit distance
	 * setRotationAngles uses when it places the lower leg parts.
	 */
	public MountModel() {
		this.entryHeight = 128;
		this.entryWidth = 128;
		
		this.body = new ModelPart(this, 0, 34);
		this.body.addBox(-5F, -8F, -19F, 10, 10, 24);
		this.body.setRotationPoint(0F, 11F, 9F);

		// leftHorn, hump and rearHump share the rotation point (0, 3, 14). setRotationAngles later
		// gives hump and rearHump the same offsets and Y rotation as leftHorn, so the three move
		// as one group.
		this.leftHorn = new ModelPart(this, 44, 0);
		this.leftHorn.addBox(-1F, -1F, 0F, 2, 2, 3);
		this.leftHorn.setRotationPoint(0F, 3F, 14F);
		setRotation(this.leftHorn, -1.134464F, 0F, 0F);
		
		this.hump = new ModelPart(this, 38, 7);
		this.hump.addBox(-1.5F, -2F, 3F, 3, 4, 7);
		this.hump.setRotationPoint(0F, 3F, 14F);
		setRotation(this.hump, -1.134464F, 0F, 0F);
		
		this.rearHump = new ModelPart(this, 24, 3);
		this.rearHump.addBox(-1.5F, -4.5F, 9F, 3, 4, 7);
		this.rearHump.setRotationPoint(0F, 3F, 14F);
		setRotation(this.rearHump, -1.40215F, 0F, 0F);
		
		// The back legs sit at z 11 and the front legs at z -8. The left and right sides mirror
		// each other in x, at 4 and -4.
		this.backLeftLeg = new ModelPart(this, 78, 29);
		this.backLeftLeg.addBox(-2.5F, -2F, -2.5F, 4, 9, 5);
		this.backLeftLeg.setRotationPoint(4F, 9F, 11F);
		
		this.backLeftShin = new ModelPart(this, 78, 43);
		this.backLeftShin.addBox(-2F, 0F, -1.5F, 3, 5, 3);
		this.backLeftShin.setRotationPoint(4F, 16F, 11F);
		
		this.backLeftHoof = new ModelPart(this, 78, 51);
		this.backLeftHoof.addBox(-2.5F, 5.1F, -2F, 4, 3, 4);
		this.backLeftHoof.setRotationPoint(4F, 16F, 11F);
		
		this.backRightLeg = new ModelPart(this, 96, 29);
		this.backRightLeg.addBox(-1.5F, -2F, -2.5F, 4, 9, 5);
		this.backRightLeg.setRotationPoint(-4F, 9F, 11F);
		
		this.backRightShin = new ModelPart(this, 96, 43);
		this.backRightShin.addBox(-1F, 0F, -1.5F, 3, 5, 3);
		this.backRightShin.setRotationPoint(-4F, 16F, 11F);
		
		this.backRightHoof = new ModelPart(this, 96, 51);
		this.backRightHoof.addBox(-1.5F, 5.1F, -2F, 4, 3, 4);
		this.backRightHoof.setRotationPoint(-4F, 16F, 11F);
		
		this.frontLeftLeg = new ModelPart(this, 44, 29);
		this.frontLeftLeg.addBox(-1.9F, -1F, -2.1F, 3, 8, 4);
		this.frontLeftLeg.setRotationPoint(4F, 9F, -8F);
		
		this.frontLeftShin = new ModelPart(this, 44, 41);
		this.frontLeftShin.addBox(-1.9F, 0F, -1.6F, 3, 5, 3);
		this.frontLeftShin.setRotationPoint(4F, 16F, -8F);
		
		this.frontLeftHoof = new ModelPart(this, 44, 51);
		this.frontLeftHoof.addBox(-2.4F, 5.1F, -2.1F, 4, 3, 4);
		this.frontLeftHoof.setRotationPoint(4F, 16F, -8F);
		
		this.frontRightLeg = new ModelPart(this, 60, 29);
		this.frontRightLeg.addBox(-1.1F, -1F, -2.1F, 3, 8, 4);
		this.frontRightLeg.setRotationPoint(-4F, 9F, -8F);
		
		this.frontRightShin = new ModelPart(this, 60, 41);
		this.frontRightShin.addBox(-1.1F, 0F, -1.6F, 3, 5, 3);
		this.frontRightShin.setRotationPoint(-4F, 16F, -8F);
		
		this.frontRightHoof = new ModelPart(this, 60, 51);
		this.frontRightHoof.addBox(-1.6F, 5.1F, -2.1F, 4, 3, 4);
		this.frontRightHoof.setRotationPoint(-4F, 16F, -8F);
		
		// Every part given the rotation point (0, 4, -10) here also gets the head's tilt of
		// 0.5235988 radians, about 30 degrees. This applies to the head, the antennas, feelers,
		// thorax, tail, bit rings and bridle. setRotationAngles overwrites those fields each frame
		// with the head's values.
		this.head = new ModelPart(this, 0, 0);
		this.head.addBox(-2.5F, -10F, -1.5F, 5, 5, 7);
		this.head.setRotationPoint(0F, 4F, -10F);
		setRotation(this.head, 0.5235988F, 0F, 0F);
		
		this.upperJaw = new ModelPart(this, 24, 18);
		this.upperJaw.addBox(-2F, -10F, -7F, 4, 3, 6);
		this.upperJaw.setRotationPoint(0F, 3.95F, -10F);
		setRotation(this.upperJaw, 0.5235988F, 0F, 0F);
		this.lowerJaw = new ModelPart(this, 24, 27);
		this.lowerJaw.addBox(-2F, -7F, -6.5F, 4, 2, 5);
		this.lowerJaw.setRotationPoint(0F, 4F, -10F);
		setRotation(this.lowerJaw, 0.5235988F, 0F, 0F);
		// The jaws are never rendered directly in animate; they reach the screen only through this
		// attachment to head.
		this.head.addChild(this.upperJaw);
		this.head.addChild(this.lowerJaw);
		this.leftAntenna = new ModelPart(this, 0, 0);
		this.leftAntenna.addBox(0.45F, -12F, 4F, 2, 3, 1);
		this.leftAntenna.setRotationPoint(0F, 4F, -10F);
		setRotation(this.leftAntenna, 0.5235988F, 0F, 0F);
		this.rightAntenna = new ModelPart(this, 0, 0);
		this.rightAntenna.addBox(-2.45F, -12F, 4F, 2, 3, 1);
		this.rightAntenna.setRotationPoint(0F, 4F, -10F);
		setRotation(this.rightAntenna, 0.5235988F, 0F, 0F);
		this.leftFeeler = new ModelPart(this, 0, 12);
		this.leftFeeler.addBox(-2F, -16F, 4F, 2, 7, 1);
		this.leftFeeler.setRotationPoint(0F, 4F, -10F);
		setRotation(this.leftFeeler, 0.5235988F, 0F, 0.2617994F);
		this.rightFeeler = new ModelPart(this, 0, 12);
		this.rightFeeler.addBox(0F, -16F, 4F, 2, 7, 1);
		this.rightFeeler.setRotationPoint(0F, 4F, -10F);
		setRotation(this.rightFeeler, 0.5235988F, 0F, -0.2617994F);
		this.thorax = new ModelPart(this, 0, 12);
		this.thorax.addBox(-2.05F, -9.8F, -2F, 4, 14, 8);
		this.thorax.setRotationPoint(0F, 4F, -10F);
		setRotation(this.thorax, 0.5235988F, 0F, 0F);
		// Both wings are turned 1.5707964 radians (90 degrees) about Y. They are placed 12 units
		// apart in x, at -7.5 and 4.5.
		this.leftWing = new ModelPart(this, 0, 34);
		this.leftWing.addBox(-3F, 0F, 0F, 8, 8, 3);
		this.leftWing.setRotationPoint(-7.5F, 3F, 10F);
		setRotation(this.leftWing, 0F, 1.5707964F, 0F);
		this.rightWing = new ModelPart(this, 0, 47);
		this.rightWing.addBox(-3F, 0F, 0F, 8, 8, 3);
		this.rightWing.setRotationPoint(4.5F, 3F, 10F);
		setRotation(this.rightWing, 0F, 1.5707964F, 0F);
		// The saddle pieces share the rotation point (0, 2, 2). That matches the offsets
		// setRotationAngles gives them when rearFactor is 0: 2 for y and 2 for z.
		this.saddleBase = new ModelPart(this, 80, 0);
		this.saddleBase.addBox(-5F, 0F, -3F, 10, 1, 8);
		this.saddleBase.setRotationPoint(0F, 2F, 2F);
		this.saddleFront = new ModelPart(this, 106, 9);
		this.saddleFront.addBox(-1.5F, -1F, -3F, 3, 1, 2);
		this.saddleFront.setRotationPoint(0F, 2F, 2F);
		this.saddleBack = new ModelPart(this, 80, 9);
		this.saddleBack.addBox(-4F, -1F, 3F, 8, 1, 2);
		this.saddleBack.setRotationPoint(0F, 2F, 2F);
		this.leftStirrup = new ModelPart(this, 74, 0);
		this.leftStirrup.addBox(-0.5F, 6F, -1F, 1, 2, 2);
		this.leftStirrup.setRotationPoint(5F, 3F, 2F);
		this.leftStirrupStrap = new ModelPart(this, 70, 0);
		this.leftStirrupStrap.addBox(-0.5F, 0F, -0.5F, 1, 6, 1);
		this.leftStirrupStrap.setRotationPoint(5F, 3F, 2F);
		this.rightStirrup = new ModelPart(this, 74, 4);
		this.rightStirrup.addBox(-0.5F, 6F, -1F, 1, 2, 2);
		this.rightStirrup.setRotationPoint(-5F, 3F, 2F);
		this.rightStirrupStrap = new ModelPart(this, 80, 0);
		this.rightStirrupStrap.addBox(-0.5F, 0F, -0.5F, 1, 6, 1);
		this.rightStirrupStrap.setRotationPoint(-5F, 3F, 2F);
		this.leftBitRing = new ModelPart(this, 74, 13);
		this.leftBitRing.addBox(1.5F, -8F, -4F, 1, 2, 2);
		this.leftBitRing.setRotationPoint(0F, 4F, -10F);
		setRotation(this.leftBitRing, 0.5235988F, 0F, 0F);
		this.rightBitRing = new ModelPart(this, 74, 13);
		this.rightBitRing.addBox(-2.5F, -8F, -4F, 1, 2, 2);
		this.rightBitRing.setRotationPoint(0F, 4F, -10F);
		setRotation(this.rightBitRing, 0.5235988F, 0F, 0F);
		// The reins get no initial tilt. setRotationAngles sets their X rotation to the raw pitch
		// alone, not to the head's angle.
		this.leftRein = new ModelPart(this, 44, 10);
		this.leftRein.addBox(2.6F, -6F, -6F, 0, 3, 16);
		this.leftRein.setRotationPoint(0F, 4F, -10F);
		this.rightRein = new ModelPart(this, 44, 5);
		this.rightRein.addBox(-2.6F, -6F, -6F, 0, 3, 16);
		this.rightRein.setRotationPoint(0F, 4F, -10F);
		this.tail = new ModelPart(this, 58, 0);
		this.tail.addBox(-1F, -11.5F, 5F, 2, 16, 4);
		this.tail.setRotationPoint(0F, 4F, -10F);
		setRotation(this.tail, 0.5235988F, 0F, 0F);
		this.bridle = new ModelPart(this, 80, 12);
		// This is the only addBox call that takes a sixth argument.
		this.bridle.addBox(-2.5F, -10.1F, -7F, 5, 5, 12, 0.2F);
		this.bridle.setRotationPoint(0F, 4F, -10F);
		setRotation(this.bridle, 0.5235988F, 0F, 0F);
	}
	
	@Override
	public void animate(Entity entity, float time, float swing, float age, float yaw, float pitch, float scale) {
		Horse mount = (Horse)entity;
		// pState 1 or 2 selects the feelers over the antennas below.
		int pState = mount.getType();
		float eatAmt = mount.getEatAnimation(0F);
		
		// A non-adult entity never shows saddle gear or wings, because both flags require isAdult
		// first.
		boolean isLanded = mount.isAdult();
		boolean hasSaddle = isLanded && mount.isHorseSaddled();
		boolean hasWings = isLanded && mount.isChested();
		boolean isCompleteFlare = pState == 1 || pState == 2;
		float flapAmount = mount.getSizeScale();
		boolean hasPassenger = mount.passenger != null;
		
		// Saddle gear is drawn before any matrix is pushed, so the flap scaling below never
		// shrinks it.
		if(hasSaddle) {
			this.bridle.render(scale);
			this.saddleBase.render(scale);
			this.saddleFront.render(scale);
			this.saddleBack.render(scale);
			this.leftStirrupStrap.render(scale);
			this.leftStirrup.render(scale);
			this.rightStirrupStrap.render(scale);
			this.rightStirrup.render(scale);
			this.leftBitRing.render(scale);
			this.rightBitRing.render(scale);
			
			// The reins are drawn only when the mount is saddled and also carries a passenger.
			if(hasPassenger) {
				this.leftRein.render(scale);
				this.rightRein.render(scale);
			}
		}
		
		// While airborne the parts are drawn shrunk by the flap amount
		if(!isLanded) {
			// Example with flapAmount 0.5: the legs scale by (0.5, 0.75, 0.5) and move down by
			// 0.95 × 0.5 = 0.475. The Y scale never drops below 0.5, because of the 0.5 + 0.5 ×
			// flapAmount term.
			GlStateHelper.pushMatrix();
			GlStateHelper.scale(flapAmount, 0.5F + flapAmount * 0.5F, flapAmount);
			GlStateHelper.translate( 0F, 0.95F * (1F - flapAmount), 0F );
		}
		
		this.backLeftLeg.render(scale);
		this.backLeftShin.render(scale);
		this.backLeftHoof.render(scale);
		this.backRightLeg.render(scale);
		this.backRightShin.render(scale);
		this.backRightHoof.render(scale);
		this.frontLeftLeg.render(scale);
		this.frontLeftShin.render(scale);
		this.frontLeftHoof.render(scale);
		this.frontRightLeg.render(scale);
		this.frontRightShin.render(scale);
		this.frontRightHoof.render(scale);
		
		// The leg matrix is popped before the torso's is pushed, so the two scalings never stack.
		// For flapAmount 0.5 the torso scales evenly by 0.5 and moves by 1.35 × 0.5 = 0.675.
		if(!isLanded) {
			GlStateHelper.popMatrix();
			GlStateHelper.pushMatrix();
			GlStateHelper.scale(flapAmount, flapAmount, flapAmount);
			GlStateHelper.translate( 0F, 1.35F * (1F - flapAmount), 0F );
		}
		
		this.body.render(scale);
		this.leftHorn.render(scale);
		this.hump.render(scale);
		this.rearHump.render(scale);
		this.thorax.render(scale);
		this.tail.render(scale);
		
		if(!isLanded) {
			GlStateHelper.popMatrix();
			GlStateHelper.pushMatrix();
			// The head shrinks less than the body. flapAmount 0.5 gives a headScale of 0.5 + 0.25
			// × 0.5 = 0.625, and flapAmount 0 still gives 0.5.
			float headScale = 0.5F + flapAmount * flapAmount * 0.5F;
			GlStateHelper.scale(headScale, headScale, headScale);
			// A zero or negative eat amount uses the torso's offset. Otherwise Y blends from 1.35
			// toward 0.9 times (1 − flapAmount), and Z grows with eatAmt. For example, flapAmount
			// 0.5 and eatAmt 1 give Y 0.45 and Z 0.075.
			if(eatAmt <= 0F)
				GlStateHelper.translate( 0F, 1.35F * (1F - flapAmount), 0F );
			else
				GlStateHelper.translate( 0F, 0.9F * (1F - flapAmount) * eatAmt + 1.35F * (1F - flapAmount) * (1F - eatAmt), 0.15F * (1F - flapAmount) * eatAmt );
		}
		
		if(isCompleteFlare) {
			this.leftFeeler.render(scale);
			this.rightFeeler.render(scale);
		} else {
			this.leftAntenna.render(scale);
			this.rightAntenna.render(scale);
		}
		
		this.head.render(scale);
		
		// This pop closes the third push. Each non-landed branch above pops before it pushes, so
		// the matrix stack ends balanced.
		if(!isLanded)
				GlStateHelper.popMatrix();
		
		// Wings are drawn after the final pop, at full size.
		if(hasWings) {
			this.leftWing.render(scale);
			this.rightWing.render(scale);
		}
	}
	
	/**
	 * Sets all three angles at once, so any axis not passed as nonzero is reset to 0.
	 */
	private void setRotation(ModelPart model, float x, float y, float z) {
		model.rotateX = x;
		model.rotateY = y;
		model.rotateZ = z;
	}
	
	// Interpolates between two angles in degrees along the shorter way round
	private float lerpAngle(float a, float b, float partialTicks) {
		// Example: a = 350 and b = 10 give f = −340, which becomes 20 after one +360. With
		// partialTicks 0.5 the result is 360, not 180. Only the wrapped difference is applied, so
		// the returned angle itself is not normalised.
		float f = b - a;

		while (f < -180.0F)
			f += 360.0F;

		while (f >= 180.0F)
			f -= 360.0F;

		return a + partialTicks * f;
	}
	
	@Override
	public void setRotationAngles(LivingEntity e, float time, float sp, float partialTicks) {
		super.setRotationAngles(e, time, sp, partialTicks);
		
		float bodyYaw = this.lerpAngle(e.prevRenderYawOffset, e.renderYawOffset, partialTicks);
		float headYaw = this.lerpAngle(e.prevRotationYawHead, e.rotationYawHead, partialTicks);
		// Pitch is interpolated linearly, without wrapping, unlike the two yaw values.
		float pitch = e.prevRotationPitch + (e.rotationPitch - e.prevRotationPitch) * partialTicks;
		float diffAmt = headYaw - bodyYaw;
		float fPitch = pitch / 57.295776F;

		// The head may turn at most 20 degrees either way from the body. A difference of 35 is
		// clamped to 20.
		if (diffAmt > 20.0F) {
			diffAmt = 20.0F;
		}

		if (diffAmt < -20.0F) {
			diffAmt = -20.0F;
		}

		// Head bobbing adds cos(time × 0.4) × 0.15 × sp, and only when sp is above 0.2. At sp = 1
		// the pitch swings by up to ±0.15 radians.
		if (sp > 0.2F) {
			float bob = MathUtil.cos(time * 0.4F) * 0.15F * sp;
			fPitch += bob;
		}
		
		Horse mount = (Horse)e;
		float eatFactor = mount.getEatAnimation(partialTicks);
		float rearFactor = mount.getRearAnimation(partialTicks);
		float nRearFactor = 1F - rearFactor;
		float aFactor = mount.getAngryAnimation(partialTicks);
		// Any nonzero tailTicks counts as in love, which later makes the horn group sway.
		boolean isInLove = mount.tailTicks != 0;
		boolean hasSaddle = mount.isHorseSaddled();
		boolean hasPass = mount.passenger != null;
		
		// esin drives motion that uses the entity's age, not its walk time, so it keeps running
		// when the entity stands still.
		float esin = e.ticksExisted + partialTicks;
		// Despite its name, sin holds cos(time × 0.6662 + π), which equals −cos(time × 0.6662), in
		// the range [−1, 1]. legSwing scales it by 0.8 × sp.
		float sin = MathUtil.cos( (time*0.6662F)+(float)Math.PI );
		float legSwing = sin * 0.8F * sp;
		
		float defY, defZHead, defUpLegY, defLegZ, defLowLegYR, defLowLegZR;
		defY = 4F;
		defZHead = -10F;
		defLowLegYR = defLowLegZR = 7F;
		defUpLegY = 9F;
		defLegZ = -8F;
		// These resets restore the constructor's offsets before the blends below read them back.
		// The blends then start from the same base every frame, not from the last frame's result.
		this.head.motionY = defY;
		this.head.motionZ = defZHead;
		this.leftHorn.motionY = 3F;
		this.hump.motionZ = 14F;
		this.rightWing.motionY = 3F;
		this.rightWing.motionZ = 10F;
		this.body.rotateX = 0F;
		
		this.head.rotateX = 0.5235988F + fPitch;
		this.head.rotateY = diffAmt / 57.295776F;
		// The resting pose is weighted by 1 − max(rearFactor, eatFactor). Example: rearFactor 0
		// and eatFactor 0.5 give 0.5 × 2.18166 + 0.5 × (0.5236 + fPitch). With both at 0 the head
		// keeps its 30-degree tilt plus the pitch.
		this.head.rotateX = rearFactor * (0.2617994F+fPitch) + eatFactor * 2.18166F + (1F - Math.max(rearFactor, eatFactor)) * this.head.rotateX;
		this.head.rotateY = rearFactor * diffAmt / 57.295776F + (1F - Math.max(rearFactor, eatFactor)) * this.head.rotateY;
		this.head.motionY = rearFactor * -6F + eatFactor * 11F + (1F - Math.max(rearFactor, eatFactor)) * this.head.motionY;
		this.head.motionZ = rearFactor * -1F + eatFactor * defZHead + (1F - Math.max(rearFactor, eatFactor)) * this.head.motionZ;
		this.leftHorn.motionY = rearFactor * 9F + nRearFactor * this.leftHorn.motionY;
		this.hump.motionZ = rearFactor * 18F + nRearFactor * this.hump.motionZ;
		this.rightWing.motionY = rearFactor * 5.5F + nRearFactor * this.rightWing.motionY;
		this.rightWing.motionZ = rearFactor * 15F + nRearFactor * this.rightWing.motionZ;
		// Full rearing tilts the body by −45 / 57.295776, about −0.785 radians. The horn, hump and
		// right wing offsets move to their rear values in the same proportion.
		this.body.rotateX = rearFactor * -45F / 57.295776F + nRearFactor * this.body.rotateX;
		// Every part that shares the head's rotation point copies its offsets and angles, so they
		// turn as one rigid piece.
		this.leftAntenna.motionY = this.head.motionY;
		this.rightAntenna.motionY = this.head.motionY;
		this.leftFeeler.motionY = this.head.motionY;
		this.rightFeeler.motionY = this.head.motionY;
		this.thorax.motionY = this.head.motionY;
		// The jaws take near-zero offsets and no head rotation. They differ from each other only
		// by the angry amount.
		this.upperJaw.motionY = 0.02F;
		this.lowerJaw.motionY = 0F;
		this.tail.motionY = this.head.motionY;
		this.leftAntenna.motionZ = this.head.motionZ;
		this.rightAntenna.motionZ = this.head.motionZ;
		this.leftFeeler.motionZ = this.head.motionZ;
		this.rightFeeler.motionZ = this.head.motionZ;
		this.thorax.motionZ = this.head.motionZ;
		// At aFactor 1 the upper jaw moves back 1 unit and tips up 0.094 radians. The lower jaw
		// moves forward 1 unit and drops 0.157 radians, opening the mouth.
		this.upperJaw.motionZ = 0.02F - aFactor * (1F);
		this.lowerJaw.motionZ = 0F + aFactor * (1F);
		this.tail.motionZ = this.head.motionZ;
		this.leftAntenna.rotateX = this.head.rotateX;
		this.rightAntenna.rotateX = this.head.rotateX;
		this.leftFeeler.rotateX = this.head.rotateX;
		this.rightFeeler.rotateX = this.head.rotateX;
		this.thorax.rotateX = this.head.rotateX;
		this.upperJaw.rotateX = 0F - 0.09424778F * aFactor;
		this.lowerJaw.rotateX = 0F + 0.15707964F * aFactor;
		this.tail.rotateX = this.head.rotateX;
		this.leftAntenna.rotateY = this.head.rotateY;
		this.rightAntenna.rotateY = this.head.rotateY;
		this.leftFeeler.rotateY = this.head.rotateY;
		this.rightFeeler.rotateY = this.head.rotateY;
		this.thorax.rotateY = this.head.rotateY;
		this.upperJaw.rotateY = 0F;
		this.lowerJaw.rotateY = 0F;
		this.tail.rotateY = this.head.rotateY;
		// The wings counter-swing at one fifth of the leg swing.
		this.leftWing.rotateX = legSwing/5F;
		this.rightWing.rotateX = -legSwing/5F;
		
		// sin(π/2) is 1 and cos(3π/2) is 0, so with no swing a lower part sits straight below its
		// upper leg.
		float defArmAngle = (float)Math.PI / 2F;
		float defArmAngle2 = ((float)Math.PI * 3F) / 2F;
		float defArmAngleR = -((float)Math.PI / 3F);
		float defRearAngle = 0.2617994F * rearFactor;
		float sin2 = MathUtil.cos( (esin*0.6F)+(float)Math.PI );
		
		// The front legs move from (9, −8) standing to (−2, −2) at full rear.
		this.frontLeftLeg.motionY = -2F * rearFactor + defUpLegY * nRearFactor;
		this.frontLeftLeg.motionZ = -2F * rearFactor + defLegZ * nRearFactor;
		this.frontRightLeg.motionY = this.frontLeftLeg.motionY;
		this.frontRightLeg.motionZ = this.frontLeftLeg.motionZ;
		
		// Lower leg parts hang from the end of the upper leg, 7 units away
		this.backLeftShin.motionY = this.backLeftLeg.motionY + MathUtil.sin( defArmAngle + defRearAngle + nRearFactor * -sin * 0.5F * sp) * defLowLegYR;
		this.backLeftShin.motionZ = this.backLeftLeg.motionZ + MathUtil.cos( defArmAngle2 + defRearAngle + nRearFactor * -sin * 0.5F * sp) * defLowLegZR;
		this.backRightShin.motionY = this.backRightLeg.motionY + MathUtil.sin( defArmAngle + defRearAngle + nRearFactor * sin * 0.5F * sp) * defLowLegYR;
		this.backRightShin.motionZ = this.backRightLeg.motionZ + MathUtil.cos( defArmAngle2 + defRearAngle + nRearFactor * sin * 0.5F * sp) * defLowLegZR;
		// When rearing, the front legs sit at −π/3 and paddle opposite each other with sin2.
		// Otherwise they swing with ±legSwing, so each front leg mirrors the other.
		float frontLeftSwing = (defArmAngleR + sin2) * rearFactor + legSwing * nRearFactor;
		float frontRightSwing = (defArmAngleR + -sin2) * rearFactor + -legSwing * nRearFactor;
		this.frontLeftShin.motionY = this.frontLeftLeg.motionY + MathUtil.sin( defArmAngle + frontLeftSwing) * defLowLegYR;
		this.frontLeftShin.motionZ = this.frontLeftLeg.motionZ + MathUtil.cos( defArmAngle2 + frontLeftSwing) * defLowLegZR;
		this.frontRightShin.motionY = this.frontRightLeg.motionY + MathUtil.sin( defArmAngle + frontRightSwing) * defLowLegYR;
		this.frontRightShin.motionZ = this.frontRightLeg.motionZ + MathUtil.cos( defArmAngle2 + frontRightSwing) * defLowLegZR;
		
		this.backLeftLeg.rotateX = defRearAngle + -sin * 0.5F * sp * nRearFactor;
		// The knee bends twice as far in one direction. Let s = sin × 0.5 × sp. For s = 0.2 the
		// angle is −0.4; for s = −0.2 it is 0.2.
		this.backLeftShin.rotateX = -0.08726646F * rearFactor + (-sin * 0.5F * sp - Math.max(0F, sin * 0.5F * sp)) * nRearFactor;
		this.backLeftHoof.rotateX = this.backLeftShin.rotateX;
		this.backRightLeg.rotateX = defRearAngle + sin * 0.5F * sp * nRearFactor;
		this.backRightShin.rotateX = -0.08726646F * rearFactor + (sin * 0.5F * sp - Math.max(0F, -sin * 0.5F * sp)) * nRearFactor;
		this.backRightHoof.rotateX = this.backRightShin.rotateX;
		this.frontLeftLeg.rotateX = frontLeftSwing;
		// While rearing, the shin folds past the upper leg by π × max(0, 0.2 + 0.2 × sin2), which
		// is between 0 and 0.4π.
		this.frontLeftShin.rotateX = (this.frontLeftLeg.rotateX + (float)Math.PI * Math.max(0F, 0.2F + sin2 * 0.2F)) * rearFactor + (legSwing + Math.max(0F, sin * 0.5F * sp)) * nRearFactor;
		this.frontLeftHoof.rotateX = this.frontLeftShin.rotateX;
		this.frontRightLeg.rotateX = frontRightSwing;
		this.frontRightShin.rotateX = (this.frontRightLeg.rotateX + (float)Math.PI * Math.max(0F, 0.2F - sin2 * 0.2F)) * rearFactor + (-legSwing + Math.max(0F, -sin * 0.5F * sp)) * nRearFactor;
		this.frontRightHoof.rotateX = this.frontRightShin.rotateX;
		// Hooves copy the shin offsets after the shins are placed. This assignment must come after
		// the shin lines above.
		this.backLeftHoof.motionY = this.backLeftShin.motionY;
		this.backLeftHoof.motionZ = this.backLeftShin.motionZ;
		this.backRightHoof.motionY = this.backRightShin.motionY;
		this.backRightHoof.motionZ = this.backRightShin.motionZ;
		this.frontLeftHoof.motionY = this.frontLeftShin.motionY;
		this.frontLeftHoof.motionZ = this.frontLeftShin.motionZ;
		this.frontRightHoof.motionY = this.frontRightShin.motionY;
		this.frontRightHoof.motionZ = this.frontRightShin.motionZ;
		
		// The saddle moves from (2, 2) standing to (0.5, 11) at full rear, and tilts with the
		// body. Bridle and bit rings follow the head, while the reins take only the raw pitch for
		// X.
		if(hasSaddle) {
			this.saddleBase.motionY = rearFactor * 0.5F + nRearFactor * 2F;
			this.saddleBase.motionZ = rearFactor * 11F + nRearFactor * 2F;
			this.saddleFront.motionY = this.saddleBase.motionY;
			this.saddleBack.motionY = this.saddleBase.motionY;
			this.leftStirrupStrap.motionY = this.saddleBase.motionY;
			this.rightStirrupStrap.motionY = this.saddleBase.motionY;
			this.leftStirrup.motionY = this.saddleBase.motionY;
			this.rightStirrup.motionY = this.saddleBase.motionY;
			this.leftWing.motionY = this.rightWing.motionY;
			this.saddleFront.motionZ = this.saddleBase.motionZ;
			this.saddleBack.motionZ = this.saddleBase.motionZ;
			this.leftStirrupStrap.motionZ = this.saddleBase.motionZ;
			this.rightStirrupStrap.motionZ = this.saddleBase.motionZ;
			this.leftStirrup.motionZ = this.saddleBase.motionZ;
			this.rightStirrup.motionZ = this.saddleBase.motionZ;
			this.leftWing.motionZ = this.rightWing.motionZ;
			this.saddleBase.rotateX = this.body.rotateX;
			this.saddleFront.rotateX = this.body.rotateX;
			this.saddleBack.rotateX = this.body.rotateX;
			this.leftRein.motionY = this.head.motionY;
			this.rightRein.motionY = this.head.motionY;
			this.bridle.motionY = this.head.motionY;
			this.leftBitRing.motionY = this.head.motionY;
			this.rightBitRing.motionY = this.head.motionY;
			this.leftRein.motionZ = this.head.motionZ;
			this.rightRein.motionZ = this.head.motionZ;
			this.bridle.motionZ = this.head.motionZ;
			this.leftBitRing.motionZ = this.head.motionZ;
			this.rightBitRing.motionZ = this.head.motionZ;
			this.leftRein.rotateX = fPitch;
			this.rightRein.rotateX = fPitch;
			this.bridle.rotateX = this.head.rotateX;
			this.leftBitRing.rotateX = this.head.rotateX;
			this.rightBitRing.rotateX = this.head.rotateX;
			this.bridle.rotateY = this.head.rotateY;
			this.leftBitRing.rotateY = this.head.rotateY;
			this.leftRein.rotateY = this.head.rotateY;
			this.rightBitRing.rotateY = this.head.rotateY;
			this.rightRein.rotateY = this.head.rotateY;
			
			// With a rider the stirrups hold at −1.0471976 radians (−60 degrees) with no sideways
			// tilt. Without one they swing with the legs, and the two sides splay opposite ways in
			// Z.
			if(hasPass) {
				this.leftStirrupStrap.rotateX = -1.0471976F;
				this.leftStirrup.rotateX = -1.0471976F;
				this.rightStirrupStrap.rotateX = -1.0471976F;
				this.rightStirrup.rotateX = -1.0471976F;
				this.leftStirrupStrap.rotateZ = 0F;
				this.leftStirrup.rotateZ = 0F;
				this.rightStirrupStrap.rotateZ = 0F;
				this.rightStirrup.rotateZ = 0F;
			} else {
				this.leftStirrupStrap.rotateX = legSwing / 3F;
				this.leftStirrup.rotateX = legSwing / 3F;
				this.rightStirrupStrap.rotateX = legSwing / 3F;
				this.rightStirrup.rotateX = legSwing / 3F;
				this.leftStirrupStrap.rotateZ = legSwing / 5F;
				this.leftStirrup.rotateZ = legSwing / 5F;
				this.rightStirrupStrap.rotateZ = -legSwing / 5F;
				this.rightStirrup.rotateZ = -legSwing / 5F;
			}
		}
		
		// The horn group starts at −1.3089 radians and straightens as speed rises. It is capped at
		// 0 from sp ≈ 0.873 upward.
		float hornAng = -1.3089F + sp * 1.5F;
		if(hornAng > 0F) hornAng = 0F;
		
		// While in love the group sways with cos(esin × 0.7) about Y, and the X angle is forced to
		// 0.
		if(isInLove) {
			this.leftHorn.rotateY = MathUtil.cos(esin*0.7F);
			hornAng = 0F;
		} else
			this.leftHorn.rotateY = 0F;
		
		// hump and rearHump copy leftHorn's offsets and Y rotation. rearHump keeps a fixed −0.2618
		// radian extra tilt on X.
		this.hump.rotateY = this.leftHorn.rotateY;
		this.rearHump.rotateY = this.leftHorn.rotateY;
		this.hump.motionY = this.leftHorn.motionY;
		this.rearHump.motionY = this.leftHorn.motionY;
		this.hump.motionZ = this.leftHorn.motionZ;
		this.rearHump.motionZ = this.leftHorn.motionZ;
		this.leftHorn.rotateX = hornAng;
		this.hump.rotateX = hornAng;
		this.rearHump.rotateX = -0.2618F + hornAng;
	}
	
}
