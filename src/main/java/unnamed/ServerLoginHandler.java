package unnamed;

/**
 * The server side of the login state: the player's name, then the shared secret.
 */
public interface ServerLoginHandler extends PacketHandler {

    void visit(LoginStartPacket packet);

    void handle(EncryptionResponsePacket packet);
}
