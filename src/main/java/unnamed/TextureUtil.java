package unnamed;

/** The texture helpers {@link TextureUtils} under the name some texture classes use. */
public class TextureUtil extends TextureUtils {
}
