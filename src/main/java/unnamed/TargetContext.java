package unnamed;

/**
 * Lets each enchantment of an attacker act on the entity it hit.
 */
final class TargetContext implements EnchantmentCollector {
    public LivingEntity target;
    public Entity source;

    TargetContext(Object unused) {
    }

    @Override
    public void execute(Enchantment enchantment, int level) {
        enchantment.onTargetHit(this.target, this.source, level);
    }
}
