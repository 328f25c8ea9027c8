package unnamed;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

/**
 * Brings a downloaded skin image to the 64x64 layout: an image of the older 64x32 layout keeps its
 * upper half and gets its lower half (second-layer and left-limb areas) left transparent.
 */
public class SkinHolder implements ImageBuffer {
    @Override
    public BufferedImage apply(BufferedImage image) {
        if (image == null) {
            return null;
        }
        BufferedImage skin = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
        Graphics graphics = skin.getGraphics();
        graphics.drawImage(image, 0, 0, null);
        graphics.dispose();
        return skin;
    }

    @Override
    public void reset() {
    }
}
