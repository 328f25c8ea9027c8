package unnamed;

import com.mojang.authlib.GameProfile;
import java.util.UUID;

/**
 * A change to the player list. The action says what each entry carries: 0 adds players (name, game
 * mode, latency, display name), 1 sets their game mode, 2 their latency, 3 their display name, and
 * 4 removes them, by id alone.
 */
public class PlayerListItemPacket implements Packet<PacketVisitor> {

    private int action;
    private GameProfile[] profiles;
    private int[] gameModes;
    private int[] latencies;
    private ChatComponent[] displayNames;

    public PlayerListItemPacket() {
    }

    @Override
    public void read(PacketBuffer buf) {
        this.action = buf.readVarInt();
        int count = buf.readVarInt();
        this.profiles = new GameProfile[count];
        this.gameModes = new int[count];
        this.latencies = new int[count];
        this.displayNames = new ChatComponent[count];
        for (int i = 0; i < count; i++) {
            UUID id = new UUID(buf.readLong(), buf.readLong());
            this.profiles[i] = new GameProfile(id, this.action == 0 ? buf.readString(16) : null);
            if (this.action == 0 || this.action == 1) {
                this.gameModes[i] = buf.readVarInt();
            }
            if (this.action == 0 || this.action == 2) {
                this.latencies[i] = buf.readVarInt();
            }
            if ((this.action == 0 || this.action == 3) && buf.readBoolean()) {
                this.displayNames[i] = buf.readTextComponent();
            }
        }
    }

    @Override
    public void write(PacketBuffer buf) {
        buf.writeVarInt(this.action);
        buf.writeVarInt(this.profiles.length);
        for (int i = 0; i < this.profiles.length; i++) {
            buf.writeLong(this.profiles[i].getId().getMostSignificantBits());
            buf.writeLong(this.profiles[i].getId().getLeastSignificantBits());
            if (this.action == 0) {
                buf.writeString(this.profiles[i].getName());
            }
            if (this.action == 0 || this.action == 1) {
                buf.writeVarInt(this.gameModes[i]);
            }
            if (this.action == 0 || this.action == 2) {
                buf.writeVarInt(this.latencies[i]);
            }
            if (this.action == 0 || this.action == 3) {
                buf.writeBoolean(this.displayNames[i] != null);
                if (this.displayNames[i] != null) {
                    buf.writeTextComponent(this.displayNames[i]);
                }
            }
        }
    }

    @Override
    public void handle(PacketVisitor handler) {
        handler.handle(this);
    }

    public int getAction() {
        return this.action;
    }

    public GameProfile[] getProfiles() {
        return this.profiles;
    }

    public int[] getGameModes() {
        return this.gameModes;
    }

    public int[] getLatencies() {
        return this.latencies;
    }

    public ChatComponent[] getDisplayNames() {
        return this.displayNames;
    }

    /** The change the action names, for each of the players; display names stay unset. */
    public PlayerListItemPacket(PlayerInfoAction action, TrackedEntity... players) {
        this.action = action.ordinal();
        this.profiles = new GameProfile[players.length];
        this.gameModes = new int[players.length];
        this.latencies = new int[players.length];
        this.displayNames = new ChatComponent[players.length];
        for (int i = 0; i < players.length; i++) {
            this.profiles[i] = players[i].getGameProfile();
            this.gameModes[i] = players[i].interactionManager.getGameMode().getId();
            this.latencies[i] = players[i].ping;
        }
    }
}
