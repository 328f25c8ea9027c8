package unnamed;

/**
 * Static access to the running client, as the menu background reads it.
 */
public class ClientAccess {
    public static GameClient getInstance() {
        return GameClient.getInstance();
    }

    public static GameClient getTessellatorHolder() {
        return GameClient.getInstance();
    }
}
