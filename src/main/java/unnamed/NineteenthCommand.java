package unnamed;

/**
 * A command the {@link CommandManager} registers. Nothing in the client says what it does, so
 * running it does nothing.
 */
public class NineteenthCommand extends Command {
    public NineteenthCommand() {
        super("NineteenthCommand", "", "");
    }

    @Override
    public void execute(String label, String[] args) {
    }
}
