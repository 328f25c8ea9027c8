package unnamed;

/** Colour arithmetic. */
public class ColorMath {

    /** Packs red, green and blue, each 0..1, into 0xRRGGBB. */
    public static int packRgb(float red, float green, float blue) {
        return MathHelper.clamp((int) (red * 255.0F), 0, 255) << 16 | MathHelper.clamp((int) (green * 255.0F), 0, 255) << 8 | MathHelper.clamp((int) (blue * 255.0F), 0, 255);
    }
}
