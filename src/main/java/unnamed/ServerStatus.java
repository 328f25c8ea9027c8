package unnamed;

/**
 * What a server answers to a status request: its description (the message of the day), its
 * players, its version and its icon as a data URL.
 */
public class ServerStatus {

    private ChatComponent description;
    private StatusPlayers players;
    private ProtocolInfo version;
    private String favicon;

    public ChatComponent getDescription() {
        return this.description;
    }

    public void setDescription(ChatComponent description) {
        this.description = description;
    }

    public StatusPlayers getPlayers() {
        return this.players;
    }

    public StatusPlayers getDetails() {
        return getPlayers();
    }

    public void setPlayers(StatusPlayers players) {
        this.players = players;
    }

    public ProtocolInfo getVersion() {
        return this.version;
    }

    public void setVersion(ProtocolInfo version) {
        this.version = version;
    }

    public String getFavicon() {
        return this.favicon;
    }

    public void setFavicon(String favicon) {
        this.favicon = favicon;
    }
}
