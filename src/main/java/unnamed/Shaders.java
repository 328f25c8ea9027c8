package unnamed;

import java.io.File;

/**
 * The state the shader pipeline reads while the world is drawn: the item in hand, the colour
 * entities are tinted with, the glint pass, and its texture uploads. Shader mode is off
 * ({@link Config#isShaders}), so nothing turns the entity colour on and textures upload as plain
 * mipmap levels.
 */
public class Shaders {
    /** The item the hand renderer is drawing. */
    public static ItemStack itemToRender;
    public static boolean entityColorEnabled;
    /** The entity tint: 0x66 while the entity is hurt or dying, else 0; and the overlay colour. */
    public static int entityColorFlag;
    public static int entityColor;
    /** In a pass that draws no enchantment glint (the shadow pass), armour skips its glint. */
    public static boolean glintSuppressed;
    /** The enchantment glint is being drawn, which the shader programs treat apart. */
    public static boolean glintActive;
    /** The texture bound for drawing while its animation is updated, or null. */
    public static ResourceLocation updatingTexture;
    /** The name of the shader pack that reads no files (ResourceSource), the one chosen when shaders are off. */
    public static final String SOURCE_NAME = "None";

    public static void fireEvent(int flag, int color) {
        entityColorFlag = flag;
        entityColor = color;
    }

    public static void beginGlint() {
        glintActive = true;
    }

    public static void endGlint() {
        glintActive = false;
    }

    public static void bindTextureMapForUpdateAndRender(TextureManager textureManager, ResourceLocation location) {
        updatingTexture = location;
        textureManager.bindTexture(location);
    }

    public static void uploadTexSub(int[][] mipmaps, int width, int height, int x, int y, boolean blur, boolean clamp) {
        TextureUtils.uploadMipmapLevels(mipmaps, width, height, x, y, blur, clamp);
    }

    /** The shader pack chosen (ModeNames), open for the shader programs to be read from. */
    public static ShaderPack shaderPack = new ResourceSource();

    /**
     * Closes the open shader pack and opens the one named in the folder: a folder is read file by
     * file, any other file as a zip; the name SOURCE_NAME, or a name no longer there, reads nothing.
     */
    public static void loadShaderPack(File folder, String name) {
        shaderPack.close();
        File file = new File(folder, name);
        if (name.equals(SOURCE_NAME) || !file.exists()) {
            shaderPack = new ResourceSource();
        } else if (file.isDirectory()) {
            shaderPack = new FileResourceProvider(name, file);
        } else {
            shaderPack = new ShaderPackZip(name, file);
        }
        ShadersModLog.logInfo("Shader pack: " + shaderPack.getName());
    }
}
