/*
 * Tracks the integer range reached along one fixed screen direction: min and max both start at the
 * given value and only widen through extendTo, while direction and start never change.
 */
package unnamed;

class DirectionSpan {
	private final ScreenDirection direction;
	private int min;
	private int max;
	private final int start;
	
	public DirectionSpan(final ScreenDirection direction, final int min, final int start) {
		this.direction = direction;
		this.max = (this.min = min);
		this.start = start;
	}
	
	/**
	 * Example: a span made with min 5 becomes 3..9 after extendTo(3) and extendTo(9); a value
	 * inside the range changes nothing.
	 */
	public void extendTo(final int value) {
		if (value < this.min) {
			this.min = value;
		} else if (value > this.max) {
			this.max = value;
		}
	}
	
	public ScreenDirection getDirection() {
		return this.direction;
	}
	
	public int getMin() {
		return this.min;
	}
	
	public int getMax() {
		return this.max;
	}
	
	public int getStart() {
		return this.start;
	}
}
