/*
 * Computes a difficulty score once at construction from the difficulty setting, time in the day,
 * inhabited time and moon angle, and exposes it raw or mapped onto 0 to 1.
 */
package unnamed;

public class LocalDifficulty {
	private final Difficulty difficulty;
	private final float value;

	public LocalDifficulty(Difficulty difficulty, long ticksInDay, long inhabitedTimeInTicks, float moonAngle) {
		this.difficulty = difficulty;
		value = computeValue(difficulty, ticksInDay, inhabitedTimeInTicks, moonAngle);
	}

	public float getValue() {
		return value;
	}

	public float getScaledValue() {
		// Values below 2 map to 0 and values above 4 map to 1, with a linear ramp between, so a
		// value of 3.0 gives 0.5.
		return (value < 2.0F) ? 0.0F : ((value > 4.0F) ? 1.0F : (value - 2.0F) / 2.0F);
	}

	private float computeValue(Difficulty difficulty, long ticksInDay, long inhabitedTimeInTicks, float moonAngle) {

		if (difficulty == Difficulty.PEACEFUL) return 0.0F;

		boolean hard = (difficulty == Difficulty.HARD);
		float f = 0.75F;
		float daily = MathHelper.clamp((ticksInDay + -72000.0F) / 1440000.0F, 0.0F, 1.0F) * 0.25F;
		f = f + daily;

		float velocity = 0.0F;
		velocity = velocity + MathHelper.clamp(inhabitedTimeInTicks / 3600000.0F, 0.0F, 1.0F) * (hard ? 1.0F : 0.75F);
		// The moon term is capped by the daily bonus, so it contributes nothing until ticksInDay
		// exceeds 72000.
		velocity = velocity + MathHelper.clamp(moonAngle * 0.25F, 0.0F, daily);

		if (difficulty == Difficulty.EASY) velocity *= 0.5F;

		return difficulty.getFactor() * (f + velocity);
	}
}
