package unnamed;

class AlphaState {
    public GlCapability alphaTest = new GlCapability(3008);
    public int func = 519;
    public float ref = -1.0F;

    /**
     * Reachable only through the marker constructor, which keeps creation within the package.
     */
    private AlphaState() {
    }

    // Package-level entry point; the argument is ignored.
    AlphaState(StateAccessMarker marker) {
        this();
    }
}
