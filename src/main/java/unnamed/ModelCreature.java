/*
 * Builds a jointed creature model: a boxy body is the root part, with twelve legs, a small head
 * and the first of a three-segment tail chain attached to it. Each frame, animate sets the body's
 * yaw and pitch in radians and places every leg at a fixed offset, pulled inward as the entity's
 * animation progress falls. It nudges the head toward a target and sways the tail by walk phase.
 * The entity overload sets these transforms before rendering the body.
 */
package unnamed;

public class ModelCreature extends ModelBase {
	
	private ModelPart body;
	private ModelPart head;
	/**
	 * Twelve legs; the per-leg tables in animate have exactly twelve entries, so the two sizes
	 * must stay equal.
	 */
	private ModelPart[] legs = new ModelPart[12];
	private ModelPart[] tail;
	
	public ModelCreature(){
		super();
		entryHeight = 64;
		entryWidth = 64;
		body = new ModelPart(this);
		body.setTextureOffset(0, 0).addBox(-6, 10, -8, 12, 12, 16);
		body.setTextureOffset(0, 28).addBox(-8, 10, -6, 2, 12, 12);
		body.setTextureOffset(0, 28).addBox(6, 10, -6, 2, 12, 12, true);
		body.setTextureOffset(16, 40).addBox(-6, 8, -6, 12, 2, 12);
		body.setTextureOffset(16, 40).addBox(-6, 22, -6, 12, 2, 12);
		for(int i = 0; i < legs.length; i++){
			legs[i] = new ModelPart(this, 0, 0);
			// The box is centred on the leg's own origin, so the offsets set in animate decide
			// where each leg sits.
			legs[i].addBox(-1, -4.5f, -1, 2, 9, 2);
			body.addChild(legs[i]);
		}
		head = new ModelPart(this, 8, 0);
		head.addBox(-1, 15, 0, 2, 2, 1);
		body.addChild(head);
		tail = new ModelPart[3];
		tail[0] = new ModelPart(this, 40, 0);
		tail[0].addBox(-2, 14, 7, 4, 4, 8);
		tail[1] = new ModelPart(this, 0, 54);
		tail[1].addBox(0, 14, 0, 3, 3, 7);
		tail[2] = new ModelPart(this);
		tail[2].setTextureOffset(41, 32).addBox(0, 14, 0, 2, 2, 6);
		tail[2].setTextureOffset(25, 19).addBox(1, 10.5f, 3, 1, 9, 9);
		body.addChild(tail[0]);
		// The segments are chained to each other rather than each attached to the body.
		tail[0].addChild(tail[1]);
		tail[1].addChild(tail[2]);
	}
	
	public int getYOffset(){
		return 54;
	}
	
	@Override
	public void animate(Entity e, float walkspeed, float animFrame, float age, float angleYaw, float anglePitch, float brightness){
		// Transforms must be set before render, or the body draws with the previous frame's pose.
		animate(walkspeed, animFrame, age, angleYaw, anglePitch, brightness, e);
		body.render(brightness);
	}
	
	@Override
	public void animate(float walkSpeed, float walkProgress, float age, float yaw, float pitch, float brightness, Entity e){
		// Any entity that is not a LivingEntity makes this cast throw ClassCastException.
		LivingEntity ent = (LivingEntity)e;
		float time = age - ent.ticksExisted;
		// degrees to radians
		body.rotateY = yaw / 57.2957763671875f;
		body.rotateX = pitch / 57.2957763671875f;
		// Per-leg tables: the rotations are multiples of pi, and x, y and z are base offsets of 0
		// or ±8 around a centre at y 16.
		float[] rx = new float[]{1.75f, 0.25f, 0, 0, 0.5f, 0.5f, 0.5f, 0.5f, 1.25f, 0.75f, 0, 0};
		float[] ry = new float[]{0, 0, 0, 0, 0.25f, 1.75f, 1.25f, 0.75f, 0, 0, 0, 0};
		float[] rz = new float[]{0, 0, 0.25f, 1.75f, 0, 0, 0, 0, 0, 0, 0.75f, 1.25f};
		float[] x = new float[]{0, 0, 8, -8, -8, 8, 8, -8, 0, 0, 8, -8};
		float[] y = new float[]{-8, -8, -8, -8, 0, 0, 0, 0, 8, 8, 8, 8};
		float[] z = new float[]{8, -8, 0, 0, -8, -8, 8, 8, 8, -8, 0, 0};
		// Animation progress 0 gives 0.55 and progress 1 gives 0, so the legs pull inward toward
		// the centre as progress falls. At progress 0 leg 0 sits at about z 8*0.45 = 3.6 and y 16
		// - 3.6 = 12.4.
		float scale = (1 - ent.getAnimationProgress(time)) * 0.55f;
		for(int i = 0; i < 12; i++){
			legs[i].rotateX = 3.1415927f * rx[i];
			legs[i].rotateY = 3.1415927f * ry[i];
			legs[i].rotateZ = 3.1415927f * rz[i];
			// Adding the index i shifts the ±1% cosine pulse in phase for each leg.
			legs[i].motionX = x[i] * (1 + MathHelper.cos(age * 1.5f + i)*0.01f - scale);
			legs[i].motionY = 16 + y[i] * (1 + MathHelper.cos(age * 1.5f + i)*0.01f - scale);
			legs[i].motionZ = z[i] * (1 + MathHelper.cos(age * 1.5f + i)*0.01f - scale);
		}
		head.motionZ = -8.25f;
		// Defaults to the render view entity unless the creature has a target of its own.
		Entity target = GameClient.getInstance().getRenderViewEntity();
		if(ent.hasTarget()){
			target = ent.getTarget();
		}
		if(target != null){
			Vec3 targetPos = target.getPosition(0);
			Vec3 creaturePos = e.getPosition(0);
			if(targetPos.y-creaturePos.y > 0){
				head.motionY = 0;
			}else{
				head.motionY = 1;
			}
			Vec3 creatureRot = e.getLook(0);
			Vec3 lookVect = (new Vec3(creatureRot.x, 0, creatureRot.z));
			// This is the horizontal direction from the target to the creature, turned a quarter
			// turn, so the dot product measures how far sideways the target lies. A dot of 0.25
			// gives sqrt(0.25)*2 = 1.
			Vec3 convertedCreature = new Vec3(creaturePos.x - targetPos.x, 0, creaturePos.z - targetPos.z).normalize().rotateY(3.1415927f/2f);
			double dot = lookVect.dot(convertedCreature);
			head.motionX = MathHelper.sqrt((float)Math.abs(dot)) * 2 * (float)Math.signum(dot);
		}
		head.showModel = true;
		// Sway grows along the chain, 0.05, 0.1 and 0.15 of pi.
		float tailSpeed= ent.getWalkPhase(time);
		tail[0].rotateY = MathHelper.sin(tailSpeed) * 3.1415927f * 0.05f;
		tail[1].rotateY = MathHelper.sin(tailSpeed) * 3.1415927f * 0.1f;
		tail[1].motionX = -1.5f;
		tail[1].motionY = 0.5f;
		tail[1].motionZ = 14;
		tail[2].rotateY = MathHelper.sin(tailSpeed) * 3.1415927f * 0.15f;
		tail[2].motionX = 0.5f;
		tail[2].motionY = 0.5f;
		tail[2].motionZ = 6f;
	}
}
