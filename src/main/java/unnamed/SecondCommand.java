package unnamed;

/**
 * A command the {@link CommandManager} registers. Nothing in the client says what it does, so
 * running it does nothing.
 */
public class SecondCommand extends Command {
    public SecondCommand() {
        super("SecondCommand", "", "");
    }

    @Override
    public void execute(String label, String[] args) {
    }
}
