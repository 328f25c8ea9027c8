package unnamed;

/**
 * One icon on a map, as the maps packet carries it: a {@link MapDecoration} under the names the
 * packet reads it by (index is the kind, u and v the position, flags the rotation).
 */
public class AtlasEntry extends MapDecoration {

    public AtlasEntry(byte index, byte u, byte v, byte flags) {
        super(index, u, v, flags);
    }

    public byte getIndex() {
        return this.getType();
    }

    public byte getU() {
        return this.getX();
    }

    public byte getV() {
        return this.getY();
    }

    public byte getFlags() {
        return this.getRotation();
    }
}
