package unnamed;

/**
 * Pairs a goal with an integer weight and a world.
 */
class WeightedItem {
    public Goal item;
    public int weight;
    final World world;

    public WeightedItem(World world, int i, Goal aiBase) {
        this.world = world;
        this.weight = i;
        this.item = aiBase;
    }
}
