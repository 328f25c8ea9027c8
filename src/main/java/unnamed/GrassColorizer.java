package unnamed;

/** Grass colours from the climate, the blend Biome uses for its grass. */
public final class GrassColorizer {
    private static final int LUSH = 0x47C144;
    private static final int DRY = 0xBFB755;

    private GrassColorizer() {
    }

    /** The colour for a temperature and a rainfall, each from 0 to 1. */
    public static int lookupColor(double temperature, double rainfall) {
        return FoliageColor.blend(LUSH, DRY, temperature, rainfall);
    }
}
