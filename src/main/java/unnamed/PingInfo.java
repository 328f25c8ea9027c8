package unnamed;

public class PingInfo {

	/**
	 * These fields are volatile, so a write made on another thread is seen by readers.
	 */
	public volatile String text = "0";
	public volatile long timestamp = 0;
	
	/**
	 * The pinger hands over what the server answers here: its status, then the round trip of the
	 * ping in milliseconds; or the reason it could not be reached. A server's entry in the list
	 * (ServerData) keeps them.
	 */
	public void setStatus(SlotHolder status) {
	}

	public void setPing(long ping) {
	}

	public void setUnreachable(String reason) {
	}

}
