package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What a map shows: 128 by 128 pixels, each a map colour index times four plus its shade, and
 * the icons drawn over them, by name.
 */
public class MapData {
    public final String id;
    public final byte[] colors = new byte[128 * 128];
    public final Map<String, MapDecoration> decorations = new LinkedHashMap<>();
    /** The map's scale: each map pixel covers 2 to the power of it blocks a side. */
    public byte flags;

    public MapData(String id) {
        this.id = id;
    }
}
