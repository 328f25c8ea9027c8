package unnamed;

public class PingInfo {

	/**
	 * These fields are volatile, so a write made on another thread is seen by readers.
	 */
	public volatile String text = "0";
	public volatile long timestamp = 0;
	
}
