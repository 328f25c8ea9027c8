package unnamed;

/**
 * Damage dealt through another entity, as an arrow or a thrown potion: the direct source is the
 * projectile, the entity the damage is credited to is its shooter.
 */
public class IndirectEntityDamageSource extends EntityDamageSource {
    private final Entity indirectEntity;

    public IndirectEntityDamageSource(String damageType, Entity directEntity, Entity indirectEntity) {
        super(damageType, directEntity);
        this.indirectEntity = indirectEntity;
    }

    @Override
    public Entity getSourceOfDamage() {
        return this.damageSourceEntity;
    }

    @Override
    public Entity getEntity() {
        return this.indirectEntity;
    }
}
