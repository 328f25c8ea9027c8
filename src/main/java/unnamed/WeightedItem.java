package unnamed;

/**
 * Pairs a goal with an integer weight and a world.
 */
class WeightedItem {
    public AiTask item;
    public int weight;
    final World world;

    public WeightedItem(World world, int i, AiTask aiBase) {
        this.world = world;
        this.weight = i;
        this.item = aiBase;
    }

    /** An item that {@link WeightedRandom} picks with a chance in proportion to its weight. */
    public WeightedItem(int weight) {
        this(null, weight, null);
    }
}
