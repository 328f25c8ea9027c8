package unnamed;

public class GlStates extends GlStateCache {
}
