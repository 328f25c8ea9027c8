package unnamed;

/**
 * The huge mushroom a small one grows into, of one type (0 brown, 1 red): the huge-mushroom
 * feature (TreeFeature) of that variant, placing its blocks as a growing plant does.
 */
public class HugeMushroomFeature extends TreeFeature {
    private final int type;

    public HugeMushroomFeature(int type) {
        super(type);
        this.type = type;
    }

    public int getType() {
        return this.type;
    }
}
