package unnamed;

/** The minifying filter that textures drawn without blur use across their mipmap levels. */
public class MipmapSettings {
    /** GL_NEAREST_MIPMAP_LINEAR: the nearest texel, blended between the two nearest levels. */
    public static int mipmapFilter = 9986;

    public static int getMipmapFilter() {
        return mipmapFilter;
    }
}
