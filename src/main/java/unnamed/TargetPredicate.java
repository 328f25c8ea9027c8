package unnamed;

import com.google.common.base.Predicate;

public class TargetPredicate implements Predicate{
    private final ItemStack target;

    public TargetPredicate(ItemStack target) {
        this.target = target;
    }

    // Rejects living entities that already hold an entry for the target; otherwise matches by entity type.
    public boolean matches(Entity entity) {
        if(entity.isEntityAlive()) {
            if(!(entity instanceof LivingEntity)) {
                return false;
            } else {
                LivingEntity boost = (LivingEntity)entity;
                // Creature is tested before the marker types, so a Creature always goes through
                // canPickUpLoot even if it also implements one.
                return boost.getEquipmentInSlot(CreatureEntity.getArmorPosition(target)) != null?false:(boost instanceof CreatureEntity?((CreatureEntity)boost).canPickUpLoot():(boost instanceof EntityArmorStand?true:boost instanceof Player));
            }
        } else {
            return false;
        }
    }

    @Override
    public boolean apply(Object o) {
        // Anything other than a GameEntity throws ClassCastException; null fails inside matches.
        return this.matches((Entity) o);
    }
}
