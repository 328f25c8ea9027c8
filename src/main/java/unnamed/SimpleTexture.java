package unnamed;

import java.awt.image.BufferedImage;

/**
 * A texture read from one PNG of the resource packs and uploaded as it is. Where no pack has the
 * PNG, loading fails (FileNotFoundException, not declared) and the texture manager shows the
 * missing texture instead.
 */
public class SimpleTexture extends AbstractTexture {
    protected final ResourceLocation textureLocation;

    public SimpleTexture(ResourceLocation textureLocation) {
        this.textureLocation = textureLocation;
    }

    @Override
    public void loadImage(ResourceManager resourceManager) {
        BufferedImage image = TextureUtils.readImage(resourceManager.getResource(this.textureLocation).openStream());
        this.initialize();
        TextureUtils.uploadTexture(this.getTextureId(), image);
    }
}
