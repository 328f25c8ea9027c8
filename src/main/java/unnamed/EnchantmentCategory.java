package unnamed;

/**
 * Which items an enchantment may go on.
 */
public enum EnchantmentCategory {
    ALL,
    ARMOR,
    ARMOR_FEET,
    ARMOR_LEGS,
    ARMOR_TORSO,
    ARMOR_HEAD,
    WEAPON,
    DIGGER,
    FISHING_ROD,
    BREAKABLE,
    BOW;

    /** Armour pieces match ARMOR and the category of their own slot (armour type 0 head to 3 feet). */
    public boolean canEnchant(Item item) {
        if (this == ALL) {
            return true;
        }
        if (this == BREAKABLE && item.isDamageable()) {
            return true;
        }
        if (item instanceof WearableArmor) {
            if (this == ARMOR) {
                return true;
            }
            int armorType = ((WearableArmor) item).armorType;
            return armorType == 0 ? this == ARMOR_HEAD : (armorType == 2 ? this == ARMOR_LEGS : (armorType == 1 ? this == ARMOR_TORSO : (armorType == 3 && this == ARMOR_FEET)));
        }
        if (item instanceof ToolItem) {
            return this == WEAPON;
        }
        if (item instanceof DiggerItem) {
            return this == DIGGER;
        }
        if (item instanceof ItemBow) {
            return this == BOW;
        }
        return item == Items.FISHING_ROD && this == FISHING_ROD;
    }
}
