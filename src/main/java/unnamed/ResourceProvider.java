/*
 * Declares a source of resources addressed by location, offering stream opening, availability
 * checks, entry listing, metadata section resolution, an image and a name.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.Set;

public interface ResourceProvider {
  InputStream openResource(ResourceLocation path);

  boolean isAvailable(ResourceLocation path);

  Set getEntries();

  <T extends MetadataSection> T resolve(MetadataSerializer base, String name) throws IOException;

  BufferedImage getImage() throws IOException;

  String getName();
}
