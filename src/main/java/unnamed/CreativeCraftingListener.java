package unnamed;

/**
 * Listens to the player's own container while the creative inventory is open and sends each
 * changed slot to the server as a creative slot change.
 */
public class CreativeCraftingListener implements ContainerListener {
    private final GameClient client;

    public CreativeCraftingListener(GameClient client) {
        this.client = client;
    }

    @Override
    public void onEntityEvent(Container container, int slot, ItemStack stack) {
        this.client.playerController.sendCreativeSlot(stack, slot);
    }
}
