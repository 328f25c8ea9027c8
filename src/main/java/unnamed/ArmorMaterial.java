package unnamed;

/**
 * What a piece of armour is made of: its texture name, how long it lasts, how much each piece
 * protects (head, chest, legs, feet) and how well it takes enchantments.
 */
public enum ArmorMaterial {
    LEATHER("leather", 5, new int[] {1, 3, 2, 1}, 15),
    CHAIN("chainmail", 15, new int[] {2, 5, 4, 1}, 12),
    IRON("iron", 15, new int[] {2, 6, 5, 2}, 9),
    GOLD("gold", 7, new int[] {2, 5, 3, 1}, 25),
    DIAMOND("diamond", 33, new int[] {3, 8, 6, 3}, 10);

    private final String name;
    private final int durabilityFactor;
    private final int[] reductionAmounts;
    private final int enchantability;

    ArmorMaterial(String name, int durabilityFactor, int[] reductionAmounts, int enchantability) {
        this.name = name;
        this.durabilityFactor = durabilityFactor;
        this.reductionAmounts = reductionAmounts;
        this.enchantability = enchantability;
    }

    /** Durability of one piece: the material factor times the piece's base (11, 16, 15, 13). */
    public int getDurability(int armorType) {
        return WearableArmor.MAX_DAMAGE_ARRAY[armorType] * this.durabilityFactor;
    }

    public int getDamageReductionAmount(int armorType) {
        return this.reductionAmounts[armorType];
    }

    public int getEnchantability() {
        return this.enchantability;
    }

    public String getName() {
        return this.name;
    }

    public Item getRepairItem() {
        switch (this) {
            case LEATHER:
                return Items.LEATHER;
            case CHAIN:
            case IRON:
                return Items.IRON_INGOT;
            case GOLD:
                return Items.GOLD_INGOT;
            default:
                return Items.DIAMOND;
        }
    }
}
