package unnamed;

import java.awt.image.BufferedImage;

/** The texture of a skin layer's own image, uploaded when it is made. */
public class Texture2 extends DynamicTexture {
    public Texture2(BufferedImage image) {
        super(image);
    }
}
