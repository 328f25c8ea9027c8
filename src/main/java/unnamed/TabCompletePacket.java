package unnamed;

/**
 * The completions the server offers for the typed text.
 */
public class TabCompletePacket implements Packet<PacketVisitor> {

    private String[] matches;

    public TabCompletePacket() {
    }

    public TabCompletePacket(String[] matches) {
        this.matches = matches;
    }

    @Override
    public void read(PacketBuffer buf) {
        this.matches = new String[buf.readVarInt()];
        for (int i = 0; i < this.matches.length; i++) {
            this.matches[i] = buf.readString(32767);
        }
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeVarInt(this.matches.length);
        for (String match : this.matches) {
            buf.writeString(match);
        }
    }

    @Override
    public void handle(PacketVisitor handler) {
        handler.handle(this);
    }

    public String[] getMatches() {
        return this.matches;
    }
}
