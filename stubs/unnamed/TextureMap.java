// Stands in for the block texture atlas: nothing is stitched into it; a sprite never registered is the missing sprite.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class TextureMap {
    public static final ResourceLocation locationBlocksTexture = new ResourceLocation("textures/atlas/blocks.png");
    public static final ResourceLocation LOCATION_BLOCKS_TEXTURE = locationBlocksTexture;
    public static final ResourceLocation LOCATION_BLOCKS = locationBlocksTexture;
    public static final ResourceLocation BLOCKS_LOCATION = locationBlocksTexture;
    public static final ResourceLocation blocksLocation = locationBlocksTexture;

    private final Stitcher atlas = new Stitcher();
    private final Map<String, TextureSprite> sprites = new HashMap<>();
    private final TextureSprite missingSprite = new TextureSprite("missingno");

    public Stitcher getAtlas() {
        return atlas;
    }

    /** The sprite stitched under that name, or the missing sprite. */
    public TextureSprite getAtlasSprite(String name) {
        TextureSprite sprite = sprites.get(name);
        return sprite != null ? sprite : missingSprite;
    }

    /** Asks for a sprite under that location; the same location gives back the same sprite. */
    public TextureSprite registerSprite(ResourceLocation location) {
        String name = location.toString();
        TextureSprite sprite = sprites.get(name);
        if (sprite == null) {
            sprite = new TextureSprite(name);
            sprites.put(name, sprite);
        }
        return sprite;
    }
}
