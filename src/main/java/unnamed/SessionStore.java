package unnamed;

/**
 * Holds the account session the client has stored, or null when it has none.
 */
public class SessionStore {
    public static Session current;
}
