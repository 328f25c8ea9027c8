package unnamed;

/**
 * The text above and below the player list.
 */
public class PlayerListHeaderFooterPacket implements Packet<PacketVisitor> {

    private ChatComponent header;
    private ChatComponent footer;

    public PlayerListHeaderFooterPacket() {
    }

    @Override
    public void read(PacketBuffer buf) {
        this.header = buf.readTextComponent();
        this.footer = buf.readTextComponent();
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeTextComponent(this.header);
        buf.writeTextComponent(this.footer);
    }

    @Override
    public void handle(PacketVisitor handler) {
        handler.handle(this);
    }

    public ChatComponent getHeader() {
        return this.header;
    }

    public ChatComponent getFooter() {
        return this.footer;
    }
}
