package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Breaks chat text into lines no wider than a width. Each piece of the text keeps its style in
 * the lines it lands on; a line breaks at a "\n", else at the last space that fits, else inside a
 * word that alone is too wide.
 */
public class ComponentSplitter {

    /** The text as the chat shows it: with its formatting codes, or without them when the chat's colours are off and keepCodes is false. */
    public static String format(String text, boolean keepCodes) {
        return keepCodes || GameClient.getInstance().gameSettings.chatColours ? text : ChatColor.getTextWithoutFormattingCodes(text);
    }

    /**
     * The lines of the component, each a TextComponent whose siblings are the styled pieces on it.
     * With trimLeadingSpace a line that starts after a wrap loses its leading spaces.
     */
    public static List<ChatComponent> split(ChatComponent component, int width, FontRenderer font, boolean trimLeadingSpace, boolean keepCodes) {
        List<ChatComponent> lines = new ArrayList<>();
        ChatComponent line = new TextComponent("");
        int lineWidth = 0;
        boolean wrapped = false;
        Iterator pieces = component.iterator();
        while (pieces.hasNext()) {
            ChatComponent piece = (ChatComponent) pieces.next();
            Style style = piece.getStyle().deepCopy();
            String[] segments = format(piece.getText(), keepCodes).split("\n", -1);
            for (int i = 0; i < segments.length; i++) {
                if (i > 0) {
                    lines.add(line);
                    line = new TextComponent("");
                    lineWidth = 0;
                    wrapped = false;
                }
                String part = segments[i];
                while (!part.isEmpty()) {
                    if (wrapped && trimLeadingSpace && lineWidth == 0) {
                        part = part.replaceFirst("^ +", "");
                        if (part.isEmpty()) {
                            break;
                        }
                    }
                    String fits = font.trimStringToWidth(part, width - lineWidth);
                    if (fits.length() < part.length()) {
                        int space = fits.lastIndexOf(' ');
                        if (space > 0) {
                            fits = fits.substring(0, space);
                        } else if (lineWidth > 0) {
                            // A word that does not fit after other text starts the next line.
                            fits = "";
                        } else if (fits.isEmpty()) {
                            // Not even one character fits on an empty line: it goes there anyway.
                            fits = part.substring(0, 1);
                        }
                    }
                    if (!fits.isEmpty()) {
                        TextComponent text = new TextComponent(fits);
                        text.setStyle(style.shallowCopy());
                        line.appendSibling(text);
                        lineWidth += font.getStringWidth(fits);
                    }
                    part = part.substring(fits.length());
                    if (!part.isEmpty()) {
                        lines.add(line);
                        line = new TextComponent("");
                        lineWidth = 0;
                        wrapped = true;
                    }
                }
            }
        }
        lines.add(line);
        return lines;
    }
}
