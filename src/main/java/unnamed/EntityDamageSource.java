package unnamed;

/**
 * Damage dealt by an entity directly, as a mob's or a player's hit.
 */
public class EntityDamageSource extends DamageSource {
    protected final Entity damageSourceEntity;
    private boolean thorns;

    public EntityDamageSource(String damageType, Entity damageSourceEntity) {
        super(damageType);
        this.damageSourceEntity = damageSourceEntity;
    }

    /** Marks the damage as thorns damage (hurting the attacker back). */
    public EntityDamageSource shorten() {
        this.thorns = true;
        return this;
    }

    public boolean isThornsDamage() {
        return this.thorns;
    }

    @Override
    public Entity getEntity() {
        return this.damageSourceEntity;
    }
}
