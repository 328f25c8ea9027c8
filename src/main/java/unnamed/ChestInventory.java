package unnamed;

/**
 * A player's own chest inventory of 27 slots, reached through any chest block of that kind; while
 * it is open it is bound to the chest it was opened through, which shows it opening and closing.
 */
public class ChestInventory extends BasicInventory {
    private ChestLidTileEntity chest;

    public ChestInventory() {
        super("container.enderchest", false, 27);
    }

    /** Binds the inventory to the chest it is about to be opened through. */
    public void use(ChestLidTileEntity chest) {
        this.chest = chest;
    }

    @Override
    public void openInventory(Player player) {
        if (this.chest != null) {
            this.chest.onOpen();
        }
        super.openInventory(player);
    }

    @Override
    public void closeInventory(Player player) {
        if (this.chest != null) {
            this.chest.onClose();
        }
        super.closeInventory(player);
        this.chest = null;
    }
}
