package unnamed;

/**
 * Angle arithmetic of the add-on layer, in degrees.
 */
public class AngleUtils {
    /** The signed turn from b to a, wrapped into -180 (exclusive) .. 180. */
    public static double getAngleDifference(double a, double b) {
        double difference = (a - b) % 360.0D;
        if (difference > 180.0D) {
            difference -= 360.0D;
        } else if (difference <= -180.0D) {
            difference += 360.0D;
        }
        return difference;
    }

    /** Wraps an angle in whole degrees into 0 .. 359. */
    public static int scale(int degrees) {
        degrees %= 360;
        if (degrees < 0) {
            degrees += 360;
        }
        return degrees;
    }
}
