package unnamed;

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
}
