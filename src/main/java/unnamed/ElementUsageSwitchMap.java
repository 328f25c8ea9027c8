package unnamed;

// maps ElementUsage ordinals to switch case numbers
final class ElementUsageSwitchMap {
	/**
	 * Usages not listed keep 0, so only POSITION, UV and COLOR get case numbers.
	 */
	static final int[] ordinalMap = new int[ElementUsage.values().length];

	static {
		try {
			ordinalMap[ElementUsage.POSITION.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			ordinalMap[ElementUsage.UV.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			ordinalMap[ElementUsage.COLOR.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
	}
}
