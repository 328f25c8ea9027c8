package unnamed;

public class ModelSquid extends ModelBase {
	ModelPart body;
	ModelPart[] tentacles;

	public ModelSquid() {
		this.tentacles = new ModelPart[8];
		int yOffset = -16;
		body = new ModelPart(this, 0, 0);
		body.addBox(-6.0F, -8.0F, -6.0F, 12, 16, 12);
		body.motionY += 24 + yOffset;
		for (int i = 0; i < tentacles.length; i++) {
			tentacles[i] = new ModelPart(this, 48, 0);
			// Spaces the eight tentacles evenly, 45 degrees apart; for i = 2 the angle is pi/2, so
			// offsetX is 0 and offsetZ is 5, placing it on a radius-5 ring.
			double rotation = i * 3.141592653589793D * 2 / (tentacles.length);
			float offsetX = (float)Math.cos(rotation) * 5.0F;
			float offsetZ = (float)Math.sin(rotation) * 5.0F;
			tentacles[i].addBox(-1.0F, 0.0F, -1.0F, 2, 18, 2);
			tentacles[i].motionX = offsetX;
			tentacles[i].motionZ = offsetZ;
			// With yOffset -16 this is 15, seven more than the body's 8.
			tentacles[i].motionY = 31 + yOffset;
			// Turns each tentacle opposite to its ring angle plus pi/2, so i = 0 gets rotateY
			// pi/2.
			rotation = i * 3.141592653589793D * -2 / (tentacles.length) + 1.5707963267948966D;
			tentacles[i].rotateY = (float)rotation;
		}
	}

	@Override
	public void setRotationAngles(float limbSwing, float limbSwingAmount, float rotationX, float ageInTicks, float netHeadYaw, float headPitch, Entity entity) {
		// Every tentacle gets the same rotateX; the body is left unchanged.
		for (ModelPart m : tentacles) {
			m.rotateX = rotationX;
		}
	}

	@Override
	public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor) {
		// The third argument, ageInTicks, lands in rotationX, so tentacle rotateX follows it.
		setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor, entity);
		this.body.render(scaleFactor);
		for (int i = 0; i < this.tentacles.length; i++) {
			this.tentacles[i].render(scaleFactor);
		}
	}
}
