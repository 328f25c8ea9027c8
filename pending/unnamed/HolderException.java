package unnamed;

public class HolderException extends RuntimeException {
	private final ErrorInfo holder;

	public HolderException(final ErrorInfo errorInfo) {
		this.holder = errorInfo;
	}

	public ErrorInfo getHolder() {
		return this.holder;
	}

	/**
	 * Cause and message are read from the wrapped ErrorInfo on every call.
	 */
	@Override
	public Throwable getCause() {
		return this.holder.getThrowable();
	}

	@Override
	public String getMessage() {
		return this.holder.getMessage();
	}
}
