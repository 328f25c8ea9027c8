/*
 * Armor enchantment with five protection types chosen by the level field, which indexes the
 * parallel cost tables, the TYPE_NAMES description key and the damage-modifier branch. Type 2 is
 * limited to foot armor, and it is the only type that combines with another protection type. Two
 * static helpers lower an incoming amount by the wearer's fire-protection or blast-protection
 * armor level.
 */
package unnamed;

public class ProtectionEnchantment extends Enchantment {
    /**
     * All four arrays are indexed by level, so level must lie in 0..4.
     */
    private static final String[] TYPE_NAMES = new String[]{"all", "fire", "fall", "explosion", "projectile"};
    private static final int[] MIN_BASE = new int[]{1, 10, 5, 5, 3};
    private static final int[] LEVEL_SPAN = new int[]{11, 8, 6, 8, 6};
    private static final int[] MAX_OFFSET = new int[]{20, 12, 10, 12, 15};
    public final int level;

    public ProtectionEnchantment(int enchantId, ResourceLocation rarity, int weight, int level) {
        super(enchantId, rarity, weight, EnchantmentCategory.ARMOR);
        this.level = level;
        if (level == 2) {
            this.category = EnchantmentCategory.ARMOR_FEET;
        }
    }

    @Override
    public int getMinCost(int enchantLevel) {
        // For type 1 at enchant level 3, the minimum cost is 10 + 2 * 8 = 26 and the maximum is 26
        // + 12 = 38.
        return MIN_BASE[this.level] + (enchantLevel - 1) * LEVEL_SPAN[this.level];
    }

    @Override
    public int getMaxCost(int enchantLevel) {
        return this.getMinCost(enchantLevel) + MAX_OFFSET[this.level];
    }

    @Override
    public int getMaxLevel() {
        return 4;
    }

    @Override
    public int getDamageModifier(int enchantLevel, DamageSource damageSource) {
        // Sources that bypass invulnerability are never reduced by any protection type.
        if (damageSource.isBypassesInvulnerability()) {
            return 0;
        } else {
            // The base value is (6 + n²) / 3, so enchant level 4 gives 22 / 3, about 7.33.
            float base = (float) (6 + enchantLevel * enchantLevel) / 3.0F;
            // Type 0 applies to every source, while the other types apply only when the source
            // passes their check and return 0 otherwise; at enchant level 4, type 0 gives
            // floor(5.5) = 5 and type 1 against fire gives floor(9.17) = 9.
            return this.level == 0 ? Mth.floor(base * 0.75F)
                            : (this.level == 1 && damageSource.isFireDamage()
                                            ? Mth.floor(base * 1.25F)
                                            : (this.level == 2 && damageSource == DamageSource.FALL
                                                            ? Mth.floor(base * 2.5F)
                                                            : (this.level == 3 && damageSource.isExplosionSource()
                                                                            ? Mth.floor(base * 1.5F)
                                                                            : (this.level == 4 && damageSource.isScalesWithDifficulty()
                                                                                            ? Mth.floor(base * 1.5F)
                                                                                            : 0))));
        }
    }

    @Override
    public String getDescriptionId() {
        return "enchantment.protect." + TYPE_NAMES[this.level];
    }

    @Override
    public boolean isCompatibleWith(Enchantment enchantment) {
        if (enchantment instanceof ProtectionEnchantment) {
            ProtectionEnchantment other = (ProtectionEnchantment) enchantment;
            // The same type never combines, and two different types combine only if one of them is
            // type 2, so types 0 and 2 combine but types 1 and 3 do not.
            return other.level == this.level ? false : this.level == 2 || other.level == 2;
        } else {
            return super.isCompatibleWith(enchantment);
        }
    }

    public static int reduceDamage(Entity livingBase, int damage) {
        int fireLevel = EnchantmentHelper.getEnchantLevel(Enchantment.fireProtection.enchantmentId,
                        livingBase.getArmorItems());
        if (fireLevel > 0) {
            // Removes 15% per fire-protection level, floored; damage 20 at level 2 loses
            // floor(6.0) = 6, leaving 14.
            damage -= Mth.floor((float) damage * fireLevel * 0.15F);
        }

        return damage;
    }

    public static double reduceFallDamage(Entity entityLiving, double amount) {
        int blastLevel = EnchantmentHelper.getEnchantLevel(Enchantment.blastProtection.enchantmentId,
                        entityLiving.getArmorItems());
        if (blastLevel > 0) {
            // The amount drops by a floored whole number while any fraction is kept; 10.5 at blast
            // level 1 loses floor(1.575) = 1, leaving 9.5.
            amount -= Mth.floorDouble(amount * (blastLevel * 0.15F));
        }

        return amount;
    }
}
