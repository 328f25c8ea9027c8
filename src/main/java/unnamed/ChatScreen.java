package unnamed;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/**
 * The chat input line at the bottom of the screen. Enter sends the line and closes the screen,
 * Up and Down step through the messages sent before, Page Up and Page Down and the mouse wheel
 * scroll the chat.
 */
public class ChatScreen extends ParentScreen {
    protected TextField inputField;
    private String defaultInputFieldText = "";
    /** The index in the sent messages that Up and Down have reached; their count when at the new line. */
    private int sentHistoryCursor = -1;
    /** The line being typed, kept while Up and Down show older ones. */
    private String historyBuffer = "";

    public ChatScreen() {
    }

    public ChatScreen(String defaultText) {
        this.defaultInputFieldText = defaultText;
    }

    @Override
    public void initGui() {
        Keyboard.enableRepeatEvents(true);
        this.sentHistoryCursor = this.mc.ingameGUI.getChatGUI().getSentMessages().size();
        this.inputField = new TextField(0, this.fontRenderer, 4, this.height - 12, this.width - 4, 12);
        this.inputField.setMaxLength(100);
        this.inputField.setDrawBackground(false);
        this.inputField.setFocused(true);
        this.inputField.setText(this.defaultInputFieldText);
        this.inputField.setCanLoseFocus(false);
    }

    @Override
    public void onGuiClosed() {
        Keyboard.enableRepeatEvents(false);
        this.mc.ingameGUI.getChatGUI().resetScroll();
    }

    @Override
    public void updateScreen() {
        this.inputField.tickCursorBlink();
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode) {
        ChatGui chat = this.mc.ingameGUI.getChatGUI();
        if (keyCode == Keyboard.KEY_ESCAPE) {
            this.mc.displayScreen(null);
        } else if (keyCode == Keyboard.KEY_RETURN || keyCode == Keyboard.KEY_NUMPADENTER) {
            String message = this.inputField.getText().trim();
            if (!message.isEmpty()) {
                this.sendChatMessage(message);
            }
            this.mc.displayScreen(null);
        } else if (keyCode == Keyboard.KEY_UP) {
            this.getSentHistory(-1);
        } else if (keyCode == Keyboard.KEY_DOWN) {
            this.getSentHistory(1);
        } else if (keyCode == Keyboard.KEY_PRIOR) {
            chat.scrollBy(chat.getVisibleLineCount() - 1);
        } else if (keyCode == Keyboard.KEY_NEXT) {
            chat.scrollBy(-chat.getVisibleLineCount() + 1);
        } else {
            this.inputField.handleKeyTyped(typedChar, keyCode);
        }
    }

    /** Remembers the message among the sent ones and sends it. */
    public void sendChatMessage(String message) {
        this.mc.ingameGUI.getChatGUI().addSentMessage(message);
        this.mc.player.sendChatMessage(message);
    }

    /** Moves through the sent messages by step (-1 older, 1 newer); past the newest is the line being typed. */
    public void getSentHistory(int step) {
        int cursor = this.sentHistoryCursor + step;
        int count = this.mc.ingameGUI.getChatGUI().getSentMessages().size();
        cursor = MathHelper.clamp(cursor, 0, count);
        if (cursor == this.sentHistoryCursor) {
            return;
        }
        if (cursor == count) {
            this.sentHistoryCursor = count;
            this.inputField.setText(this.historyBuffer);
        } else {
            if (this.sentHistoryCursor == count) {
                this.historyBuffer = this.inputField.getText();
            }
            this.inputField.setText((String) this.mc.ingameGUI.getChatGUI().getSentMessages().get(cursor));
            this.sentHistoryCursor = cursor;
        }
    }

    /** The wheel scrolls the chat one line a notch, seven with Shift held. */
    @Override
    public void handleMouseWheel() {
        super.handleMouseWheel();
        int wheel = Mouse.getEventDWheel();
        if (wheel != 0) {
            int lines = isShiftKeyDown() ? 7 : 1;
            this.mc.ingameGUI.getChatGUI().scrollBy(wheel > 0 ? lines : -lines);
        }
    }

    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        this.inputField.handleMouseClick(mouseX, mouseY, mouseButton);
        super.mouseClicked(mouseX, mouseY, mouseButton);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawRect(2, this.height - 14, this.width - 2, this.height - 2, Integer.MIN_VALUE);
        this.inputField.draw();
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    @Override
    public boolean doesGuiPauseGame() {
        return false;
    }
}
