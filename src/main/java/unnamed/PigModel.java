package unnamed;

/**
 * The pig's model; nothing in the tree gives its boxes, so it has no parts and draws nothing. The
 * size is how far an overlay's boxes (the saddle's) would stand out from the body.
 */
public class PigModel extends ModelBase {
    public PigModel(float size) {
    }

    /** The GL id of the texture this model is drawn with, as its renderer hands it over. */
    public int textureId;

    public void setTextureId(int textureId) {
        this.textureId = textureId;
    }
}
