package unnamed;

/** One line of the chat: its text, the tick it was added at (for fading) and its message id. */
public class ChatLine {
    private final int updateCounter;
    private final ChatComponent chatComponent;
    /** 0 for none; a new message with the same id replaces the lines under it. */
    private final int chatLineID;

    public ChatLine(int updateCounter, ChatComponent chatComponent, int chatLineID) {
        this.updateCounter = updateCounter;
        this.chatComponent = chatComponent;
        this.chatLineID = chatLineID;
    }

    public ChatComponent getChatComponent() {
        return this.chatComponent;
    }

    public int getUpdatedCounter() {
        return this.updateCounter;
    }

    public int getChatLineID() {
        return this.chatLineID;
    }
}
