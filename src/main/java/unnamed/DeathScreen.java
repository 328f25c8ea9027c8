package unnamed;

/**
 * The screen shown once the player has died: respawn asks the server to bring the player back
 * (its respawn packet starts the client's world afresh), the other button leaves the world for
 * the main menu. Escape does not close it.
 */
public class DeathScreen extends ParentScreen {
    @Override
    public void initGui() {
        this.buttons.add(new Button(0, this.width / 2 - 100, this.height / 4 + 72, translate("deathScreen.respawn")));
        this.buttons.add(new Button(1, this.width / 2 - 100, this.height / 4 + 96, translate("deathScreen.titleScreen")));
    }

    @Override
    protected void actionPerformed(Button button) {
        button.enabled = false;
        if (button.id == 0) {
            this.mc.player.connection.sendPacket(new ClientStatusPacket(ClientStatusAction.PERFORM_RESPAWN));
        } else if (button.id == 1) {
            this.mc.leaveWorld();
            this.mc.displayScreen(new MainMenuScreen());
        }
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode) {
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        // The world shows through, reddened.
        this.drawGradientRect(0, 0, this.width, this.height, 0x60500000, 0xA0803030);
        this.drawCenteredString(this.fontRenderer, translate("deathScreen.title"), this.width / 2, this.height / 4, 0xFFFFFF);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
