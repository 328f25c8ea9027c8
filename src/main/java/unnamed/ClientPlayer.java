package unnamed;

/**
 * The player this client controls, signed in with the client's session: it tells the server what
 * it does through the client's connection.
 */
public class ClientPlayer extends AbstractClientPlayer {
    public final ClientConnection connection;
    private final GameClient client;
    private final StatTracker statWriter;
    /** The movement keys held this tick. */
    public MovementInput movementInput;
    /** Where the first-person arm points: it follows the view, closing half the gap each tick. */
    public float renderArmYaw;
    public float renderArmPitch;
    public float prevRenderArmYaw;
    public float prevRenderArmPitch;

    public ClientPlayer(GameClient client, World world, ClientConnection connection, StatTracker statWriter) {
        super(world, client.getSession().getProfile());
        this.client = client;
        this.connection = connection;
        this.statWriter = statWriter;
    }

    public boolean isInCreativeMode() {
        return this.isCreative();
    }

    public void destroyItem() {
        this.destroyCurrentEquippedItem();
    }

    /** The record of this player's statistics. */
    public StatTracker getStats() {
        return this.statWriter;
    }

    /** Sends a chat line (or a command, starting with "/") to the server. */
    public void sendChatMessage(String message) {
        this.connection.sendPacket(new ChatPacket(message));
    }

    public PlayerInventory getInventory() {
        return this.inventory;
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        this.prevRenderArmYaw = this.renderArmYaw;
        this.prevRenderArmPitch = this.renderArmPitch;
        this.renderArmYaw += (this.rotationYaw - this.renderArmYaw) * 0.5F;
        this.renderArmPitch += (this.rotationPitch - this.renderArmPitch) * 0.5F;
    }

    /**
     * Opens the screen of a window the server opened: a brewing stand's (its inventory is the
     * crafting-grid type BrewingStandGui takes), or else the chest screen, over the player's
     * inventory.
     */
    @Override
    public void displayGUI(Inventory inventory) {
        if (inventory instanceof CraftingInventory) {
            this.client.displayScreen(new BrewingStandGui(this.inventory, (CraftingInventory) inventory));
        } else {
            this.client.displayScreen(new ChestScreen(this.inventory, inventory));
        }
    }

    /** Opens the horse's inventory screen. */
    @Override
    public void displayGUIHorse(Horse horse, Inventory inventory) {
        this.client.displayScreen(new HorseScreen(inventory, this.inventory, horse));
    }
}
