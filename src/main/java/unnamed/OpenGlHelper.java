package unnamed;

import org.lwjgl.opengl.GL13;
import org.lwjgl.opengl.GL14;
import org.lwjgl.opengl.GL20;

/**
 * Entry points of the GL functions beyond GL 1.1 (texture units, the light-map coordinates,
 * separate blend factors) and the constants that go with them. Callers spell some constants in
 * two ways; each second spelling holds the same value as the first.
 */
public class OpenGlHelper {
    /** The texture unit of the main (block, item and entity) textures. */
    public static final int defaultTexUnit = GL13.GL_TEXTURE0;
    public static final int DEFAULT_TEX_UNIT = defaultTexUnit;
    public static final int textureUnitBase = defaultTexUnit;
    /** The texture unit of the light map, whose coordinates are the block and sky light. */
    public static final int lightmapTexUnit = GL13.GL_TEXTURE1;
    public static final int LIGHTMAP_TEX_UNIT = lightmapTexUnit;
    public static final int lightmapUnit = lightmapTexUnit;
    public static final int LIGHTMAP_UNIT = lightmapTexUnit;
    public static final int TEXTURE2 = GL13.GL_TEXTURE2;

    /** Names and arguments of the texture-environment combiner (GL_COMBINE mode). */
    public static final int COMBINE = GL13.GL_COMBINE;
    public static final int COMBINE_RGB = GL13.GL_COMBINE_RGB;
    public static final int COMBINE_ALPHA = GL13.GL_COMBINE_ALPHA;
    public static final int SOURCE0_RGB = GL13.GL_SOURCE0_RGB;
    public static final int SOURCE1_RGB = GL13.GL_SOURCE1_RGB;
    public static final int SOURCE2_RGB = GL13.GL_SOURCE2_RGB;
    public static final int SOURCE0_ALPHA = GL13.GL_SOURCE0_ALPHA;
    public static final int SOURCE1_ALPHA = GL13.GL_SOURCE1_ALPHA;
    public static final int OPERAND0_RGB = GL13.GL_OPERAND0_RGB;
    public static final int OPERAND1_RGB = GL13.GL_OPERAND1_RGB;
    public static final int OPERAND2_RGB = GL13.GL_OPERAND2_RGB;
    public static final int OPERAND0_ALPHA = GL13.GL_OPERAND0_ALPHA;
    public static final int OPERAND1_ALPHA = GL13.GL_OPERAND1_ALPHA;
    public static final int INTERPOLATE = GL13.GL_INTERPOLATE;
    public static final int CONSTANT = GL13.GL_CONSTANT;
    public static final int PRIMARY_COLOR = GL13.GL_PRIMARY_COLOR;
    public static final int PREVIOUS = GL13.GL_PREVIOUS;

    /** Shader object types. */
    public static final int glVertexType = GL20.GL_VERTEX_SHADER;
    public static final int glFragmentType = GL20.GL_FRAGMENT_SHADER;

    public static void setActiveTexture(int unit) {
        GL13.glActiveTexture(unit);
    }

    /** Chooses the texture unit that texture-coordinate arrays are given for. */
    public static void setClientActiveTexture(int unit) {
        GL13.glClientActiveTexture(unit);
    }

    /** Sets the texture coordinates of the unit (the light map's: block light, sky light). */
    public static void setLightmapCoords(int unit, float x, float y) {
        GL13.glMultiTexCoord2f(unit, x, y);
    }

    public static void setLightmapTextureCoords(int unit, float x, float y) {
        setLightmapCoords(unit, x, y);
    }

    public static void glBlendFuncSeparate(int srcRgb, int dstRgb, int srcAlpha, int dstAlpha) {
        GL14.glBlendFuncSeparate(srcRgb, dstRgb, srcAlpha, dstAlpha);
    }
}
