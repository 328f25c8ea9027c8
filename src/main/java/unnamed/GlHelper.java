package unnamed;

public class GlHelper extends GlStateCache {
}
