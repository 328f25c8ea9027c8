package unnamed;

/**
 * The in-game overlay drawn over the world: the stream indicator, the player list while its key
 * is held, the TabGui and the chat. It counts the ticks it has lived, which timed effects of the
 * overlay (the player list's blinking hearts) read.
 */
public class HudRenderer extends Gui {
    private final GameClient client;
    private final ChatGui chat;
    private final PlayerListOverlay playerList;
    private final StreamIndicator streamIndicator;
    private int updateCounter;

    public HudRenderer(GameClient client) {
        this.client = client;
        this.chat = new ChatGui(client);
        this.playerList = new PlayerListOverlay(client, this);
        this.streamIndicator = new StreamIndicator(client);
    }

    public ChatGui getChatGUI() {
        return this.chat;
    }

    public PlayerListOverlay getPlayerListOverlay() {
        return this.playerList;
    }

    public int getUpdateCounter() {
        return this.updateCounter;
    }

    /** Draws the overlay in GUI pixels. */
    public void render(float partialTicks) {
        int width = this.client.getWidth();
        this.streamIndicator.renderIndicator(width - 10, 10);
        if (this.client.gameSettings.playerListKey.isDown() && this.client.player != null) {
            Scoreboard scoreboard = this.client.world.getScoreboard();
            this.playerList.setVisible(true);
            this.playerList.renderPlayerList(width, scoreboard, scoreboard.getDisplayObjective(0));
        } else {
            this.playerList.setVisible(false);
        }
        if (Client.getModuleManager() != null && Client.getModuleManager().isEnabled("TabGui")) {
            Launcher.getGuiRegistry().tabGui.renderModules(2, 12);
        }
        this.chat.render(this.updateCounter);
    }

    /** Called once a game tick. */
    public void tick() {
        ++this.updateCounter;
        this.streamIndicator.tick();
    }
}
