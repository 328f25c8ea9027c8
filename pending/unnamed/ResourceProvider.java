package unnamed;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.util.Set;

public interface ResourceProvider {
  InputStream openResource(ResourcePath path);

  boolean isAvailable(ResourcePath path);

  /**
   * Raw Set, so this interface does not fix the element type.
   */
  Set getEntries();

  ResolvedResource resolve(ResolutionContext base, String name);

  BufferedImage getImage();

  String getName();
}
