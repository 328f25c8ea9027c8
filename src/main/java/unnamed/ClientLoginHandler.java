package unnamed;

/**
 * The client side of the login state: the server's key request, the accepted profile, the
 * reason when the login is refused, and the compression threshold.
 */
public interface ClientLoginHandler extends PacketHandler {

    void visit(EncryptionRequestPacket packet);

    void visit(ProfileTag packet);

    void visit(ProfileRefTag packet);

    void visit(CompressionPacket packet);
}
