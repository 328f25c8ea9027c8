package unnamed;

import java.awt.image.BufferedImage;

/**
 * Processes a downloaded texture image before it is uploaded, and is told when the texture is ready.
 */
public interface ImageBuffer {
    BufferedImage apply(BufferedImage image);

    void reset();

    default BufferedImage process(BufferedImage image) {
        return this.apply(image);
    }
}
