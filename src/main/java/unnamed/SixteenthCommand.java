package unnamed;

/**
 * A command the {@link CommandManager} registers. Nothing in the client says what it does, so
 * running it does nothing.
 */
public class SixteenthCommand extends Command {
    public SixteenthCommand() {
        super("SixteenthCommand", "", "");
    }

    @Override
    public void execute(String label, String[] args) {
    }
}
