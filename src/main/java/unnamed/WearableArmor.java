package unnamed;

/**
 * A piece of armour. armorType is the slot it is worn in: 0 head, 1 chest, 2 legs, 3 feet.
 * Leather pieces can be dyed; the colour is kept in the stack's display tag.
 */
public class WearableArmor extends Item {
    static final int[] MAX_DAMAGE_ARRAY = new int[] {11, 16, 15, 13};
    /** Leather's own colour, used while no dye is set. */
    private static final int DEFAULT_LEATHER_COLOR = 10511680;

    public final int armorType;
    public final int damageReduceAmount;
    private final ArmorMaterial material;

    public WearableArmor(ArmorMaterial material, int armorType) {
        this.material = material;
        this.armorType = armorType;
        this.damageReduceAmount = material.getDamageReductionAmount(armorType);
        this.setMaxDamage(material.getDurability(armorType));
        this.maxStackSize = 1;
        this.setCreativeTab(CreativeTabs.COMBAT);
    }

    public ArmorMaterial getArmorMaterial() {
        return this.material;
    }

    public ArmorMaterial getMaterial() {
        return getArmorMaterial();
    }

    public ArmorMaterial equipment() {
        return getArmorMaterial();
    }

    @Override
    public int getEnchantability() {
        return this.material.getEnchantability();
    }

    @Override
    public boolean getIsRepairable(ItemStack stack, ItemStack repair) {
        return this.material.getRepairItem() == repair.getItem();
    }

    public boolean hasColor(ItemStack stack) {
        return this.material == ArmorMaterial.LEATHER && stack.hasTagCompound() && stack.getTagCompound().hasKey("display", 10) && stack.getTagCompound().getCompoundTag("display").hasKey("color", 3);
    }

    /** The dyed colour as 0xRRGGBB; -1 for anything but leather. */
    public int getColor(ItemStack stack) {
        if (this.material != ArmorMaterial.LEATHER) {
            return -1;
        }
        NbtCompound tag = stack.getTagCompound();
        if (tag != null && tag.hasKey("display", 10) && tag.getCompoundTag("display").hasKey("color", 3)) {
            return tag.getCompoundTag("display").getInteger("color");
        }
        return DEFAULT_LEATHER_COLOR;
    }

    public void setColor(ItemStack stack, int color) {
        if (this.material != ArmorMaterial.LEATHER) {
            throw new UnsupportedOperationException("Can't dye non-leather!");
        }
        NbtCompound tag = stack.getTagCompound();
        if (tag == null) {
            tag = new NbtCompound();
            stack.setTagCompound(tag);
        }
        if (!tag.hasKey("display", 10)) {
            tag.setTag("display", new NbtCompound());
        }
        tag.getCompoundTag("display").setInteger("color", color);
    }

    public void removeColor(ItemStack stack) {
        NbtCompound tag = stack.getTagCompound();
        if (this.material == ArmorMaterial.LEATHER && tag != null && tag.hasKey("display", 10)) {
            tag.getCompoundTag("display").removeTag("color");
        }
    }

    /** The sprite an empty armour slot shows, by armorType. */
    public static final String[] SLOT_NAMES = new String[] {"minecraft:items/empty_armor_slot_helmet", "minecraft:items/empty_armor_slot_chestplate", "minecraft:items/empty_armor_slot_leggings", "minecraft:items/empty_armor_slot_boots"};
}
