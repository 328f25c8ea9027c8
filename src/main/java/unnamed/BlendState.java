package unnamed;

class BlendState {
    public GlCapability blend = new GlCapability(3042);
    public int srcFactor = 1;
    public int dstFactor = 0;
    public int srcFactorAlpha = 1;
    public int dstFactorAlpha = 0;

    /**
     * Reachable only through the marker constructor, which keeps creation within the package.
     */
    private BlendState() {
    }

    // Package-level entry point; the argument is ignored.
    BlendState(StateAccessMarker marker) {
        this();
    }
}
