package unnamed;

public class GlUtil extends GlStateCache {
}
