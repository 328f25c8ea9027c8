package unnamed;

/** The renderer's special sprites, which the block atlas sets each time it is stitched. */
public class SpriteDefaults {
    /** The sprite whose quads are drawn after all others: the atlas's missing sprite. */
    public static TextureSprite DEFERRED_SPRITE;
}
