/*
 * A chat screen used while sleeping that adds a stop-sleeping button and lets the player chat from
 * bed. Escape or the button sends a stop-sleeping action to the server.
 */
package unnamed;

public class SleepChatScreen extends ChatScreen {
    @Override
    public void initGui() {
        super.initGui();
        // Id 1 is the id that actionPerformed checks for.
        this.buttons.add(new Button(1, this.width / 2 - 100, this.height - 40, I18n.format("multiplayer.stopSleeping")));
    }

    @Override
    protected void keyTyped(final char typedChar, final int keyCode) {
        // Escape only sends the stop request and does not close the screen here.
        if (keyCode == 1) {
            this.stopSleeping();
        }
        else if (keyCode == 28 || keyCode == 156) {
            // Enter keys (28, 156) send trimmed non-empty text, then clear the field and reset
            // chat scroll.
            final String s = this.inputField.getText().trim();
            if (!s.isEmpty()) {
                this.mc.player.sendChatMessage(s);
            }
            this.inputField.setText("");
            this.mc.ingameGUI.getChatGUI().resetScroll();
        }
        else {
            super.keyTyped(typedChar, keyCode);
        }
    }

    @Override
    protected void actionPerformed(final Button button) {
        if (button.id == 1) {
            this.stopSleeping();
        }
        else {
            super.actionPerformed(button);
        }
    }

    private void stopSleeping() {
        this.mc.player.connection.sendPacket(new EntityActionPacket(this.mc.player, ActionType.STOP_SLEEPING));
    }
}
