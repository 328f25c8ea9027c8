package unnamed;

/**
 * Extra melee damage: type 0 against everything, 1 against the undead, 2 against arthropods.
 * Only one of the three goes on a weapon.
 */
public class DamageEnchantment extends Enchantment {
    private static final String[] NAMES = new String[] {"all", "undead", "arthropods"};
    private static final int[] MIN_COST = new int[] {1, 5, 5};
    private static final int[] LEVEL_COST = new int[] {11, 8, 8};
    private static final int[] COST_SPAN = new int[] {20, 20, 20};
    public final int damageType;

    public DamageEnchantment(int id, ResourceLocation name, int weight, int damageType) {
        super(id, name, weight, EnchantmentCategory.WEAPON);
        this.damageType = damageType;
    }

    @Override
    public int getMinCost(int level) {
        return MIN_COST[this.damageType] + (level - 1) * LEVEL_COST[this.damageType];
    }

    @Override
    public int getMaxCost(int level) {
        return this.getMinCost(level) + COST_SPAN[this.damageType];
    }

    @Override
    public int getMaxLevel() {
        return 5;
    }

    /** 1.25 per level against anything, 2.5 per level against the matching kind. */
    @Override
    public float getBonusDamage(int level, CreatureAttribute attribute) {
        if (this.damageType == 0) {
            return (float) level * 1.25F;
        }
        if (this.damageType == 1 && attribute == CreatureAttribute.UNDEAD) {
            return (float) level * 2.5F;
        }
        if (this.damageType == 2 && attribute == CreatureAttribute.ARTHROPOD) {
            return (float) level * 2.5F;
        }
        return 0.0F;
    }

    @Override
    public String getDescriptionId() {
        return "enchantment.damage." + NAMES[this.damageType];
    }

    @Override
    public boolean isCompatibleWith(Enchantment enchantment) {
        return !(enchantment instanceof DamageEnchantment);
    }
}
