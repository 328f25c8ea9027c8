package unnamed;

/**
 * Receiver for a packet's accept call; packets cast it to their own side's handler type.
 */
public interface PacketHandler {
	
	void handle(Message packet);

}
