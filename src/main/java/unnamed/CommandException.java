package unnamed;

/**
 * A command that could not be carried out. The message is a translation key, told to the sender
 * with the error objects as its arguments.
 */
public class CommandException extends Exception {
    private final Object[] errorObjects;

    public CommandException(String message, Object... errorObjects) {
        super(message);
        this.errorObjects = errorObjects;
    }

    public Object[] getErrorObjects() {
        return this.errorObjects;
    }
}
