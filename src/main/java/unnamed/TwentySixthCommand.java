package unnamed;

/**
 * A command the {@link CommandManager} registers. Nothing in the client says what it does, so
 * running it does nothing.
 */
public class TwentySixthCommand extends Command {
    public TwentySixthCommand() {
        super("TwentySixthCommand", "", "");
    }

    @Override
    public void execute(String label, String[] args) {
    }
}
