/*
 * Lays four boxes, sized from a table, end to end along z, centred on x and z, with their bottoms
 * on y 24. setRotationAngles gives each segment a phase-shifted yaw and sideways offset driven by
 * age, and render draws them all after posing.
 */
package unnamed;

public class ModelWings extends ModelBase {

	private static final int[][] WING_SIZES = new int[][] {
			new int[] {4, 3, 2},
			new int[] {6, 4, 5},
			new int[] {3, 3, 1},
			new int[] {1, 2, 1}
	};
	private static final int[][] WING_OFFSETS = new int[][] {
			new int[] {0,  0},
			new int[] {0,  5},
			new int[] {0, 14},
			new int[] {0, 18}
	};
	/**
	 * The segment count comes from the size table, so WING_OFFSETS needs at least as many rows.
	 */
	private static final int WING_COUNT = WING_SIZES.length;
	
	private final ModelPart[] wings;
	
	public ModelWings() {
		wings = new ModelPart[WING_COUNT];
        
		float wingZ = -3.5F;
		
		for (int i = 0; i < wings.length; i++) {
			wings[i] = new ModelPart(this,
					WING_OFFSETS[i][0], WING_OFFSETS[i][1]
			);
			
			// The box is centred on x and z by starting it at minus half its width and depth.
			wings[i].addBox(
					(float) WING_SIZES[i][0] * -0.5f, 0.0f, (float) WING_SIZES[i][2] * -0.5f,
					WING_SIZES[i][0], WING_SIZES[i][1], WING_SIZES[i][2]
			);
            // A pivot y of 24 minus the box height puts each box's bottom at y 24.
            wings[i].setRotationPoint(0.0f, 24 - WING_SIZES[i][1], wingZ);
            
            // place the next segment directly behind this one
            if (i < wings.length - 1) {
            	// Each step adds half of this depth and half of the next. With depths 2, 5, 1 and
            	// 1, starting at −3.5, the pivots fall at −3.5, 0, 3 and 4.
            	wingZ += (float) (WING_SIZES[i][2] + (float) WING_SIZES[i+1][2]) * 0.5f;
            }
		}
	}

	@Override
	public void render(Entity entity, float walk, float walkSpeed, float age, float agent, float pitch, float scale) {
		
		this.setRotationAngles(walk, walkSpeed, age, agent, pitch, scale, entity);
		
        for (int i = 0; i < wings.length; i++) {
        	wings[i].render(scale);
        }
	}
	
	@Override
    public void setRotationAngles(float walk, float walkSpeed, float age,
    		float agent, float pitch, float scale, Entity entity) {
	
		// phase-shifted sway per segment, strongest away from the middle
		for (int i = 0; i < wings.length; i++) {
			// The phase advances by 0.15π per segment. Segment 0 yaws with amplitude 0.03π ≈ 0.094
			// and shifts by up to 0.2π ≈ 0.63. Segment 2 gets yaw amplitude 0.01π and no shift.
			wings[i].rotateY = MathHelper.cos((float) age * 0.9f + (float) i * 0.15f * (float) Math.PI) * (float) Math.PI * 0.01f * (1 + Math.abs(i - 2));
			wings[i].motionX = MathHelper.sin((float) age * 0.9f + (float) i * 0.15f * (float) Math.PI) * (float) Math.PI * 0.1f * Math.abs(i - 2);
		}
	}
}
