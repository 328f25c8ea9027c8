package unnamed;

import org.lwjgl.opengl.GL11;

class GlFogState {

    public TexEnvMode depthState = new TexEnvMode(GL11.GL_FOG);

    public int flags = 2048;

    public float alpha = 1.0f;

    public float bias = 0;

    public float scale = 1;

    /**
     * Only this class can create instances; fields stay publicly writable.
     */
    private GlFogState() {

    }
}
