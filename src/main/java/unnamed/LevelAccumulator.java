package unnamed;

/**
 * Adds up the protection the enchantments give against one damage source.
 */
final class LevelAccumulator implements EnchantmentCollector {
    public int total;
    public DamageSource source;

    LevelAccumulator(Object unused) {
    }

    @Override
    public void execute(Enchantment enchantment, int level) {
        this.total += enchantment.getDamageModifier(level, this.source);
    }
}
