package unnamed;

/**
 * The state of a streaming chat room, as the chat callbacks pass it on.
 */
public class ChatRoomState {
}
