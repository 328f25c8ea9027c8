package unnamed;

/**
 * The in-game overlay drawn over the world: it holds the chat and counts the ticks it has lived,
 * which timed effects of the overlay (the player list's blinking hearts) read.
 */
public class HudRenderer extends Gui {
    private final ChatGui chat;
    private int updateCounter;

    public HudRenderer(GameClient client) {
        this.chat = new ChatGui(client);
    }

    public ChatGui getChatGUI() {
        return this.chat;
    }

    public int getUpdateCounter() {
        return this.updateCounter;
    }

    /** Draws the overlay: the TabGui while its module is on, and the chat. */
    public void render(float partialTicks) {
        if (Client.getModuleManager() != null && Client.getModuleManager().isEnabled("TabGui")) {
            Launcher.getGuiRegistry().tabGui.renderModules(2, 12);
        }
        this.chat.render(this.updateCounter);
    }

    /** Called once a game tick. */
    public void tick() {
        ++this.updateCounter;
    }
}
