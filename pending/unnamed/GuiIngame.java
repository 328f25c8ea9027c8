package unnamed;

/**
 * The in-game overlay drawn over the world; it holds the chat.
 */
public class GuiIngame extends Gui {
    private final ChatGui chat;

    public GuiIngame(GameClient client) {
        this.chat = new ChatGui(client);
    }

    public ChatGui getChatGUI() {
        return this.chat;
    }
}
