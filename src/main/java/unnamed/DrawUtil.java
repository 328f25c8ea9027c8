package unnamed;

public class DrawUtil extends RenderUtils {
}
