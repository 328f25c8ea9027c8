package unnamed;

// maps Direction ordinals to switch case numbers
final class DirectionSwitchMap {
	/**
	 * One slot per constant; any slot not assigned below stays 0 and so takes the default case.
	 */
	static final int[] ordinalMap = new int[Direction.values().length];

	static {
		// If a constant is missing at run time, only its own slot is left unset.
		try {
			ordinalMap[Direction.UP.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			ordinalMap[Direction.DOWN.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			ordinalMap[Direction.LEFT.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			ordinalMap[Direction.RIGHT.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
	}
}
