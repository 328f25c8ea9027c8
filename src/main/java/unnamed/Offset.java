/*
 * Holds three immutable integer offsets along the x, y and z axes.
 */
package unnamed;

public class Offset {
	
	public final int offsetX, offsetY, offsetZ;
	
	private Offset(int x, int y, int z) {
		offsetX = x; offsetY = y; offsetZ = z;
	}
}
