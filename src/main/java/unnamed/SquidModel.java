/*
 * A cube head with twelve thin tentacles, moved only by ageInTicks and the head angles. drawSlotAt
 * places the tentacles as three rings of four, each ring on a circle with its own radius, height
 * and turning speed, with a cosine bob per tentacle. drawSlot sets this pose and then renders the
 * head and every tentacle.
 */
package unnamed;

public class SquidModel extends ModelBase {
	/**
	 * Indices 0 to 3, 4 to 7 and 8 to 11 form the three rings. The loops below use these bounds,
	 * so the array needs at least twelve parts.
	 */
	private ModelPart[] tentacles = new ModelPart[12];
	private ModelPart head;
	
	public SquidModel() {
		for(int i = 0; i < tentacles.length; i++) {
			tentacles[i] = new ModelPart(this, 0, 16);
			tentacles[i].addBox(0F, 0F, 0F, 2, 8, 2);
		}
		
		head = new ModelPart(this, 0, 0);
		head.addBox(-4F, -4F, -4F, 8, 8, 8);
	}
	
	@Override
	public void drawSlot(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		drawSlotAt(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
		head.render(scale);
		for(int i = 0; i < tentacles.length; i++) tentacles[i].render(scale);
	}
	
	@Override
	public void drawSlotAt(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
		// First ring: radius 9, height near -2, turning by -0.1 pi per tick. Neighbours are 1
		// radian apart, so the four span only 3 radians. At ageInTicks 0, tentacle 0 is at x 9, z
		// 0, height -2 + cos(0) = -1.
		float ang = ageInTicks * (float)Math.PI * -0.1F;
		
		for(int i = 0; i < 4; i++) {
			tentacles[i].motionY = -2F + MathUtil.cos(((float)(i * 2) + ageInTicks) * 0.25F);
			tentacles[i].motionX = MathUtil.cos(ang) * 9F;
			tentacles[i].motionZ = MathUtil.sin(ang) * 9F;
			ang += 1F;
		}
		
		// Second ring: starts at pi/4 and turns by 0.03 pi per tick, with radius 7 around height
		// 2.
		ang = 0.7853982F + ageInTicks * (float)Math.PI * 0.03F;
		
		for(int i = 4; i < 8; i++) {
			tentacles[i].motionY = 2F + MathUtil.cos(((float)(i * 2) + ageInTicks) * 0.25F);
			tentacles[i].motionX = MathUtil.cos(ang) * 7F;
			tentacles[i].motionZ = MathUtil.sin(ang) * 7F;
			ang += 1F;
		}
		
		// Third ring: radius 5 around height 11. It turns by -0.05 pi per tick, and its bob runs
		// at twice the phase rate of the other rings.
		ang = 0.47123894F + ageInTicks * (float)Math.PI * -0.05F;
		
		for(int i = 8; i < 12; i++) {
			tentacles[i].motionY = 11F + MathUtil.cos(((float)i * 1.5F + ageInTicks) * 0.5F);
			tentacles[i].motionX = MathUtil.cos(ang) * 5F;
			tentacles[i].motionZ = MathUtil.sin(ang) * 5F;
			ang += 1F;
		}
		
		// The degree angles are divided by degrees per radian.
		head.rotateY = netHeadYaw / 57.295776F;
        head.rotateX = headPitch / 57.295776F;
	}
}
