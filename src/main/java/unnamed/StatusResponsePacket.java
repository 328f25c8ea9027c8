/*
 * A status-response packet carrying one SlotHolder, sent as a JSON string. read parses the
 * buffer's string into a new SlotHolder, and write serializes the one it holds. Both use one
 * shared Gson instance with custom adapters for the status types, chat components, styles and
 * enums.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class StatusResponsePacket implements Packet {

    private static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(ProtocolInfo.class, new ProtocolInfoAdapter())
            .registerTypeAdapter(StatusPlayers.class, new StatusPlayersSerializer())
            .registerTypeAdapter(SlotHolder.class, new ServerStatusAdapter())
            .registerTypeHierarchyAdapter(ChatComponent.class, new TextComponentSerializer())
            .registerTypeHierarchyAdapter(Style.class, new TextStyleSerializer())
            .registerTypeAdapterFactory(new LowerCaseEnumTypeAdapterFactory())
            .create();
    private SlotHolder state;

    public StatusResponsePacket() {}

    public StatusResponsePacket(SlotHolder status) {
        this.state = status;
    }

    @Override
    public void read(PacketBuffer buffer) {
        // The string read is capped at 32767 characters. An instance made with the no-argument
        // constructor has a null state until this runs.
        this.state = GSON.fromJson(buffer.readString(32767), SlotHolder.class);
    }

    @Override
    public void write(PacketBuffer buffer) {
        buffer.writeString(GSON.toJson(this.state));
    }

    public void visit(StatusPacketListener listener) {
        listener.handleStatusResponse(this);
    }

    public SlotHolder getState() {
        return this.state;
    }

    @Override
    public void visit(PacketHandler listener) {
        // Casts to StatusPacketListener, so a handler of another type fails with
        // ClassCastException.
        this.visit((StatusPacketListener) listener);
    }

    /**
     * Returns the same field as getState.
     */
    public SlotHolder getStatus() {
        return this.state;
    }
}
