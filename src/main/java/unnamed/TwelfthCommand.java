package unnamed;

/**
 * A command the {@link CommandManager} registers. Nothing in the client says what it does, so
 * running it does nothing.
 */
public class TwelfthCommand extends Command {
    public TwelfthCommand() {
        super("TwelfthCommand", "", "");
    }

    @Override
    public void execute(String label, String[] args) {
    }
}
