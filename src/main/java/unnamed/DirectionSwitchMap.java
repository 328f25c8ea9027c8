package unnamed;

// maps Direction ordinals to switch case numbers
final class DirectionSwitchMap {
	/**
	 * One slot per constant; any slot not assigned below stays 0 and so takes the default case.
	 */
	static final int[] ordinalMap = new int[Direction.values().length];

	/** The ladder's cases: the horizontal facings, 1 to 4; up and down stay 0. */
	static final int[] map = new int[Direction.values().length];

	static {
		// If a constant is missing at run time, only its own slot is left unset.
		try {
			ordinalMap[Direction.UP.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			ordinalMap[Direction.NORTH.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			ordinalMap[Direction.SOUTH.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			ordinalMap[Direction.EAST.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		ordinalMap[Direction.WEST.ordinal()] = 5;
		map[Direction.NORTH.ordinal()] = 1;
		map[Direction.SOUTH.ordinal()] = 2;
		map[Direction.WEST.ordinal()] = 3;
		map[Direction.EAST.ordinal()] = 4;
	}
}
