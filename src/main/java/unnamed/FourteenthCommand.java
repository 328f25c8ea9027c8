package unnamed;

/**
 * A command the {@link CommandManager} registers. Nothing in the client says what it does, so
 * running it does nothing.
 */
public class FourteenthCommand extends Command {
    public FourteenthCommand() {
        super("FourteenthCommand", "", "");
    }

    @Override
    public void execute(String label, String[] args) {
    }
}
