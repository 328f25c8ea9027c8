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

    /** Called once a game tick. */
    public void tick() {
        ++this.updateCounter;
    }
}
