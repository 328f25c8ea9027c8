/*
 * Builds a five-box model on a 64x64 texture: a head, a body cube, a larger hat cube hung below
 * the body, and two long thin arms cut from the same texture region. drawSlot first calls
 * drawSlotAt, which sets the head, body and arm rotations and the arm offsets from the head yaw
 * and pitch, then renders every part with those values.
 */
package unnamed;

public class PlayerModel extends ModelBase {
	public ModelPart body, hat;
	public ModelPart leftArm, rightArm;
	public ModelPart head;
	
	public PlayerModel() {
		float baseY = 4.0F;
		float inflate = 0.0F;
		head = new ModelPart(this, 0, 0).setTextureSize(64, 64);
		// inflate is 0, so every box here is shrunk by 0.5 on each side.
		head.addBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, inflate - 0.5F);
		head.setRotationPoint(0.0F, 0.0F + baseY, 0.0F);
		
		leftArm = new ModelPart(this, 32, 0).setTextureSize(64, 64);
		leftArm.addBox(-1.0F, 0.0F, -1.0F, 12, 2, 2, inflate - 0.5F);
		// The pivot heights work out to 4 for the head, 6 for the arms, 13 for the body and 24 for
		// the hat.
		leftArm.setRotationPoint(0.0F, 0.0F + baseY + 9.0F - 7.0F, 0.0F);
		rightArm = new ModelPart(this, 32, 0).setTextureSize(64, 64);
		rightArm.addBox(-1.0F, 0.0F, -1.0F, 12, 2, 2, inflate - 0.5F);
		rightArm.setRotationPoint(0.0F, 0.0F + baseY + 9.0F - 7.0F, 0.0F);
		
		body = new ModelPart(this, 0, 16).setTextureSize(64, 64);
		body.addBox(-5.0F, -10.0F, -5.0F, 10, 10, 10, inflate - 0.5F);
		body.setRotationPoint(0.0F, 0.0F + baseY + 9.0F, 0.0F);
		
		hat = new ModelPart(this, 0, 36).setTextureSize(64, 64);
		hat.addBox(-6.0F, -12.0F, -6.0F, 12, 12, 12, inflate - 0.5F);
		hat.setRotationPoint(0.0F, 0.0F + baseY + 20.0F, 0.0F);
	}
	
	@Override
	public void drawSlotAt(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
		super.drawSlotAt(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
		// 57.295776 is degrees per radian, so the degree angles become radians.
		head.rotateY = netHeadYaw / 57.295776F;
        head.rotateX = headPitch / 57.295776F;
        
        // The body turns a quarter as far as the head: a 40 degree head yaw gives a 10 degree body
        // yaw.
        body.rotateY = netHeadYaw / 57.295776F * 0.25F;
        float bodySin = MathUtil.sin(body.rotateY);
        float bodyCos = MathUtil.cos(body.rotateY);
        // Each arm gets a fixed tilt of one radian, with opposite signs.
        leftArm.rotateZ = 1F;
        rightArm.rotateZ = -1F;
        leftArm.rotateY = 0.0F + body.rotateY;
        // The arm box reaches from -1 to 11 along x, so the extra half turn points the right arm
        // away on the other side.
        rightArm.rotateY = (float)Math.PI + body.rotateY;
        // The arms are placed 5 units apart along the body's turned x axis: at body yaw 0 the left
        // arm gets x 5, z 0 and the right arm x -5, z 0.
        leftArm.motionX = bodyCos * 5F;
        leftArm.motionZ = -bodySin * 5F;
        rightArm.motionX = -bodyCos * 5F;
        rightArm.motionZ = bodySin * 5F;
	}
	
	@Override
	public void drawSlot(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		drawSlotAt(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
		body.render(scale);
		hat.render(scale);
		head.render(scale);
		leftArm.render(scale);
		rightArm.render(scale);
	}
}
