package unnamed;

public class RenderUtil extends RenderUtils {
}
