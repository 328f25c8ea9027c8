package unnamed;

/**
 * The states of a streaming chat channel.
 */
public enum ChatState {
    Created,
    Connecting,
    Connected,
    Disconnecting,
    Disconnected
}
