package unnamed;

import org.lwjgl.opengl.GL13;
import org.lwjgl.opengl.GL14;

/**
 * Entry points of the GL functions beyond GL 1.1 that the state cache uses (texture units,
 * separate blend factors).
 */
public class OpenGlHelper {
    /** The texture unit of the main (block, item and entity) textures. */
    public static int defaultTexUnit = GL13.GL_TEXTURE0;

    public static void setActiveTexture(int unit) {
        GL13.glActiveTexture(unit);
    }

    public static void glBlendFuncSeparate(int srcRgb, int dstRgb, int srcAlpha, int dstAlpha) {
        GL14.glBlendFuncSeparate(srcRgb, dstRgb, srcAlpha, dstAlpha);
    }
}
