package unnamed;

/**
 * Lets each enchantment of a hurt entity act on whatever hurt it.
 */
final class SourceContext implements EnchantmentCollector {
    public LivingEntity target;
    public Entity source;

    SourceContext(Object unused) {
    }

    @Override
    public void execute(Enchantment enchantment, int level) {
        enchantment.onUserHit(this.target, this.source, level);
    }
}
