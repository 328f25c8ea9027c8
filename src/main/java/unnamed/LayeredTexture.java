/*
 * Builds one texture by loading each non-null path in layers as an image and drawing it over the
 * ones before, then uploading the result under this texture's id. The canvas takes the size of the
 * first loaded layer, and each later layer is drawn at its top-left corner.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LayeredTexture
  extends AbstractTexture
{
  private static final Logger LOGGER = LogManager.getLogger();
  public final List layers;
  
  public LayeredTexture(String... paths)
  {
    this.layers = Lists.newArrayList(paths);
  }
  
  @Override
  public void loadImage(ResourceManager resourceManager)
  {
    initialize();
    BufferedImage image = null;
    try
    {
      // Draws every layer on top of the previous ones
      for (String path : (List<String>) this.layers) {
        if (path != null)
        {
          BufferedImage layer = TextureUtils.readImage(resourceManager.openResource(new ResourceLocation(path)).getStream());
          if (image == null) {
            // Type 2 is BufferedImage.TYPE_INT_ARGB, so transparent pixels in upper layers let
            // lower ones show through.
            image = new BufferedImage(layer.getWidth(), layer.getHeight(), 2);
          }
          image.getGraphics().drawImage(layer, 0, 0, null);
        }
      }
    }
    catch (IOException e)
    {
      LOGGER.error("Couldn't load layered image", e);
      // Returning here skips the upload, so a failed read of any layer leaves no new image
      // uploaded.
      return;
    }
    TextureUtils.uploadTexture(getTextureId(), image);
  }
}
