package unnamed;

public class GlStateManager extends GlStateCache {
}
