package unnamed;

/**
 * Enchantment effect when a user hits a target.
 */
final class UserHitEffect implements EnchantmentCollector {

    /**
     * User that hit the target
     */
    public LivingEntity user;

    /**
     * Entity that has been hit
     */
    public Entity target;

    private UserHitEffect() {
    }

    @Override
    public void execute(final Enchantment enchantment, final int level) {
        enchantment.onUserHit(this.user, this.target, level);
    }

    // Package-level access to the private constructor
    UserHitEffect(final Object ignored) {
        // Only the call to this() runs; the argument is never read, so null works.
        this();
    }
}
