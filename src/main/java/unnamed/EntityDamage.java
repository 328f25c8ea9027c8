/*
 * Damage caused by an entity, which it reports as its source. It builds a death message naming the
 * victim and the attacker, and carries a shortened flag that shorten sets before returning the
 * same object for chaining.
 */
package unnamed;

public class EntityDamage extends DamageSource {

    protected Entity source;
    private boolean shortened = false;

    public EntityDamage(String str, Entity source) {
        super(str);
        this.source = source;
    }

    public EntityDamage shorten() {
        this.shortened = true;
        return this;
    }

    public boolean isShortened() {
        return shortened;
    }

    @Override
    public Entity getEntity() {
        return source;
    }

    @Override
    public ChatComponent buildMessage(LivingEntity tracker) {
        ItemStack itemStack = source instanceof LivingEntity ? ((LivingEntity)source).getHeldItem() : null;
        String key = "death.attack." + damageType;
        String itemKey = key + ".item";

        // The item key, with the held item as third argument, is used only when a living source
        // holds a stack with a display name and that key has a translation. Otherwise the plain
        // death.attack key is used with the two names.
        return itemStack != null && itemStack.hasDisplayName() && I18n.canTranslate(itemKey) ? new TranslatableComponent(
                itemKey,
                new Object[]{tracker.getDisplayName(), source.getDisplayName(), itemStack.getItem()}) : new TranslatableComponent(
                key,
                new Object[]{tracker.getDisplayName(), source.getDisplayName()});
    }

    @Override
    public boolean isUsesArmorRatio() {
        // True only for a non-projectile living source. A null source gives false.
        if (source != null && source instanceof LivingEntity && !(source instanceof Projectile)) {
            return true;
        }
        return false;
    }

}
