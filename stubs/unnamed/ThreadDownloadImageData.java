// Stands in for the texture of a player's skin or cape fetched from the network: nothing is fetched, so it shows its fallback image (when given) and records that no image came.
package unnamed;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ThreadDownloadImageData extends AbstractTexture {
    private static final Logger LOGGER = LogManager.getLogger();
    private final File cacheFile;
    private final String imageUrl;
    private final ResourceLocation fallback;
    private final ImageBuffer imageBuffer;
    /** Whether the image came: null until the texture is loaded, then false, since none is fetched. */
    public Boolean imageLoaded;
    /** Whether the fetch would go through the client's proxy. */
    public boolean useProxy;

    public ThreadDownloadImageData(File cacheFile, String imageUrl, ResourceLocation fallback, ImageBuffer imageBuffer) {
        this.cacheFile = cacheFile;
        this.imageUrl = imageUrl;
        this.fallback = fallback;
        this.imageBuffer = imageBuffer;
    }

    @Override
    public void loadImage(ResourceManager resourceManager) {
        this.imageLoaded = Boolean.FALSE;
        if (this.fallback == null) {
            return;
        }
        try {
            BufferedImage image = TextureUtils.readImage(resourceManager.openResource(this.fallback).getStream());
            TextureUtils.uploadTexture(this.getTextureId(), image);
        } catch (IOException e) {
            LOGGER.warn("Couldn't load the fallback of " + this.imageUrl + ": " + this.fallback, e);
        }
    }
}
