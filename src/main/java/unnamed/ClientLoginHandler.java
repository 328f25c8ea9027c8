package unnamed;

/**
 * The client side of the login state: the server's key request, the accepted profile, and the
 * reason when the login is refused.
 */
public interface ClientLoginHandler extends PacketHandler {

    void visit(EncryptionRequestPacket packet);

    void visit(ProfileTag packet);

    void visit(ProfileRefTag packet);
}
