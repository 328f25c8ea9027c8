package unnamed;

/** The cave spider, a kind of spider. */
public class CaveSpider extends Spider {
    public CaveSpider(World world) {
        super(world);
    }
}
