package unnamed;

/**
 * A statistic kept for one item (used, crafted, broken, or mined for a block's item); getInfo is
 * that item.
 */
public class ItemStatistic extends Statistic {
    private final Item item;

    public ItemStatistic(String name, Item item) {
        super(name);
        this.item = item;
    }

    public Item getInfo() {
        return this.item;
    }
}
