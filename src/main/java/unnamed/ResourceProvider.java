package unnamed;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.util.Set;

public interface ResourceProvider {
  InputStream openResource(ResourceLocation path);

  boolean isAvailable(ResourceLocation path);

  /**
   * Raw Set, so this interface does not fix the element type.
   */
  Set getEntries();

  MetadataSection resolve(MetadataSerializer base, String name);

  BufferedImage getImage();

  String getName();
}
