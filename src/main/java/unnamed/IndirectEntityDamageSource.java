package unnamed;

/**
 * Damage dealt through another entity, as an arrow or a thrown potion: the direct source is the
 * projectile, the entity the damage is credited to is its shooter.
 */
public class IndirectEntityDamageSource extends EntityDamage {
    private final Entity indirectEntity;

    public IndirectEntityDamageSource(String damageType, Entity directEntity, Entity indirectEntity) {
        super(damageType, directEntity);
        this.indirectEntity = indirectEntity;
    }

    @Override
    public Entity getSourceOfDamage() {
        return this.source;
    }

    @Override
    public Entity getEntity() {
        return this.indirectEntity;
    }

    /** The message an EntityDamage gives for the shooter, or for the projectile when it has none. */
    @Override
    public ChatComponent buildMessage(LivingEntity tracker) {
        return new EntityDamage(this.damageType, this.indirectEntity == null ? this.source : this.indirectEntity).buildMessage(tracker);
    }
}
