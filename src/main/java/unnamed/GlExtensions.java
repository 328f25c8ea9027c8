package unnamed;

public class GlExtensions extends OpenGlHelper {
}
