// Stands in for the block texture atlas: nothing is stitched into it.
package unnamed;

public class TextureMap {
    private final Stitcher atlas = new Stitcher();

    public Stitcher getAtlas() {
        return atlas;
    }
}
