package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The map item renderer: draws a map's colours as a 128 by 128 texture (a {@link MapRenderer} a
 * map, made on the map's first draw) with its markers over it.
 */
public class MapItemRenderer {
    private final Map<String, MapRenderer> loadedMaps = new HashMap<>();
    /** The owner of the map renderers, over the client's texture manager; made on the first draw. */
    private MapScreen owner;

    /** Draws the map's contents as they are now; noOverlay leaves out the player and frame markers. */
    public void render(MapData mapData, boolean noOverlay) {
        if (this.owner == null) {
            this.owner = new MapScreen(GameClient.getTextureManager());
        }
        MapRenderer renderer = this.loadedMaps.get(mapData.id);
        if (renderer == null) {
            renderer = new MapRenderer(this.owner, mapData, null);
            this.loadedMaps.put(mapData.id, renderer);
        }
        renderer.update();
        renderer.draw(noOverlay);
    }

    public void renderMap(MapData mapData, boolean noOverlay) {
        render(mapData, noOverlay);
    }
}
