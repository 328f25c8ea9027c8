/*
 * Assigns switch case numbers 1 to 3 to VertexUsage constants by ordinal; other slots stay 0.
 */
package unnamed;

// maps ElementUsage ordinals to switch case numbers
final class ElementUsageSwitchMap {
	static final int[] ordinalMap = new int[VertexUsage.values().length];

	static {
		// A constant missing at run time leaves its slot at 0 instead of failing class
		// initialization.
		try {
			ordinalMap[VertexUsage.POSITION.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			ordinalMap[VertexUsage.UV.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			ordinalMap[VertexUsage.COLOR.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
	}
}
