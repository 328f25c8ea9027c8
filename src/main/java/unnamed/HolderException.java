/*
 * Unchecked exception that wraps a CrashReport; getCause and getMessage read from that report on
 * every call instead of from the superclass fields.
 */
package unnamed;

public class HolderException extends RuntimeException {
	private final CrashReport holder;

	public HolderException(final CrashReport errorInfo) {
		this.holder = errorInfo;
	}

	public CrashReport getHolder() {
		return this.holder;
	}

	@Override
	public Throwable getCause() {
		return this.holder.getThrowable();
	}

	@Override
	public String getMessage() {
		return this.holder.getMessage();
	}
}
