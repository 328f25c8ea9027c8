/*
 * Mutable three-part position that satisfies IPosition. Coordinates can change through the public
 * fields or the setters, and the getters always return the current values.
 */
package unnamed;

public class MutableVec3 implements IPosition {
    public double x;
    public double y;
    public double z;

    public MutableVec3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() {
        return this.x;
    }

    public double getY() {
        return this.y;
    }

    public double getZ() {
        return this.z;
    }

    public void setX(double value) {
        this.x = value;
    }

    public void setY(double value) {
        this.y = value;
    }

    public void setZ(double value) {
        this.z = value;
    }
}
