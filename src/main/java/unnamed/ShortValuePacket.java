/*
 * Packet holding a single int, written and read as a short, that a ServerPacketHandler processes
 * through its visit method.
 */
package unnamed;

public class ShortValuePacket implements Packet {
	private int value;
	
	public ShortValuePacket() {
	}
	
	public ShortValuePacket(int value) {
		this.value = value;
	}
	
	@Override
	public void read(PacketBuffer buffer) {
		this.value = buffer.readShort();
	}
	@Override
	public void write(PacketBuffer buffer) {
		buffer.writeShort(this.value);
	}

	public void accept(ServerPacketHandler handler) {
		handler.visit(this);
	}
	
	public int getValue() {
		return value;
	}

	// Dispatches to the typed handler.
	@Override
	public void accept(PacketHandler handler) {
		// The cast throws ClassCastException for any handler that is not a ServerPacketHandler.
		accept((ServerPacketHandler) handler);
	}

}
