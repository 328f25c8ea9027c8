package unnamed;

/**
 * The texture region of one model face: u1, v1, u2, v2 in sixteenths of the sprite, and a turn of
 * the region in steps of 90 degrees. It is the UV mapping of a face as a model file gives it; uvs
 * left out (null) are filled from the element's box.
 */
public class FaceUv extends UvMapping {
    public FaceUv(float[] uvs, int rotation) {
        super(uvs, rotation);
    }
}
