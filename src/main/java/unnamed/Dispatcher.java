package unnamed;

/**
 * Implementations receive the matched tree node as well as the full command text, plus flags and
 * the argument array.
 */
public interface Dispatcher {
    /**
     * Executes a given command that is associated with the given node
     * within the command tree.
     *
     * @param sender Command sender that generated the command
     * @param source the node that is associated with the command being executed
     * @param flags flags of the command
     * @param command the full command that was executed
     * @param arguments the array of arguments provided to the command
     */
    public void dispatch(final CommandSource sender,
            final GameCommand source, final int flags, final String command,
            final Object... arguments);
}
