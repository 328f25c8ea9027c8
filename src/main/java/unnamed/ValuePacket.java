/*
 * Carries a single varint value; with only the implicit constructor, value stays 0 until read
 * fills it, and handle dispatches to a PacketVisitor.
 */
package unnamed;

public class ValuePacket implements Packet {

	
	private int value;
	
	
	@Override
	public void read(PacketBuffer buffer) {
		value = buffer.readVarInt();
	}

	
	@Override
	public void write(PacketBuffer buffer) {
		buffer.writeVarInt(value);
	}
	

	public void handle(PacketVisitor handler) {
		handler.handleValue(this);
	}

	
	public int getValue() { return value; }

	
	// dispatches to the typed handler
	@Override
	public void handle(PacketHandler handler) {
		handle((PacketVisitor) handler);
	}

}
