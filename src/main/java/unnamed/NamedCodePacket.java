/*
 * Carries a small integer code and a name taken from a Nameable, written as a byte then a string
 * and read back in that order, with 16 passed as the string limit.
 */
package unnamed;

public class NamedCodePacket implements Packet {

	
	private int code;
	
	
	private String name;
	
	
	public NamedCodePacket() { }
	
	
	public NamedCodePacket(int code, Nameable named) {
		this.code = code;
		
		// A null Nameable is sent as an empty name.
		if (named == null) {
			this.name = "";
		} else {
			this.name = named.getName();
		}
	}
	
	
	@Override
	public void read(PacketBuffer buffer) {
		code = buffer.readByte();
		name = buffer.readString(16);
	}

	
	@Override
	public void write(PacketBuffer buffer) {
		buffer.writeByte(code);
		buffer.writeString(name);
	}
	

	public void handle(PacketVisitor handler) {
		handler.handleNamedCode(this);
	}

	
	public int getCode() { return code; }
	public String getName() { return name; }	

	
	// dispatches to the typed handler
	@Override
	public void handle(PacketHandler handler) {
		handle((PacketVisitor) handler);
	}
}
