package unnamed;

import com.mojang.authlib.GameProfile;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The server side of the login, offline, as the integrated server plays: the name the client gives
 * makes the player's profile, its id derived from the name, and on the server's next tick the
 * player list lets the player in or gives the reason it may not join.
 */
public class ServerLoginListener implements ServerLoginHandler {
    private static final Logger LOGGER = LogManager.getLogger();
    private final GameServer server;
    private final Connection connection;
    /** The profile of the player logging in; null until its login start comes. */
    private GameProfile profile;
    private boolean accepted;

    public ServerLoginListener(GameServer server, Connection connection) {
        this.server = server;
        this.connection = connection;
    }

    @Override
    public void visit(LoginStartPacket packet) {
        String name = packet.getProfile().getName();
        this.profile = new GameProfile(Player.getOfflineUUID(name), name);
    }

    /** Offline the server asks for no key, so a key from the client ends the login. */
    @Override
    public void handle(EncryptionResponsePacket packet) {
        disconnect(new TextComponent("Unexpected key packet"));
    }

    /** Lets the player in on the main thread, once its name has come. */
    @Override
    public void update() {
        if (this.profile != null && !this.accepted) {
            this.accepted = true;
            BaseHandler players = this.server.getPlayerList();
            String reason = players.checkLogin(this.connection.getRemoteAddress(), this.profile);
            if (reason != null) {
                disconnect(new TextComponent(reason));
                return;
            }
            int threshold = this.server.getNetworkCompressionThreshold();
            if (threshold >= 0) {
                this.connection.send(new CompressionPacket(threshold));
                this.connection.setCompressionThreshold(threshold);
            }
            this.connection.send(new ProfileTag(this.profile));
            this.connection.setProtocolState(ProtocolState.PLAY);
            players.initializeConnectionToPlayer(this.connection, players.createPlayerForUser(this.profile));
        }
    }

    /** Tells the client why it may not join, and ends the connection. */
    public void disconnect(ChatComponent reason) {
        LOGGER.info("Disconnecting " + getName() + ": " + reason.getUnformattedText());
        this.connection.send(new ProfileRefTag(reason));
        this.connection.close(reason);
    }

    @Override
    public void handle(ChatComponent reason) {
        LOGGER.info(getName() + " lost connection: " + reason.getUnformattedText());
    }

    private String getName() {
        return this.profile != null ? this.profile + " (" + this.connection.getRemoteAddress() + ")" : String.valueOf(this.connection.getRemoteAddress());
    }
}
