// Stands in for the map item renderer: it would draw a map's contents on a held or framed map; it draws nothing.
package unnamed;

public class MapItemRenderer {

    /** Draws the map's contents; noOverlay leaves out the player and frame markers. */
    public void render(MapData mapData, boolean noOverlay) {
    }

    public void renderMap(MapData mapData, boolean noOverlay) {
        render(mapData, noOverlay);
    }
}
