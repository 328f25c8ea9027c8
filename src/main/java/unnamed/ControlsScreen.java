package unnamed;

import org.lwjgl.input.Keyboard;

/**
 * The controls: the key bindings of the settings by category (RecipeList). A click on a binding's
 * key makes it wait for a key; the next key pressed becomes its key, Escape leaves it as it was.
 * The options are saved when the screen closes.
 */
public class ControlsScreen extends ParentScreen {
    private final Screen parent;
    /** The binding waiting for its new key; null while none is. */
    public KeyBinding selectedBinding;
    private RecipeList list;

    public ControlsScreen(Screen parent) {
        this.parent = parent;
    }

    @Override
    public void initGui() {
        this.list = new RecipeList(this, this.mc);
        this.buttons.add(new Button(200, this.width / 2 - 100, this.height - 28, translate("gui.done")));
    }

    @Override
    protected void actionPerformed(Button button) {
        if (button.id == 200) {
            this.mc.displayScreen(this.parent);
        }
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode) {
        if (this.selectedBinding != null) {
            if (keyCode != Keyboard.KEY_ESCAPE) {
                this.selectedBinding.setKeyCode(keyCode);
            }
            this.selectedBinding = null;
        } else {
            super.keyTyped(typedChar, keyCode);
        }
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        if (mouseButton != 0 || !this.list.mousePressed(mouseX, mouseY, mouseButton)) {
            super.mouseClicked(mouseX, mouseY, mouseButton);
        }
    }

    @Override
    protected void mouseReleased(int mouseX, int mouseY, int state) {
        if (state != 0 || !this.list.mouseReleased(mouseX, mouseY, state)) {
            super.mouseReleased(mouseX, mouseY, state);
        }
    }

    @Override
    public void mouseEvent() {
        super.mouseEvent();
        this.list.handleMouse();
    }

    @Override
    public void onGuiClosed() {
        this.mc.gameSettings.saveOptions();
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawDefaultBackground();
        this.list.drawScreen(mouseX, mouseY, partialTicks);
        this.drawCenteredString(this.fontRenderer, translate("controls.title"), this.width / 2, 8, 0xFFFFFF);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
