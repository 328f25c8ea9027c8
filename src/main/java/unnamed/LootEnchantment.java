package unnamed;

/**
 * More loot: extra drops from mobs (looting), from blocks (fortune) or better catches (luck of
 * the sea), depending on the category it is made for. Silk touch rules fortune out.
 */
public class LootEnchantment extends Enchantment {
    public LootEnchantment(int id, ResourceLocation name, int weight, EnchantmentCategory category) {
        super(id, name, weight, category);
        if (category == EnchantmentCategory.DIGGER) {
            this.setName("lootBonusDigger");
        } else if (category == EnchantmentCategory.FISHING_ROD) {
            this.setName("lootBonusFishing");
        } else {
            this.setName("lootBonus");
        }
    }

    @Override
    public int getMinCost(int level) {
        return 15 + (level - 1) * 9;
    }

    @Override
    public int getMaxCost(int level) {
        return super.getMinCost(level) + 50;
    }

    @Override
    public int getMaxLevel() {
        return 3;
    }

    @Override
    public boolean isCompatibleWith(Enchantment enchantment) {
        return super.isCompatibleWith(enchantment) && enchantment != Enchantment.silkTouch;
    }
}
