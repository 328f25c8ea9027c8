package unnamed;

import org.lwjgl.opengl.GL11;

class FogState {

    public GlCapability fog = new GlCapability(GL11.GL_FOG);

    public int mode = 2048;

    public float density = 1.0f;

    public float start = 0;

    public float end = 1;

    /**
     * Private; other classes construct through the marker constructor. Fields stay publicly writable.
     */
    private FogState() {

    }

    FogState(StateAccessMarker marker) {
        this();
    }
}
