package unnamed;

/**
 * Enchantment effect when the target is hit by another entity.
 */
final class TargetHitEffect implements EnchantmentCollector {

    /**
     * User that hit the target
     */
    public LivingEntity user;

    /**
     * Entity that has been hit
     */
    public Entity target;

    private TargetHitEffect() {
    }

    @Override
    public void execute(final Enchantment enchantment, final int level) {
        // Passes the attacker first and the hit entity second, the same order as the user-hit
        // effect.
        enchantment.onTargetHit(this.user, this.target, level);
    }

    // Package-level access to the private constructor
    TargetHitEffect(final Object ignored) {
        this();
    }
}
