package unnamed;

/**
 * Adds up the extra damage the enchantments deal to one kind of creature.
 */
final class DamageCollector implements EnchantmentCollector {
    public float total;
    public CreatureAttribute source;

    DamageCollector(Object unused) {
    }

    @Override
    public void execute(Enchantment enchantment, int level) {
        this.total += enchantment.getBonusDamage(level, this.source);
    }
}
