package unnamed;

/**
 * A command the {@link CommandManager} registers. Nothing in the client says what it does, so
 * running it does nothing.
 */
public class TwentyFifthCommand extends Command {
    public TwentyFifthCommand() {
        super("TwentyFifthCommand", "", "");
    }

    @Override
    public void execute(String label, String[] args) {
    }
}
