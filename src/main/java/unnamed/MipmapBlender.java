package unnamed;

/** Blends the four ARGB pixels of a 2x2 block into one pixel of the next smaller mipmap level. */
public class MipmapBlender {
    /** Alpha is the plain mean; the colour channels are averaged in linear light (gamma 2.2). */
    public static int blendFourColors(int a, int b, int c, int d) {
        int alpha = (((a >>> 24) + (b >>> 24) + (c >>> 24) + (d >>> 24)) >> 2) & 255;
        int red = blendChannel(a, b, c, d, 16);
        int green = blendChannel(a, b, c, d, 8);
        int blue = blendChannel(a, b, c, d, 0);
        return alpha << 24 | red << 16 | green << 8 | blue;
    }

    private static int blendChannel(int a, int b, int c, int d, int shift) {
        double sum = toLinear(a >> shift) + toLinear(b >> shift) + toLinear(c >> shift) + toLinear(d >> shift);
        return (int) (Math.pow(sum * 0.25D, 1.0D / 2.2D) * 255.0D) & 255;
    }

    private static double toLinear(int channel) {
        return Math.pow((channel & 255) / 255.0D, 2.2D);
    }
}
