package unnamed;

/**
 * Carries no payload: reading and writing leave the buffer untouched.
 */
public class NoOpMessage
		implements NetMessage {

	@Override
	public void readData(DataBuffer i) {
	}

	@Override
	public void writeData(DataBuffer i) {
	}

	public void accept(NoOpMessageHandler visitor) {
		visitor.visitNoOp(this);
	}

	@Override
	public void handle(ConnectionHandler i) {
		// The handler must also be a NoOpMessageHandler, or this cast throws ClassCastException.
		this.accept((NoOpMessageHandler)i);
	}
	
}
