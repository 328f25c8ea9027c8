/*
 * Holds one character's drawn size together with the GL texture that carries its image; bind makes
 * that texture current for GL_TEXTURE_2D so the next draw uses it.
 */
package unnamed;

import org.lwjgl.opengl.GL11;

/**
 * Internal object for storing glyph datas.
 */
class Glyph {
    public char character;
    public float width;
    public float height;
    private int textureId;

    final CustomFontRenderer owner;

    public Glyph(CustomFontRenderer o, char character, float width, float height, int textureId) {
        this.owner = o;
        this.character = character;
        this.width = width;
        this.height = height;
        this.textureId = textureId;
    }

    public void bind() {
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, this.textureId);
    }
}
