package unnamed;

class Color
{

    public Color()
    {
        red = 1.0F;
        green = 1.0F;
        blue = 1.0F;
        alpha = 1.0F;
    }

    // Package-level entry point of the GL state cache; the argument is ignored.
    Color(StateAccessMarker marker)
    {
        this();
    }

    /**
     * Sets opaque white first, then every channel is overwritten by the given values.
     */
    public Color(float red, float green, float blue, float alpha)
    {
        this.red = 1.0F;
        this.green = 1.0F;
        this.blue = 1.0F;
        this.alpha = 1.0F;
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    public float red;
    public float green;
    public float blue;
    public float alpha;

    /** Sets the GL colour from a packed ARGB value, through the state cache. */
    public void setColor(int argb) {
        GlStateCache.color((argb >> 16 & 255) / 255.0F, (argb >> 8 & 255) / 255.0F, (argb & 255) / 255.0F, (argb >>> 24) / 255.0F);
    }
}
