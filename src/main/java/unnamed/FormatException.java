package unnamed;

/** Thrown when a translation's text cannot be filled in from a translatable component's arguments. */
public class FormatException extends IllegalArgumentException {
    public FormatException(TranslatableComponent component, String message) {
        super("Error parsing: " + component + ": " + message);
    }

    public FormatException(TranslatableComponent component, int index) {
        super("Invalid index " + index + " requested for " + component);
    }

    public FormatException(TranslatableComponent component, Throwable cause) {
        super("Error while parsing: " + component, cause);
    }
}
