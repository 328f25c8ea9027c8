/*
 * IllegalArgumentException whose message names the ParsedElement, built from a text message, a bad
 * index or a wrapped cause.
 */
package unnamed;

public class ChunkAccessException extends IllegalArgumentException { 
	public ChunkAccessException(ParsedElement array, String message) {
		super(String.format("Error parsing: %s: %s", array, message));
	}

	public ChunkAccessException(ParsedElement array, int index) {
		super(String.format("Invalid index %d requested for %s", index, array));
	}

	/**
	 * The cause is passed to the superclass so its stack trace is kept.
	 */
	public ChunkAccessException(ParsedElement array, Throwable cause) {
		super(String.format("Error while parsing: %s", array), cause);
	}
}
