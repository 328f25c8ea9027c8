package unnamed;

/**
 * The player this client controls: it moves by the client's input and tells the server what it
 * does through the client's connection.
 */
public class ClientPlayer extends AbstractClientPlayer {
    protected final GameClient client;
    public final ClientConnection connection;
    private final Viewer statWriter;
    /** The movement keys held this tick. */
    public MovementInput movementInput;

    public ClientPlayer(GameClient client, World world, ClientConnection connection, Viewer statWriter) {
        super(world, client.getSession().getProfile());
        this.client = client;
        this.connection = connection;
        this.statWriter = statWriter;
    }
}
