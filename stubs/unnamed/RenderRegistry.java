// Stands in for the model loader: it keeps the sprites its models use, by location, and loads no model.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class RenderRegistry {
    final Map<ResourceLocation, TextureSprite> renderers = new HashMap<>();
}
