/*
 * Maps each EntityFilterType ordinal to a case number (EVERYTHING 1, MOBS 2, otherwise 0),
 * skipping constants absent at runtime.
 */
package unnamed;

final class EnumOrdinalMap2 {
	static final int[] ordinalMap;

	static {
		ordinalMap = new int[EntityFilterType.values().length];

		try {
			ordinalMap[EntityFilterType.EVERYTHING.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}

		try {
			ordinalMap[EntityFilterType.MOBS.ordinal()] = 2;
		} catch (NoSuchFieldError e) {
		}

	}
}
