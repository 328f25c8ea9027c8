package unnamed;

public class LightmapHelper extends OpenGlHelper {
}
