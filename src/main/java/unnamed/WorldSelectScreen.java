package unnamed;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class WorldSelectScreen extends Screen {

    // The state the world list (PlayerSlotList) reads and sets.

    /** The saved worlds listed, one WorldSummary each. */
    public List worlds = new ArrayList();
    /** The row chosen in the list; -1 while none is. */
    public int selectedIndex = -1;
    /** The buttons that act on the chosen world; enabled only while a row is chosen. */
    public Button selectButton;
    public Button deleteButton;
    public Button renameButton;
    public Button recreateButton;
    /** Shown, with the row's number, for a world saved without a name. */
    public String defaultWorldName;
    /** Shown for a world that must be converted before it is played. */
    public String conversionNotice;
    /** The game modes' names, by game type id. */
    public String[] gameModeNames;
    /** Formats a world's last-played time. */
    public DateFormat dateFormat = new SimpleDateFormat();
    public FontRenderer textRenderer = GameClient.getInstance().fontRenderer;

    /** Tiles the options background over the screen, darkened, as the game's screens do. */
    public void drawDefaultBackground() {
        GameClient.getInstance().getTextureManager().bindTexture(ParentScreen.optionsBackground);
        GlStateCache.color(0.25F, 0.25F, 0.25F, 1.0F);
        Gui.drawTexture(0, 0, 0.0F, 0.0F, this.width, this.height, 32.0F, 32.0F);
    }

    /** Draws the text with a shadow, its left edge at x. */
    public void drawString(FontRenderer font, String text, int x, int y, int color) {
        font.drawStringWithShadow(text, x, y, color);
    }
}
