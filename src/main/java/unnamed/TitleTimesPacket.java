package unnamed;

public class TitleTimesPacket implements Packet {

    private TitleAction action;

    private ChatComponent text;

    private int fadeIn;

    private int stay;

    private int fadeOut;

    public TitleTimesPacket() {

    }

    public TitleTimesPacket(TitleAction action, ChatComponent text) {

        // -1 leaves the times unset; they are only sent for TIMES.
        this(action, text, -1, -1, -1);
    }

    public TitleTimesPacket(int fadeIn, int stay, int fadeOut) {

        // TIMES carries no text, so text stays null.
        this(TitleAction.TIMES, null, fadeIn, stay, fadeOut);
    }

    public TitleTimesPacket(TitleAction action, ChatComponent text, int fadeIn, int stay, int fadeOut) {

        this.action = action;
        this.text = text;
        this.fadeIn = fadeIn;
        this.stay = stay;
        this.fadeOut = fadeOut;
    }

    @Override
    public void read(PacketBuffer buffer) {

        action = buffer.readEnum(TitleAction.class);

        // Only TITLE and SUBTITLE carry a component; for other actions text keeps its prior value,
        // which is null after the empty constructor.
        if (action == TitleAction.TITLE || action == TitleAction.SUBTITLE) {

            text = buffer.readComponent();
        }

        // TIMES is followed by three 4-byte ints: fadeIn, stay, fadeOut. Other actions send
        // nothing after the enum.
        if (action == TitleAction.TIMES) {

            fadeIn = buffer.readInt();
            stay = buffer.readInt();
            fadeOut = buffer.readInt();
        }
    }

    @Override
    public void write(PacketBuffer buffer) {

        buffer.writeEnum(action);

        // These branches must match read() exactly, or the peer misreads every following byte.
        if (action == TitleAction.TITLE || action == TitleAction.SUBTITLE) {

            buffer.writeComponent(text);
        }

        if (action == TitleAction.TIMES) {

            buffer.writeInt(fadeIn);
            buffer.writeInt(stay);
            buffer.writeInt(fadeOut);
        }
    }

    public void handle(PacketVisitor listener) {

        listener.handle(this);
    }

    /**
     * The action to perform with the packet data.
     */
    public TitleAction getAction() {
        return action;
    }

    /**
     * Title Text that would be displayed if action is Title or Subtitle
     */
    public ChatComponent getText() {
        return text;
    }

    /**
     * Fade in ticks that would be executed if the action is Times
     */
    public int getFadeIn() {
        return fadeIn;
    }

    /**
     * Stay ticks that would be executed if the action is Times
     */
    public int getStay() {
        return stay;
    }

    /**
     * Fade Out ticks that would be executed if the action is Times
     */
    public int getFadeOut() {
        return fadeOut;
    }

    @Override
    public void handle(PacketHandler handler) {
        // A handler that is not a PacketListener throws ClassCastException here.
        handle((PacketVisitor) handler);
    }
}
