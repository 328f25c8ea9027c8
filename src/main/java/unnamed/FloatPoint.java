/*
 * Holds a mutable pair of float coordinates, each of which can be read or replaced separately.
 */
package unnamed;

public class FloatPoint extends AbstractPoint {
	private float x, y;

	public FloatPoint(float x, float y) {
		this.x = x;
		this.y = y;
	}
	
	public float getX() {
		return x;
	}
	
	public void setX(float x) {
		this.x = x;
	}
	
	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}

}
