package unnamed;

/**
 * Foliage colours from the climate, the blend Biome uses for its leaves: warm and wet is a deep
 * green, cold or dry turns yellow-brown.
 */
public final class FoliageColor {
    private static final int LUSH = 0x3A9E2A;
    private static final int DRY = 0xA89A3E;

    private FoliageColor() {
    }

    /** The colour for a temperature and a rainfall, each from 0 to 1. */
    public static int lookupColor(double temperature, double rainfall) {
        return blend(LUSH, DRY, temperature, rainfall);
    }

    static int blend(int lush, int dry, double temperature, double rainfall) {
        double t = Math.max(0.0D, Math.min(1.0D, temperature));
        double r = Math.max(0.0D, Math.min(1.0D, rainfall)) * t;
        int red = (int) ((lush >> 16 & 255) * r + (dry >> 16 & 255) * (1.0D - r));
        int green = (int) ((lush >> 8 & 255) * r + (dry >> 8 & 255) * (1.0D - r));
        int blue = (int) ((lush & 255) * r + (dry & 255) * (1.0D - r));
        return red << 16 | green << 8 | blue;
    }
}
