package unnamed;

class FogState {
    public GlCapability fog = new GlCapability(2912);
    public int mode = 2048;
    public float density = 1.0F;
    public float start = 0.0F;
    public float end = 1.0F;

    private FogState() {
    }

    FogState(StateAccessMarker marker) {
        this();
    }
}
