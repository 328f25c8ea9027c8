package unnamed;

/**
 * An enchanting table at a position: opens the enchanting screen and may carry a custom name.
 */
public class TileEntityEnchantmentTable extends TileEntity implements Interactable {
    private String customName;

    public String getName() {
        return this.hasCustomName() ? this.customName : "container.enchant";
    }

    public boolean hasCustomName() {
        return this.customName != null && !this.customName.isEmpty();
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    @Override
    public Container createContainer(PlayerInventory playerInventory, Player player) {
        return new EnchantingTableContainer(playerInventory, this.world, this.pos);
    }

    @Override
    public String getScreenId() {
        return "minecraft:enchanting_table";
    }

    @Override
    public void readFromNBT(NbtCompound tag) {
        super.readFromNBT(tag);
        if (tag.hasKey("CustomName", 8)) {
            this.customName = tag.getString("CustomName");
        }
    }

    @Override
    public void writeToNBT(NbtCompound tag) {
        super.writeToNBT(tag);
        if (this.hasCustomName()) {
            tag.setString("CustomName", this.customName);
        }
    }
}
