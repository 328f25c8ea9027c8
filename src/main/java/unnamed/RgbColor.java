/*
 * Holds one color as three public mutable int channels, with no range checks.
 */
package unnamed;

/**
 * Minimal RGB triple holder.
 */
public class RgbColor {
    public int red;
    public int green;
    public int blue;

    public RgbColor(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }
}
