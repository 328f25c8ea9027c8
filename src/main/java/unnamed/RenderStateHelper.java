package unnamed;

public class RenderStateHelper extends GlStateCache {
}
