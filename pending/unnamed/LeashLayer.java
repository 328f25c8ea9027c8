/*
 * Pushes the builder's attributes, then applies the GlAttribs given to setGlAttribs to its blend
 * and depth state; setGlAttribs must be called first.
 */
package unnamed;

public class LeashLayer
        extends LayerRenderer
{

    @Override
    public int draw(VertexBuilder gl, int i)
    {
        gl.pushAttribs();
        glAttribs.apply(gl.getBlendState(), gl.getDepthState());
        return i;
    }

    private GlAttribs glAttribs = null;

    public void setGlAttribs(GlAttribs glAttribs)
    {
        this.glAttribs = glAttribs;
    }

}
