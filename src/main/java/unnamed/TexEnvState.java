/*
 * Holds two GL capabilities and an offset factor and units that start at zero.
 */
package unnamed;

class TexEnvState {
    public GlCapability polygonOffsetFill = new GlCapability(32823);
    public GlCapability secondary = new GlCapability(10754);

    public float factor = 0;
    public float units = 0;

    private TexEnvState() {

    }

    // Package-level entry point; the argument is ignored.
    TexEnvState(StateAccessMarker marker) {
        // Chains to the private constructor; field setup is in initializers.
        this();
    }
}
