package unnamed;

public class BoxRenderer extends RenderUtils {
}
