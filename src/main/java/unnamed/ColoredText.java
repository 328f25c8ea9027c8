package unnamed;

/** A text written in one chat colour: the colour's code, then the text. */
public class ColoredText {
    private final ChatColor color;
    private final String text;

    private ColoredText(ChatColor color, String text) {
        this.color = color;
        this.text = text;
    }

    public static ColoredText of(ChatColor color, String text) {
        return new ColoredText(color, text);
    }

    public String getText() {
        return this.color + this.text;
    }
}
