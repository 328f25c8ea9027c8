package unnamed;

/**
 * What a tool or sword is made of: how much it can mine, how long it lasts, how fast it digs,
 * how hard it hits, how well it takes enchantments, and what repairs it.
 */
public enum ToolMaterial {
    WOOD(0, 60, 2.0F, 0.0F, 15),
    STONE(1, 130, 4.0F, 1.0F, 5),
    IRON(2, 250, 6.0F, 2.0F, 14),
    DIAMOND(3, 1500, 8.0F, 3.0F, 10),
    GOLD(0, 32, 12.0F, 0.0F, 22);

    private final int harvestLevel;
    private final int durability;
    private final float efficiency;
    private final float attackDamage;
    private final int enchantability;

    ToolMaterial(int harvestLevel, int durability, float efficiency, float attackDamage, int enchantability) {
        this.harvestLevel = harvestLevel;
        this.durability = durability;
        this.efficiency = efficiency;
        this.attackDamage = attackDamage;
        this.enchantability = enchantability;
    }

    public int getHarvestLevel() {
        return this.harvestLevel;
    }

    public int getDurability() {
        return this.durability;
    }

    public float getEfficiency() {
        return this.efficiency;
    }

    public float getAttackDamage() {
        return this.attackDamage;
    }

    public int getEnchantability() {
        return this.enchantability;
    }

    /** The item that repairs a tool of this material on an anvil. */
    public Item getRepairItem() {
        switch (this) {
            case WOOD:
                return Item.getItemFromBlock(Blocks.PLANKS);
            case STONE:
                return Item.getItemFromBlock(Blocks.COBBLESTONE);
            case GOLD:
                return Items.GOLD_INGOT;
            case IRON:
                return Items.IRON_INGOT;
            default:
                return Items.DIAMOND;
        }
    }
}
