package unnamed;

/** The texture position a model keeps under a box's name (see ModelPart.addBox(String, ...)). */
public class TextureEntry {
    public int posX;
    public int posY;
}
