package unnamed;

public class GlStateTracker extends GlStateCache {
}
