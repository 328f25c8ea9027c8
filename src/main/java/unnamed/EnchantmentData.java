package unnamed;

/**
 * An enchantment at a level, weighted by the enchantment's weight when picked at random.
 */
public class EnchantmentData extends WeightedItem {
    public final Enchantment enchantment;
    public final int level;

    public EnchantmentData(Enchantment enchantment, int level) {
        super(enchantment.getWeight());
        this.enchantment = enchantment;
        this.level = level;
    }
}
