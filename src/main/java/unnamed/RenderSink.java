package unnamed;

/** Asks a texture atlas for the sprites it needs before the atlas is stitched. */
public interface RenderSink {
    void accept(TextureMap map);
}
