// Stands in for the renderer's special sprites: no atlas is loaded, so there is no deferred sprite.
package unnamed;

public class SpriteDefaults {
    /** The sprite whose quads are drawn after all others. */
    public static TextureSprite DEFERRED_SPRITE;
}
