package unnamed;

import javax.vecmath.Vector3f;

/**
 * The turn of one element of a model about an axis through its origin (in sixteenths), by an angle
 * in degrees. With rescale the element is stretched across the two other axes so that a turned
 * full face still spans the block.
 */
public class PartRotation {
    public final Vector3f origin;
    public final Axis axis;
    public final float angle;
    public final boolean rescale;

    public PartRotation(Vector3f origin, Axis axis, float angle, boolean rescale) {
        this.origin = origin;
        this.axis = axis;
        this.angle = angle;
        this.rescale = rescale;
    }

    /** Turns the point (in sixteenths) about the origin, counter-clockwise seen from the axis's positive end. */
    public Vector3f rotate(Vector3f point) {
        double radians = Math.toRadians(this.angle);
        float cos = (float) Math.cos(radians);
        float sin = (float) Math.sin(radians);
        float scale = this.rescale ? 1.0F / cos : 1.0F;
        float x = point.x - this.origin.x;
        float y = point.y - this.origin.y;
        float z = point.z - this.origin.z;
        float a;
        float b;
        switch (this.axis) {
            case X:
                a = y * cos - z * sin;
                b = y * sin + z * cos;
                y = a * scale;
                z = b * scale;
                break;
            case Y:
                a = z * cos - x * sin;
                b = z * sin + x * cos;
                z = a * scale;
                x = b * scale;
                break;
            default:
                a = x * cos - y * sin;
                b = x * sin + y * cos;
                x = a * scale;
                y = b * scale;
                break;
        }
        return new Vector3f(x + this.origin.x, y + this.origin.y, z + this.origin.z);
    }
}
