package unnamed;

/** What an anvil opens: the repair screen, bound to the anvil's place, which a repair may damage. */
public class AnvilEntry implements Interactable {
    private final World world;
    private final BlockPos pos;

    public AnvilEntry(World world, BlockPos pos) {
        this.world = world;
        this.pos = pos;
    }

    @Override
    public Container createContainer(PlayerInventory playerInventory, Player player) {
        return new AnvilMenu(playerInventory, this.world, this.pos, player);
    }

    @Override
    public String getScreenId() {
        return "minecraft:anvil";
    }
}
