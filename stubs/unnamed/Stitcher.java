// Stands in for the atlas stitcher: it places no sprites.
package unnamed;

public class Stitcher {
    private int spriteCount;

    public int getSpriteCount() {
        return spriteCount;
    }

    /** The size rounded up to a whole multiple of 1 << padding, so every mipmap level keeps whole texels. */
    public static int paddedSize(int size, int padding) {
        int step = 1 << padding;
        return (size + step - 1) / step * step;
    }
}
