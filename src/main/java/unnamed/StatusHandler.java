package unnamed;

/**
 * Receives the status reply first and then the pong reply.
 */
public interface StatusHandler extends StatusPacketListener {

	void onEnter(StatusResponsePacket event);
	
	void onFinish(StatusPongPacket event);

	void onError(ChatComponent reason);

	/**
	 * The status packets reach a status handler through these: the reply as onEnter, the pong as
	 * onFinish. Its own request and ping never come back to it.
	 */
	default void visit(StatusResponsePacket event) {
		onEnter(event);
	}

	default void visit(StatusPongPacket event) {
		onFinish(event);
	}

	default void visit(NoOpMessage event) {
	}

	default void visit(StatusPingPacket event) {
	}

	/**
	 * The end of the connection, with its reason, reaches a status handler as onError.
	 */
	default void handle(ChatComponent reason) {
		onError(reason);
	}
}
