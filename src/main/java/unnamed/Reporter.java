/*
 * Callback that receives a message, a byte array and a throwable to report.
 */
package unnamed;

public interface Reporter {
	
	void report(String message, byte[] data, Throwable t);
	
}
