package unnamed;

/**
 * The record a jukebox holds, or null when it is empty.
 */
public class TileEntityJukebox extends TileEntity {
    private ItemStack record;

    public ItemStack getRecordItem() {
        return this.record;
    }

    public void setRecordItem(ItemStack record) {
        this.record = record;
        this.markDirty();
    }

    @Override
    public void readFromNBT(NbtCompound tag) {
        super.readFromNBT(tag);
        this.record = tag.hasKey("RecordItem", 10) ? ItemStack.fromNbt(tag.getCompound("RecordItem")) : null;
    }

    @Override
    public void writeToNBT(NbtCompound tag) {
        super.writeToNBT(tag);
        if (this.record != null) {
            tag.setTag("RecordItem", this.record.writeNbt(new NbtCompound()));
        }
    }
}
