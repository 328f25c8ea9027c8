// Stands in for the game renderer: the camera set-up and the lightmap of the world's render pipeline.
package unnamed;

public class GameRenderer {

    /** Sets the projection and view for the camera of the given render pass. */
    public void setupCameraTransform(float partialTicks, int pass) {
    }

    /** Switches the lightmap texture unit off. */
    public void disableLightmap() {
    }

    private final MapItemRenderer mapItemRenderer = new MapItemRenderer();

    public MapItemRenderer getMapItemRenderer() {
        return this.mapItemRenderer;
    }
}
