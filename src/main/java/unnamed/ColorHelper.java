package unnamed;

/**
 * The colour of a dye as red, green and blue from 0 to 1.
 */
public class ColorHelper {
    public static float[] getColorComponents(DyeColor color) {
        int rgb = DyeColor.DYE_COLORS[color.getLegacyId()];
        return new float[] {(float) (rgb >> 16 & 255) / 255.0F, (float) (rgb >> 8 & 255) / 255.0F, (float) (rgb & 255) / 255.0F};
    }
}
