package unnamed;

/**
 * The screen the client opens on: the main-menu background under its buttons, which open the list
 * of saved worlds, the list of servers and the options, and quit the game.
 */
public class MainMenuScreen extends ParentScreen {
    @Override
    public void initGui() {
        this.buttons.add(new Button(1, this.width / 2 - 100, this.height / 4 + 48, translate("menu.singleplayer")));
        this.buttons.add(new Button(2, this.width / 2 - 100, this.height / 4 + 72, translate("menu.multiplayer")));
        this.buttons.add(new Button(0, this.width / 2 - 100, this.height / 4 + 96, 98, 20, translate("menu.options")));
        this.buttons.add(new Button(4, this.width / 2 + 2, this.height / 4 + 96, 98, 20, translate("menu.quit")));
    }

    @Override
    protected void actionPerformed(Button button) {
        if (button.id == 0) {
            this.mc.displayScreen(new OptionsScreen(this));
        } else if (button.id == 1) {
            this.mc.displayScreen(new WorldSelectScreen(this));
        } else if (button.id == 2) {
            this.mc.displayScreen(new MultiplayerScreen(this));
        } else if (button.id == 4) {
            GameClient.shutdown();
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        MenuBackground.drawMainMenu();
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
