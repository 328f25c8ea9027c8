package unnamed;

public class PlayerNotFoundException extends FormattedException {

    /**
     * Create instance
     *
     */
    public PlayerNotFoundException() {
        // Uses the generic player-not-found translation key and passes no message arguments.
        this("commands.generic.player.notFound");
    }

    /**
     * Create instance with the given key
     *
     * @param message translation key of the message
     * @param args arguments for the message
     */
    public PlayerNotFoundException(final String message, final Object... args) {
        super(message, args);
    }

}
