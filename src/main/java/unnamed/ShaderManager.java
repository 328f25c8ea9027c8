package unnamed;

public class ShaderManager extends OpenGlHelper {
}
