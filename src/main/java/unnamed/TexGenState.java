package unnamed;

class TexGenState {
    public TexGenCoord s = new TexGenCoord(8192, 3168);
    public TexGenCoord t = new TexGenCoord(8193, 3169);
    public TexGenCoord r = new TexGenCoord(8194, 3170);
    public TexGenCoord q = new TexGenCoord(8195, 3171);

    private TexGenState() {
    }

    TexGenState(StateAccessMarker marker) {
        this();
    }
}
