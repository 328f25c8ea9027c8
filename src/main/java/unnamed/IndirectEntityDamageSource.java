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

    /** Names the shooter, or the projectile itself when it has none. */
    @Override
    public ChatComponent buildMessage(LivingEntity tracker) {
        Entity credited = this.indirectEntity == null ? this.source : this.indirectEntity;
        ItemStack itemStack = credited instanceof LivingEntity ? ((LivingEntity)credited).getHeldItem() : null;
        String key = "death.attack." + damageType;
        String itemKey = key + ".item";

        return itemStack != null && itemStack.hasDisplayName() && I18n.isBlank(itemKey) ? new TranslatableComponent(
                itemKey,
                new Object[]{tracker.getDisplayName(), credited.getDisplayName(), itemStack.getItem()}) : new TranslatableComponent(
                key,
                new Object[]{tracker.getDisplayName(), credited.getDisplayName()});
    }
}
