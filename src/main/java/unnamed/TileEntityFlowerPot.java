package unnamed;

/**
 * The plant standing in a flower pot: its item and that item's metadata; no item when empty.
 */
public class TileEntityFlowerPot extends TileEntity {
    private Item flowerItem;
    private int flowerData;

    public TileEntityFlowerPot() {
    }

    public TileEntityFlowerPot(Item flowerItem, int flowerData) {
        this.flowerItem = flowerItem;
        this.flowerData = flowerData;
    }

    public Item getFlowerItem() {
        return this.flowerItem;
    }

    public int getFlowerItemMeta() {
        return this.flowerData;
    }

    public void setItemAndData(Item flowerItem, int flowerData) {
        this.flowerItem = flowerItem;
        this.flowerData = flowerData;
    }

    /**
     * The item is saved by its numeric id; an empty pot saves none and loads empty.
     */
    @Override
    public void readFromNBT(NbtCompound tag) {
        super.readFromNBT(tag);
        this.flowerItem = tag.hasKey("Item", 99) ? Item.getItemById(tag.getInt("Item")) : null;
        this.flowerData = tag.getInt("Data");
    }

    @Override
    public void writeToNBT(NbtCompound tag) {
        super.writeToNBT(tag);
        if (this.flowerItem != null) {
            tag.setInteger("Item", Item.getIdFromItem(this.flowerItem));
        }
        tag.setInteger("Data", this.flowerData);
    }
}
