package unnamed;

/**
 * Listens to a streaming chat channel.
 */
public interface ChatChannelListener {
}
