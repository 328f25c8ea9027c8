package unnamed;

import com.mojang.authlib.GameProfile;
import com.mojang.util.UUIDTypeAdapter;

/**
 * The signed-in user as the launcher hands it over: name, player id, access token and account type.
 */
public class UserSession {
    private final String username;
    private final String playerId;
    private final String token;
    private final AccountType type;

    public UserSession(String username, String playerId, String token, String type) {
        this.username = username;
        this.playerId = playerId;
        this.token = token;
        this.type = AccountType.fromName(type);
    }

    public String getUsername() {
        return this.username;
    }

    public String getPlayerId() {
        return this.playerId;
    }

    public String getToken() {
        return this.token;
    }

    public AccountType getType() {
        return this.type;
    }

    /** The user's profile; a player id that is no UUID gives a profile without an id. */
    public GameProfile getProfile() {
        try {
            return new GameProfile(UUIDTypeAdapter.fromString(this.playerId), this.username);
        } catch (IllegalArgumentException e) {
            return new GameProfile(null, this.username);
        }
    }
}
