package unnamed;

public class TextureUnits extends OpenGlHelper {
}
