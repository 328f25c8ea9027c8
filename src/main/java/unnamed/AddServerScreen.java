package unnamed;

import org.lwjgl.input.Keyboard;

/**
 * Asks for a server's name and address: Done, or Enter, writes them into the server given and
 * tells the screen before (confirmResult true); Cancel tells it false. Tab moves between the two
 * fields; Done works once an address is typed.
 */
public class AddServerScreen extends ParentScreen {
    private final Screen parent;
    private final ServerData server;
    private TextField nameField;
    private TextField addressField;
    private Button doneButton;

    public AddServerScreen(Screen parent, ServerData server) {
        this.parent = parent;
        this.server = server;
    }

    @Override
    public void initGui() {
        Keyboard.enableRepeatEvents(true);
        this.doneButton = new Button(0, this.width / 2 - 100, this.height / 4 + 96 + 18, translate("addServer.add"));
        this.buttons.add(this.doneButton);
        this.buttons.add(new Button(1, this.width / 2 - 100, this.height / 4 + 120 + 18, translate("gui.cancel")));
        this.nameField = new TextField(0, this.fontRenderer, this.width / 2 - 100, 66, 200, 20);
        this.nameField.setFocused(true);
        this.nameField.setText(this.server.name);
        this.addressField = new TextField(1, this.fontRenderer, this.width / 2 - 100, 106, 200, 20);
        this.addressField.setMaxLength(128);
        this.addressField.setText(this.server.ip);
        this.doneButton.enabled = !this.addressField.getText().isEmpty();
    }

    @Override
    public void onGuiClosed() {
        Keyboard.enableRepeatEvents(false);
    }

    @Override
    public void updateScreen() {
        this.nameField.tickCursorBlink();
        this.addressField.tickCursorBlink();
    }

    @Override
    protected void actionPerformed(Button button) {
        if (button.id == 0) {
            this.server.name = this.nameField.getText();
            this.server.ip = this.addressField.getText();
            this.parent.confirmResult(true, 0);
        } else if (button.id == 1) {
            this.parent.confirmResult(false, 0);
        }
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode) {
        if (keyCode == Keyboard.KEY_ESCAPE) {
            this.actionPerformed(this.buttons.get(1));
            return;
        }
        this.nameField.handleKeyTyped(typedChar, keyCode);
        this.addressField.handleKeyTyped(typedChar, keyCode);
        if (keyCode == Keyboard.KEY_TAB) {
            this.nameField.setFocused(!this.nameField.isFocused());
            this.addressField.setFocused(!this.addressField.isFocused());
        }
        if ((keyCode == Keyboard.KEY_RETURN || keyCode == Keyboard.KEY_NUMPADENTER) && this.doneButton.enabled) {
            this.actionPerformed(this.doneButton);
        }
        this.doneButton.enabled = !this.addressField.getText().isEmpty();
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        super.mouseClicked(mouseX, mouseY, mouseButton);
        this.nameField.handleMouseClick(mouseX, mouseY, mouseButton);
        this.addressField.handleMouseClick(mouseX, mouseY, mouseButton);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawDefaultBackground();
        this.drawCenteredString(this.fontRenderer, translate("addServer.title"), this.width / 2, 17, 0xFFFFFF);
        this.drawString(this.fontRenderer, translate("addServer.enterName"), this.width / 2 - 100, 53, 0xA0A0A0);
        this.drawString(this.fontRenderer, translate("addServer.enterIp"), this.width / 2 - 100, 94, 0xA0A0A0);
        this.nameField.draw();
        this.addressField.draw();
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
