package unnamed;

class BlendState {
    public CapabilityState capability = new CapabilityState(3042);
    public int srcRgb = 1;
    public int dstRgb = 0;
    public int srcAlpha = 1;
    public int dstAlpha = 0;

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
