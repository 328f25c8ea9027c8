package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ChatTextTest {
    @Test
    public void siblingsInheritTheStyleOfTheirParent() {
        ChatComponent line = new TextComponent("Hello ").setStyle(new Style().setColor(ChatColor.RED).setBold(true));
        line.appendSibling(new TextComponent("world"));
        line.appendSibling(new TextComponent("!").setStyle(new Style().setColor(ChatColor.GREEN)));

        assertEquals("Hello world!", line.getUnformattedText());
        assertEquals("\u00a7c\u00a7lHello \u00a7r\u00a7c\u00a7lworld\u00a7r\u00a7a\u00a7l!\u00a7r", line.getFormattedText());
        assertEquals(line.getFormattedText(), ChatSerializer.fromJson(ChatSerializer.toJson(line)).getFormattedText());
    }

    @Test
    public void formattingCodesAreStripped() {
        assertEquals("\u00a7c", ChatColor.RED.toString());
        assertEquals("Hello world", ChatColor.getTextWithoutFormattingCodes(ChatColor.RED + "Hello " + ChatColor.BOLD + "world" + ChatColor.RESET));
        assertEquals(ChatColor.DARK_RED, ChatColor.getValueByName("dark_red"));
        assertEquals(ChatColor.RED, ChatColor.fromColorIndex(12));
    }

    @Test
    public void translationArgumentsAreFilledIn() {
        // No language entry has this key, so the key itself is the pattern.
        TranslatableComponent message = new TranslatableComponent("%s met %s; %1$s waved, 100%%", "Alex", new TextComponent("Sam"));
        message.setStyle(new Style().setColor(ChatColor.YELLOW));

        assertEquals("Alex met Sam; Alex waved, 100%", message.getUnformattedText());
        assertEquals("\u00a7eSam\u00a7r", ((ChatComponent) message.getArgs()[1]).getFormattedText());
    }
}
