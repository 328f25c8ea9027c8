package unnamed;

public class DrawUtils extends RenderUtils {
}
