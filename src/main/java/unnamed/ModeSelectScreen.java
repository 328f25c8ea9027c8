package unnamed;

/**
 * The shader packs in the game directory's shaderpacks folder, listed by a {@link ModeList}: a
 * click on a pack chooses it, and the choice is kept in shaders.txt. The list is built with the
 * client the screen gives, draws its rows' names through it and tells it when the chosen pack changed.
 */
public class ModeSelectScreen extends ParentScreen {
    private final Screen parent;
    private ModeList list;

    public ModeSelectScreen(Screen parent) {
        this.parent = parent;
    }

    @Override
    public void initGui() {
        this.list = new ModeList(this, this.width, this.height, 32, this.height - 40, 18);
        this.buttons.add(new Button(200, this.width / 2 - 100, this.height - 28, translate("gui.done")));
    }

    @Override
    protected void actionPerformed(Button button) {
        if (button.id == 200) {
            this.mc.displayScreen(this.parent);
        }
    }

    @Override
    public void mouseEvent() {
        super.mouseEvent();
        this.list.handleMouse();
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawDefaultBackground();
        this.list.drawScreen(mouseX, mouseY, partialTicks);
        this.drawCenteredString(this.fontRenderer, translate("options.shaders.title"), this.width / 2, 15, 0xFFFFFF);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    /** The client the screen is shown on (not a width, whatever the name says). */
    public GameClient getScreenWidth() {
        return this.mc;
    }

    /** Lays the screen out again at the window's size after the chosen pack changed. */
    public void refreshSettings() {
        this.sync();
    }

    /** Draws the text with a shadow, its left edge at x. */
    public void drawString(String text, int x, int y, int color) {
        this.drawString(this.fontRenderer, text, x, y, color);
    }
}
