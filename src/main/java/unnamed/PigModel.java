package unnamed;

/**
 * The pig's model: the four-legged figure of {@link FourLeggedModel} on short legs. The size is how
 * far an overlay's boxes (the saddle's) stand out from the body.
 */
public class PigModel extends FourLeggedModel {
    public PigModel(float size) {
        super(6, size);
    }

    /** The GL id of the texture this model is drawn with, as its renderer hands it over. */
    public int textureId;

    public void setTextureId(int textureId) {
        this.textureId = textureId;
    }
}
