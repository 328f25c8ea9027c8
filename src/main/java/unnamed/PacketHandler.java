package unnamed;

/**
 * Receiver for a packet's accept call; packets cast it to their own side's handler type.
 */
public interface PacketHandler {
	
	void handle(ChatComponent packet);

	/**
	 * Called by the connection on every tick; a handler with work of its own to do per tick
	 * overrides it.
	 */
	default void update() {
	}
}
