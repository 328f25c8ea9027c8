package unnamed;

/**
 * One icon on a map, as the maps packet carries it: the icon's kind, its position on the map (u
 * and v, from -128 to 127) and its rotation, in sixteenths of a turn.
 */
public class AtlasEntry {

    private final byte index;
    private final byte u;
    private final byte v;
    private final byte flags;

    public AtlasEntry(byte index, byte u, byte v, byte flags) {
        this.index = index;
        this.u = u;
        this.v = v;
        this.flags = flags;
    }

    public byte getIndex() {
        return this.index;
    }

    public byte getU() {
        return this.u;
    }

    public byte getV() {
        return this.v;
    }

    public byte getFlags() {
        return this.flags;
    }
}
