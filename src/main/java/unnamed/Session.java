package unnamed;

/**
 * An account session the client keeps in its {@link SessionStore}.
 */
public class Session {
}
