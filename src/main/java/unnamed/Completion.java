package unnamed;

/**
 * The add-on layer's chat completion: while completion is not empty, the chat shows each match of
 * the client's completer pattern as that text.
 */
public class Completion {
    /** The text the chat shows for the pattern's matches; empty for none. */
    public static String completion = "";
    private final String pattern;

    public Completion(String pattern) {
        this.pattern = pattern;
    }

    /** The regular expression matched against the chat's lines. */
    public String getPattern() {
        return this.pattern;
    }
}
