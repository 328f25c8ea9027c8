package unnamed;

class ColorMaterialState {
    public GlCapability colorMaterial = new GlCapability(2903);
    public int face = 1032;
    public int mode = 5634;

    private ColorMaterialState() {
    }

    ColorMaterialState(StateAccessMarker marker) {
        this();
    }
}
