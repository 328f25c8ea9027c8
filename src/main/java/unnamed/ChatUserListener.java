package unnamed;

/**
 * Listens to the users of a streaming chat.
 */
public interface ChatUserListener {
}
