/*
 * Smooths input deltas. The target sums the raw input, and each call moves the value toward it by
 * a step scaled by factor. That step is capped by a running average kept in remaining.
 */
package unnamed;

public class SmoothFilter {

	private float target;
	private float value;
	private float remaining;

	public float getNewDeltaValue(float delta, float factor) {
		this.target += delta;
		float step = this.target - this.value;
		step *= factor;
		// Moves remaining halfway toward step: with remaining 0 and step 4, remaining becomes 2,
		// so the step is cut to 2.
		this.remaining += (step - this.remaining) * 0.5F;
		// never move further than the smoothed step in the same direction
		if (step > 0.0F && step > this.remaining || step < 0.0F && step < this.remaining) {
			step = this.remaining;
		}

		this.value += step;
		return step;
	}

	public void reset() {
		// Clears all three fields so the next call starts with no leftover motion.
		this.target = this.value = this.remaining = 0.0F;
	}
}
