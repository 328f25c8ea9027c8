package unnamed;

/**
 * A command the {@link CommandManager} registers. Nothing in the client says what it does, so
 * running it does nothing.
 */
public class SixthCommand extends Command {
    public SixthCommand() {
        super("SixthCommand", "", "");
    }

    @Override
    public void execute(String label, String[] args) {
    }
}
