/*
 * Packet with no payload; handling it calls the listener's visitNoOp.
 */
package unnamed;

public class NoOpMessage
		implements Packet {

	@Override
	public void readData(PacketBuffer i) {
	}

	@Override
	public void writeData(PacketBuffer i) {
	}

	public void accept(StatusPacketListener visitor) {
		visitor.visitNoOp(this);
	}

	@Override
	public void handle(PacketHandler i) {
		// Throws ClassCastException unless the handler is a StatusPacketListener.
		this.accept((StatusPacketListener)i);
	}
	
}
