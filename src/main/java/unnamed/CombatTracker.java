package unnamed;

/**
 * Tells how a living entity died, for the death message.
 */
public class CombatTracker {
    private final LivingEntity fighter;

    public CombatTracker(LivingEntity fighter) {
        this.fighter = fighter;
    }

    /** "Killed by" its last attacker when it had one, else a plain death. */
    public ChatComponent getDeathMessage() {
        LivingEntity attacker = this.fighter.getAttackingEntity();
        if (attacker != null) {
            return new TranslatableComponent("death.attack.mob", this.fighter.getDisplayName(), attacker.getDisplayName());
        }
        return new TranslatableComponent("death.attack.generic", this.fighter.getDisplayName());
    }

    /** The fighter's last attacker, or null. */
    public LivingEntity getAttacker() {
        return this.fighter.getAttackingEntity();
    }

    /** The entity whose fights this tracks. */
    public LivingEntity getTarget() {
        return this.fighter;
    }

    /** A combat is told apart by its fighter: the fighter's entity id. */
    public int getCombatId() {
        return this.fighter.getEntityId();
    }

    /** What the last attack did, as the death message tells it. */
    public ChatComponent getLastAttack() {
        return this.getDeathMessage();
    }
}
