package unnamed;

public class GlStateHelper extends GlStateCache {
}
