package unnamed;

/**
 * Receives the status reply first and then the pong reply.
 */
public interface StatusHandler extends PacketHandler {

	void onEnter(StatusResponsePacket event);
	
	void onFinish(StatusPongPacket event);

	void onError(ChatComponent reason);

	/**
	 * The end of the connection, with its reason, reaches a status handler as onError.
	 */
	default void handle(ChatComponent reason) {
		onError(reason);
	}
}
