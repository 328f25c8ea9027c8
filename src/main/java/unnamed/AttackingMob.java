package unnamed;

/**
 * A creature that fights in melee on its own (MeleeAttackTask drives it): each kind names the
 * target it would go for, and a hit deals the mob's attack damage.
 */
public abstract class AttackingMob extends CreatureEntity {
    public AttackingMob(World world) {
        super(world);
    }

    /** The nearest entity this mob would attack, or null when there is none. */
    public abstract LivingEntity findNearestTarget();

    public double getDistanceSqTo(LivingEntity target) {
        return this.getDistanceSqToEntity(target);
    }

    @Override
    protected void applyEntityAttributes() {
        super.applyEntityAttributes();
        this.getAttributeMap().registerAttribute(SharedMonsterAttributes.ATTACK_DAMAGE);
    }

    /** Hits the target for the mob's attack damage; whether the hit landed. */
    public boolean attackEntity(LivingEntity target) {
        return target.attackEntityFrom(DamageSource.causeMobDamage(this), (float) this.getAttributeInstance(SharedMonsterAttributes.ATTACK_DAMAGE).getAttributeValue());
    }
}
