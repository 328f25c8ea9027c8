package unnamed;

/**
 * The generation state of one texture coordinate: its enable flag, the coordinate name passed to
 * glTexGen and the cached generation mode (-1 until one is set).
 */
class TexGenCoord {
    public GlCapability textureGen;
    public int coord;
    public int mode = -1;

    TexGenCoord(int coord, int capability) {
        this.coord = coord;
        this.textureGen = new GlCapability(capability);
    }
}
