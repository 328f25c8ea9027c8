/*
 * Exception with a message that also keeps the given arguments, returned by getArgs.
 */
package unnamed;

public class FormattedException extends Exception {
	
	private final Object[] args;
	
	public FormattedException(String msg, Object... args) {
		super(msg);
		this.args = args;
	}
	
	public Object[] getArgs() {
		return args;
	}
	
}
