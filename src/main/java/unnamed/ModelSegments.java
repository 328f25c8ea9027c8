/*
 * Builds eight stacked 8×1×8 slices at y 16 to 23 plus an inner 4×4×4 cube. During living
 * animation the slices spread apart vertically in proportion to the entity's squish. render poses
 * the parts, then draws the cube and every slice.
 */
package unnamed;

public class ModelSegments extends ModelBase {

	ModelPart[] segments;
	ModelPart head;

	public ModelSegments() {
		segments = new ModelPart[8];

		for (int i = 0; i < segments.length; i++) {
			int offsetX = 0;
			int offsetY = i;

			// Slices use texture row i, except slices 2 and 3, which take their texture from
			// (24,10) and (24,19).
			if (i == 2) {
				offsetX = 24;
				offsetY = 10;
			} else if (i == 3) {
				offsetX = 24;
				offsetY = 19;
			}

			segments[i] = new ModelPart(this, offsetX, offsetY);
			segments[i].addBox(-4.0F, 16 + i, -4.0F, 8, 1, 8);
		}

		head = new ModelPart(this, 0, 16);
		head.addBox(-2.0F, 18.0F, -2.0F, 4, 4, 4);
	}

	@Override
	public void setLivingAnimations(LivingEntity entitylivingbaseIn, float limbSwing, float limbSwingAmount,
			float partialTickTime) {
		// The cast makes this model usable only with EntitySlime. Any other entity throws
		// ClassCastException.
		EntitySlime entityslime = (EntitySlime) entitylivingbaseIn;
		// squish interpolated between the last two ticks
		float squish = entityslime.prevSquish + (entityslime.squishAmount - entityslime.prevSquish) * partialTickTime;

		// A negative squish is clamped to 0, so the slices never cross over each other.
		if (squish < 0.0F) {
			squish = 0.0F;
		}

		for (int i = 0; i < segments.length; i++) {
			// Slices move outward from slice 4 by (4 − i)·squish·1.7. For example, with squish 1,
			// slice 0 moves −6.8, slice 4 stays at 0 and slice 7 moves +5.1.
			segments[i].motionY = -(4 - i) * squish * 1.7F;
		}
	}

	@Override
	public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw,
			float headPitch, float scale) {

		setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);

		head.render(scale);
		for (int i = 0; i < segments.length; i++) {
			segments[i].render(scale);
		}
	}
}
