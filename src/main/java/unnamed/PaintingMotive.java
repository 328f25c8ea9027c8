package unnamed;

/**
 * A picture a painting can show: its title (saved as the painting's motive), its size in pixels
 * (16 to a block) and its place in the paintings texture.
 */
public enum PaintingMotive {
    KEBAB("Kebab", 16, 16, 0, 0);

    public final String title;
    public final int width;
    public final int height;
    public final int sizeX;
    public final int sizeY;
    public final int textureU;
    public final int textureV;

    PaintingMotive(String title, int width, int height, int textureU, int textureV) {
        this.title = title;
        this.width = this.sizeX = width;
        this.height = this.sizeY = height;
        this.textureU = textureU;
        this.textureV = textureV;
    }
}
