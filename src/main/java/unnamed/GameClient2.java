package unnamed;

public class GameClient2 {
	// The current lookup table
	private static int[] table = new int[0x10000];
	
	// Set the current lookup table
	public static void setTable(int[] tbl) {
		table = tbl;
	}
	
	// Lookup color
	public static int lookupColor(double xpos, double ypos) {
		// Prepare the index in the table
		int index = (int) ((1.0 - ypos * xpos) * 255.0) << 8 | (int) ((1.0 - xpos) * 255.0);

		// Indexes beyond a shorter table set by setTable return 0xFFFF00FF instead.
		return index >= table.length ? 0xFFFF00FF : table[index];
	}
}
