package unnamed;

import com.mojang.authlib.GameProfile;

/**
 * Holds one player's profile, latency, game mode and display name, plus the client it came with;
 * every field is set once in the constructor.
 */
public class AddPlayerData {

    private final int latency;
    private final GameType gameMode;
    private final GameProfile profile;
    private final ChatComponent displayName;

    final GameClient2 gameClient;

    public AddPlayerData(final GameClient2 gameClient, final GameProfile gameProfile,
            final int latency, final GameType gameMode, final ChatComponent displayName) {

        this.gameClient = gameClient;
        this.profile = gameProfile;
        this.latency = latency;
        this.gameMode = gameMode;
        this.displayName = displayName;

    }

    public GameProfile getProfile() {
        return this.profile;
    }

    public int getLatency() {
        return this.latency;
    }

    public GameType getGameMode() {
        return this.gameMode;
    }

    public ChatComponent getDisplayName() {
        return this.displayName;
    }

}
