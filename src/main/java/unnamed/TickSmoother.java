package unnamed;

/**
 * Turns elapsed time into whole ticks plus a fraction. Each update scales seconds since the
 * previous call by the smoothing factor, clamps to 0..1, multiplies by baseScale and speed, and
 * adds to smoothed. The integer part becomes wholeValue, capped at 10, and the rest stays as
 * fraction; e.g. speed 20 with 0.05 s and smoothing 1 adds 1.0. A jump over one second, or
 * backwards, resets lastSeconds so that call adds nothing.
 */
public class TickSmoother {
	float speed;
	private double lastSeconds;
	public int wholeValue;
	public float fraction;
	public static float baseScale = 1.0F;
	public float smoothed;
	private long lastCheckMillis;
	private long lastTickMillis;
	private long accumulatedMillis;
	private double smoothing = 1.0D;

	public TickSmoother(final float speed) {
		this.speed = speed;
		this.lastCheckMillis = GameClient.getSystemTime();
		this.lastTickMillis = System.nanoTime() / 1000000L;
	}

	public void update() {
		final long millis = GameClient.getSystemTime();
		final long elapsedMillis = millis - this.lastCheckMillis;
		final long tickMillis = System.nanoTime() / 1000000L;
		final double seconds = tickMillis / 1000.0D;
		if (elapsedMillis <= 1000L && elapsedMillis >= 0L) {
			this.accumulatedMillis += elapsedMillis;
			if (this.accumulatedMillis > 1000L) {
				final long accumulatedElapsed = tickMillis - this.lastTickMillis;
				double multiplier = this.accumulatedMillis / (double)accumulatedElapsed;
				// About once a second the factor moves 20% toward the ratio of game-clock to
				// nanoTime milliseconds.
				this.smoothing += (multiplier - this.smoothing) * 0.20000000298023224D;
				this.lastTickMillis = tickMillis;
				this.accumulatedMillis = 0L;
			}

			if (this.accumulatedMillis < 0L) {
				this.lastTickMillis = tickMillis;
			}
		} else {
			this.lastSeconds = seconds;
		}

		this.lastCheckMillis = millis;
		final double secondsDelta = seconds - this.lastSeconds;
		this.lastSeconds = seconds;
		final double scale = MathHelper.clamp(secondsDelta * this.smoothing, 0.0D, 1.0D);
		this.smoothed = (float)(this.smoothed + scale * baseScale * this.speed);
		this.wholeValue = (int)this.smoothed;
		this.smoothed -= this.wholeValue;
		if (this.wholeValue > 10) {
			this.wholeValue = 10;
		}

		this.fraction = this.smoothed;
	}
}
