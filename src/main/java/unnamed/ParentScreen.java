package unnamed;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import com.google.common.collect.Lists;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/**
 * The game's screen base. Its statics read the keyboard's modifier state and the system clipboard
 * for text input. The client runs it as any Screen: opening it lays it out at the window's size
 * (initGui), each tick runs updateScreen, each frame drawScreen, keys go to keyTyped, clicks on a
 * button of buttons to actionPerformed, and closing it runs onGuiClosed.
 */
public class ParentScreen extends Screen {

    /** Either Control key, or on macOS either Command key. */
    public static boolean isCtrlKeyDown() {
        if (System.getProperty("os.name").toLowerCase().startsWith("mac")) {
            return Keyboard.isKeyDown(Keyboard.KEY_LMETA) || Keyboard.isKeyDown(Keyboard.KEY_RMETA);
        }
        return Keyboard.isKeyDown(Keyboard.KEY_LCONTROL) || Keyboard.isKeyDown(Keyboard.KEY_RCONTROL);
    }

    public static boolean isShiftKeyDown() {
        return Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT);
    }

    public static boolean isSelectAllKey(int keyCode) {
        return isCtrlCombo(keyCode, Keyboard.KEY_A);
    }

    public static boolean isCopyKey(int keyCode) {
        return isCtrlCombo(keyCode, Keyboard.KEY_C);
    }

    public static boolean isPasteKey(int keyCode) {
        return isCtrlCombo(keyCode, Keyboard.KEY_V);
    }

    public static boolean isCutKey(int keyCode) {
        return isCtrlCombo(keyCode, Keyboard.KEY_X);
    }

    /** The key pressed with Control alone: Shift or Alt held as well makes it another combination. */
    private static boolean isCtrlCombo(int keyCode, int key) {
        return keyCode == key && isCtrlKeyDown() && !isShiftKeyDown()
                && !Keyboard.isKeyDown(Keyboard.KEY_LMENU) && !Keyboard.isKeyDown(Keyboard.KEY_RMENU);
    }

    /** The clipboard's text, or "" when it holds no text. */
    public static String getClipboard() {
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        if (!clipboard.isDataFlavorAvailable(DataFlavor.stringFlavor)) {
            return "";
        }
        try {
            return (String) clipboard.getData(DataFlavor.stringFlavor);
        } catch (UnsupportedFlavorException | IOException e) {
            // The content changed or could not be read between the check and the read.
            return "";
        }
    }

    public static void setClipboard(String text) {
        StringSelection selection = new StringSelection(text);
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(selection, null);
    }

    /** The tile drawn behind menus outside a world. */
    public static final ResourceLocation optionsBackground = new ResourceLocation("textures/gui/options_background.png");

    public GameClient mc;
    public FontRenderer fontRenderer;
    /** The buttons drawn and clicked. */
    protected List<Button> buttons = Lists.newArrayList();
    /** Whether the player's movement keys still work while the screen is open. */
    public boolean allowUserInput;
    protected float zLevel;
    /** The button pressed last, told when the mouse button is released. */
    private Button selectedButton;

    /** Opens the screen at the window's size. */
    @Override
    public void sync() {
        GameClient client = GameClient.getInstance();
        this.setWorldAndResolution(client, client.getWidth(), client.getHeight());
    }

    /** Takes the client and the size, drops the buttons and lays the screen out again. */
    public void setWorldAndResolution(GameClient client, int width, int height) {
        this.mc = client;
        this.client = client;
        this.fontRenderer = client.fontRenderer;
        this.width = width;
        this.height = height;
        this.getHelper().width = width;
        this.getHelper().height = height;
        this.buttons.clear();
        this.initGui();
    }

    /** Lays the screen out: adds its buttons. Runs init() unless overridden. */
    public void initGui() {
        this.init();
    }

    @Override
    public void tick() {
        this.updateScreen();
    }

    /** Called every tick while the screen is open; runs updateTabs unless overridden. */
    public void updateScreen() {
        this.updateTabs();
    }

    /** The per-tick work of the screen; does nothing here. */
    public void updateTabs() {
    }

    @Override
    public void render(int mouseX, int mouseY, float partialTicks) {
        this.drawScreen(mouseX, mouseY, partialTicks);
    }

    /** Draws the buttons; subclasses draw their own content first and call this last. */
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        for (int i = 0; i < this.buttons.size(); i++) {
            this.buttons.get(i).drawButton(this.mc, mouseX, mouseY);
        }
    }

    @Override
    public void keyPressed(char chr, int code) {
        this.keyTyped(chr, code);
    }

    /** Escape closes the screen. */
    protected void keyTyped(char typedChar, int keyCode) {
        if (keyCode == Keyboard.KEY_ESCAPE) {
            this.mc.displayScreen(null);
        }
    }

    /** A left click on a button presses it and hands it to actionPerformed. */
    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        if (mouseButton != 0) {
            return;
        }
        for (int i = 0; i < this.buttons.size(); i++) {
            Button button = this.buttons.get(i);
            if (button.mousePressed(this.mc, mouseX, mouseY)) {
                this.selectedButton = button;
                this.actionPerformed(button);
            }
        }
    }

    /** Releasing the left button releases the button pressed last. */
    protected void mouseReleased(int mouseX, int mouseY, int state) {
        if (this.selectedButton != null && state == 0) {
            this.selectedButton.mouseReleased(mouseX, mouseY);
            this.selectedButton = null;
        }
    }

    @Override
    public void mouseEvent() {
        this.handleMouseWheel();
    }

    /** Handles the current mouse event: a released button goes to mouseReleased. */
    public void handleMouseWheel() {
        int button = Mouse.getEventButton();
        if (button >= 0 && !Mouse.getEventButtonState()) {
            int x = Mouse.getEventX() * this.width / this.mc.displayWidth;
            int y = this.height - Mouse.getEventY() * this.height / this.mc.displayHeight - 1;
            this.mouseReleased(x, y, button);
        }
    }

    /** Called with the button a click pressed; does nothing here. */
    protected void actionPerformed(Button button) {
    }

    @Override
    public void onClose() {
        this.onGuiClosed();
    }

    /** Called when the screen is closed or replaced; does nothing here. */
    public void onGuiClosed() {
    }

    /** Whether the game pauses while the screen is open (in a world of one's own). */
    public boolean doesGuiPauseGame() {
        return true;
    }

    /** Draws the screen's background: the options tile, darkened. */
    public void drawDefaultBackground() {
        this.drawBackground(0);
    }

    public void drawBackground() {
        this.drawDefaultBackground();
    }

    /** Tiles the options background over the screen, 32 pixels a tile, shifted down by tint. */
    public void drawBackground(int tint) {
        this.mc.getTextureManager().bindTexture(optionsBackground);
        GlStateCache.color(0.25F, 0.25F, 0.25F, 1.0F);
        Gui.drawTexture(0, 0, 0.0F, tint, this.width, this.height, 32.0F, 32.0F);
    }

    /** Fills the rectangle with one ARGB colour. */
    public static void drawRect(int left, int top, int right, int bottom, int color) {
        Gui.drawRect(left, top, right, bottom, color);
    }

    public void drawGradientRect(int left, int top, int right, int bottom, int topColor, int bottomColor) {
        ScreenHelper helper = this.getHelper();
        helper.zLevel = this.zLevel;
        helper.drawGradientRect(left, top, right, bottom, topColor, bottomColor);
    }

    public void drawGradient(int left, int top, int right, int bottom, int topColor, int bottomColor) {
        this.drawGradientRect(left, top, right, bottom, topColor, bottomColor);
    }

    /** Draws the region (u, v, width, height) of the bound 256 by 256 sheet at (x, y). */
    public void drawTexturedRect(int x, int y, int u, int v, int width, int height) {
        ScreenHelper helper = this.getHelper();
        helper.zLevel = this.zLevel;
        helper.drawTexturedRect(x, y, u, v, width, height);
    }

    public void drawTexturedModalRect(int x, int y, int u, int v, int width, int height) {
        this.drawTexturedRect(x, y, u, v, width, height);
    }

    /** Draws the text with a shadow, centred on x. */
    public void drawCenteredString(FontRenderer font, String text, int x, int y, int color) {
        font.drawStringWithShadow(text, x - font.getStringWidth(text) / 2, y, color);
    }

    /** Draws the text with a shadow, its left edge at x. */
    public void drawString(FontRenderer font, String text, int x, int y, int color) {
        font.drawStringWithShadow(text, x, y, color);
    }

    public void drawTooltip(String text, int x, int y) {
        this.drawTooltip(Arrays.asList(text), x, y);
    }

    public void drawTooltipLines(List lines, int x, int y) {
        this.drawTooltip(lines, x, y);
    }

    /** The sheet of the 22-pixel toggle-button frames (row v 219) and their icons. */
    public static final ResourceLocation GUI_TEXTURE = new ResourceLocation("textures/gui/container/beacon.png");

    /** The statistics screen's sheet, 128 pixels square: the 18-pixel slot frames and the sort arrows. */
    public static final ResourceLocation guiTexture = new ResourceLocation("textures/gui/container/stats_icons.png");
    /** Draws items into screens. */
    protected ItemRenderer itemRenderer = GameClient.getItemRenderer();
}
