package unnamed;

/** A text pattern with its arguments, formatted when read. */
public class FormattedTextBase {
    private final String text;
    private final Object[] args;

    public FormattedTextBase(String text, Object... args) {
        this.text = text;
        this.args = args;
    }

    public static FormattedText of(String text, Object... args) {
        return new FormattedText(text, args);
    }

    /** The pattern with its arguments filled in. */
    public String getText() {
        return String.format(this.text, this.args);
    }
}
