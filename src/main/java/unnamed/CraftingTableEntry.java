package unnamed;

/** What a crafting table opens: the crafting screen, bound to the table's place. */
public class CraftingTableEntry implements Interactable {
    private final World world;
    private final BlockPos pos;

    public CraftingTableEntry(World world, BlockPos pos) {
        this.world = world;
        this.pos = pos;
    }

    @Override
    public Container createContainer(PlayerInventory playerInventory, Player player) {
        return new CraftingTableContainer(playerInventory, this.world, this.pos);
    }

    @Override
    public String getScreenId() {
        return "minecraft:crafting_table";
    }
}
