/*
 * Shows a translated title above the wrapped lines of a chat component, with one back button.
 * Either that button or key code 1 returns to the screen passed in at construction.
 */
package unnamed;

import java.util.List;

public class MenuScreen extends Screen {
    private String title;
    private ChatComponent parentScreen;
    private List lines;
    private final Screen previousScreen;

    public MenuScreen(Screen previousScreen, String title, ChatComponent parentScreen) {
        this.previousScreen = previousScreen;
        this.title = translate(title);
        this.parentScreen = parentScreen;
    }

    @Override
    public void init() {
        clearButtons();
        addButton(createButton(0, getWidth() / 2 - 100, getHeight() / 4 + 120 + 12, translate("gui.back")));
        // Rewrapped on every init from the current width less 50, so the line breaks follow the
        // screen size at that point.
        lines = wrapText(parentScreen.getFormat(), getWidth() - 50);
    }

    @Override
    public void keyPressed(char typedChar, int keyCode) {
        if (keyCode == 1) {
            GameClient.display(previousScreen);
        }
    }

    @Override
    public void buttonClicked(GuiButton button) {
        if (button.getId() == 0) {
            GameClient.display(previousScreen);
        }
    }

    @Override
    public void render(int mouseX, int mouseY, float partialTicks) {
        drawBackground();
        drawCenteredText(title, getWidth() / 2, getHeight() / 2 - 50, 0xAAAAAA);
        int y = getHeight() / 2 - 30;
        // Lines stay null until init has run.
        if (lines != null) {
            for (String line : (List<String>) lines) {
                drawCenteredText(line, getWidth() / 2, y, 0xFFFFFF);
                // Starts 30 above the vertical centre and moves down one font height per line.
                y += getFontHeight();
            }
        }
        super.render(mouseX, mouseY, partialTicks);
    }
}
