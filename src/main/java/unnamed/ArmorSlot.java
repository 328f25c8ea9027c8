package unnamed;

/**
 * One of the player's four armour slots (armorType 0 head to 3 feet): it holds one piece of
 * armour of its type; the head slot also takes a pumpkin or a skull.
 */
public class ArmorSlot extends Slot {
    private static final String[] EMPTY_TEXTURES = new String[] {"minecraft:items/empty_armor_slot_helmet", "minecraft:items/empty_armor_slot_chestplate", "minecraft:items/empty_armor_slot_leggings", "minecraft:items/empty_armor_slot_boots"};
    final Container container;
    final int armorType;

    public ArmorSlot(Container container, Inventory inventory, int index, int xPos, int yPos, int armorType) {
        super(inventory, index, xPos, yPos);
        this.container = container;
        this.armorType = armorType;
    }

    @Override
    public int getSlotStackLimit() {
        return 1;
    }

    @Override
    public boolean isItemValid(ItemStack stack) {
        if (stack == null) {
            return false;
        }
        if (stack.getItem() instanceof WearableArmor) {
            return ((WearableArmor) stack.getItem()).armorType == this.armorType;
        }
        return this.armorType == 0 && (stack.getItem() == Item.getItemFromBlock(Blocks.PUMPKIN) || stack.getItem() == Items.SKULL);
    }

    @Override
    public String getSlotTexture() {
        return EMPTY_TEXTURES[this.armorType];
    }
}
