package unnamed;

import java.util.Random;

/** Static number helpers: floors that round towards negative infinity, a sine table, angle wrapping. */
public class MathHelper {
    /** One full turn is split into this many table steps. */
    private static final int SINE_STEPS = 65536;
    private static final float STEPS_PER_RADIAN = (float) (SINE_STEPS / (Math.PI * 2.0D));
    private static final float[] SINE_TABLE = new float[SINE_STEPS];

    static {
        for (int i = 0; i < SINE_STEPS; ++i)
            SINE_TABLE[i] = (float) Math.sin(i * Math.PI * 2.0D / SINE_STEPS);
    }

    /** The sine of an angle in radians, read from the table (any angle, negative too). */
    public static float sin(float angle) {
        return SINE_TABLE[(int) (angle * STEPS_PER_RADIAN) & (SINE_STEPS - 1)];
    }

    /** The cosine, a quarter turn ahead in the sine table. */
    public static float cos(float angle) {
        return SINE_TABLE[(int) (angle * STEPS_PER_RADIAN + SINE_STEPS / 4) & (SINE_STEPS - 1)];
    }

    public static float sqrt(float value) {
        return (float) Math.sqrt(value);
    }

    public static float sqrt(double value) {
        return (float) Math.sqrt(value);
    }

    public static float sqrtFloat(float value) {
        return sqrt(value);
    }

    public static float sqrt_double(double value) {
        return sqrt(value);
    }

    /** The greatest int not above the value: floor(-0.5) is -1. */
    public static int floor(double value) {
        int i = (int) value;
        return value < i ? i - 1 : i;
    }

    public static int floor(float value) {
        int i = (int) value;
        return value < i ? i - 1 : i;
    }

    public static int floor_double(double value) {
        return floor(value);
    }

    public static int floorDouble(double value) {
        return floor(value);
    }

    /** The same floor as {@link #floor(double)}, for a yaw already scaled to quarter turns. */
    public static int getRotation(double value) {
        return floor(value);
    }

    public static long floorLong(double value) {
        long i = (long) value;
        return value < i ? i - 1L : i;
    }

    /** The least int not below the value: ceil(-0.5) is 0. */
    public static int ceil(double value) {
        int i = (int) value;
        return value > i ? i + 1 : i;
    }

    public static int ceil(float value) {
        int i = (int) value;
        return value > i ? i + 1 : i;
    }

    /** Division rounding towards negative infinity: floorDiv(-1, 16) is -1. */
    public static int floorDiv(int dividend, int divisor) {
        return Math.floorDiv(dividend, divisor);
    }

    /** The least multiple of step (positive) not below the value: roundUpTo(17, 16) is 32, roundUpTo(-17, 16) is -16. */
    public static int roundUpTo(int value, int step) {
        return -Math.floorDiv(-value, step) * step;
    }

    public static int abs(int value) {
        return value >= 0 ? value : -value;
    }

    public static float abs(float value) {
        return value >= 0.0F ? value : -value;
    }

    public static double abs(double value) {
        return value >= 0.0D ? value : -value;
    }

    /** Limits value to the range min..max. */
    public static int clamp(int value, int min, int max) {
        return value < min ? min : (value > max ? max : value);
    }

    public static float clamp(float value, float min, float max) {
        return value < min ? min : (value > max ? max : value);
    }

    public static double clamp(double value, double min, double max) {
        return value < min ? min : (value > max ? max : value);
    }

    /**
     * Blends from low to high by t, with t held to 0..1: t of 0 or less gives low, 1 or more
     * gives high.
     */
    public static double lerp(double low, double high, double t) {
        return t < 0.0D ? low : (t > 1.0D ? high : low + (high - low) * t);
    }

    /** An angle in degrees brought into -180 (included) to 180 (excluded): 190 gives -170, -190 gives 170. */
    public static float wrapDegrees(float degrees) {
        degrees %= 360.0F;
        if (degrees >= 180.0F)
            degrees -= 360.0F;
        if (degrees < -180.0F)
            degrees += 360.0F;
        return degrees;
    }

    public static double wrapDegrees(double degrees) {
        degrees %= 360.0D;
        if (degrees >= 180.0D)
            degrees -= 360.0D;
        if (degrees < -180.0D)
            degrees += 360.0D;
        return degrees;
    }

    public static float wrapAngleTo180(float degrees) {
        return wrapDegrees(degrees);
    }

    public static double wrapAngleTo180(double degrees) {
        return wrapDegrees(degrees);
    }

    /** A random int from min to max, both included; max below min gives min. */
    public static int randomInt(Random random, int min, int max) {
        return min >= max ? min : random.nextInt(max - min + 1) + min;
    }

    public static int getRandomIntegerInRange(Random random, int min, int max) {
        return randomInt(random, min, max);
    }

    /** A random double from min (included) to max (excluded); max not above min gives min. */
    public static double randomDouble(Random random, double min, double max) {
        return min >= max ? min : random.nextDouble() * (max - min) + min;
    }

    /** The parsed int, or the fallback when the text is not a number. */
    public static int parseIntWithDefault(String text, int fallback) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** As parseIntWithDefault, then raised to at least min. */
    public static int parseIntWithMin(String text, int fallback, int min) {
        return Math.max(min, parseIntWithDefault(text, fallback));
    }

    public static double parseDoubleWithDefault(String text, double fallback) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
