package unnamed;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.exceptions.AuthenticationException;
import java.math.BigInteger;
import javax.crypto.SecretKey;

/**
 * The client side of the login: once the server accepts the profile, the connection goes on in
 * play with the listener given here, which also hears the reason when the login fails.
 */
public class ClientLoginListener implements ClientLoginHandler {
    private final Connection connection;
    /** The client whose account answers the server's key request. */
    private final GameClient client;
    /** The client's play listener, which takes the connection over once the login succeeds. */
    private final PacketHandler listener;
    /** The profile the server accepted; null until then. */
    private GameProfile profile;

    public ClientLoginListener(Connection connection, GameClient client, PacketHandler listener) {
        this.connection = connection;
        this.client = client;
        this.listener = listener;
    }

    /**
     * Tells the session service that the account joins the server, then answers with the shared
     * key, encrypted with the server's key, and turns encryption on; when the session service
     * refuses (offline it always does), the connection ends with its reason.
     */
    @Override
    public void visit(EncryptionRequestPacket packet) {
        SecretKey key = CryptUtil.createNewSharedKey();
        String serverHash = new BigInteger(CryptUtil.getServerIdHash(packet.getServerId(), packet.getPublicKey(), key)).toString(16);
        UserSession session = this.client.getSession();
        try {
            this.client.getSessionService().joinServer(session.getProfile(), session.getToken(), serverHash);
        } catch (AuthenticationException e) {
            this.connection.close(new TextComponent("Failed to log in: " + e.getMessage()));
            return;
        }
        this.connection.send(new EncryptionResponsePacket(key, packet.getPublicKey(), packet.getVerifyToken()));
        this.connection.enableEncryption(key);
    }

    @Override
    public void visit(ProfileTag packet) {
        this.profile = packet.getProfile();
        this.connection.setProtocolState(ProtocolState.PLAY);
        this.connection.setListener(this.listener);
    }

    @Override
    public void visit(ProfileRefTag packet) {
        this.connection.close(packet.getProfileRef());
    }

    @Override
    public void visit(CompressionPacket packet) {
        this.connection.setCompressionThreshold(packet.getThreshold());
    }

    @Override
    public void handle(ChatComponent reason) {
        this.listener.handle(reason);
    }

    public GameProfile getProfile() {
        return this.profile;
    }
}
