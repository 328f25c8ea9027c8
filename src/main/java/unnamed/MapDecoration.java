package unnamed;

/**
 * An icon on a map: its kind (the icon's index in the 4 by 4 icon sheet), its place on the map
 * (from -128 to 127 across, two steps per map pixel) and its rotation in sixteenths of a turn.
 */
public class MapDecoration {
    private final byte type;
    private final byte x;
    private final byte y;
    private final byte rotation;

    public MapDecoration(byte type, byte x, byte y, byte rotation) {
        this.type = type;
        this.x = x;
        this.y = y;
        this.rotation = rotation;
    }

    public byte getType() {
        return this.type;
    }

    public byte getX() {
        return this.x;
    }

    public byte getY() {
        return this.y;
    }

    public byte getRotation() {
        return this.rotation;
    }
}
