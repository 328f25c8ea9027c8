package unnamed;

public class GlState extends GlStateCache {
}
