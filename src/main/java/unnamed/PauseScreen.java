package unnamed;

/**
 * The game menu Escape opens in a world: back to the game, the achievements, the statistics, the
 * options, and save and quit, which leaves the world (its server stops and saves it) for the
 * main menu.
 */
public class PauseScreen extends ParentScreen {
    @Override
    public void initGui() {
        int top = this.height / 4 + 8;
        this.buttons.add(new Button(4, this.width / 2 - 100, top, translate("menu.returnToGame")));
        this.buttons.add(new Button(5, this.width / 2 - 100, top + 24, 98, 20, translate("gui.achievements")));
        this.buttons.add(new Button(6, this.width / 2 + 2, top + 24, 98, 20, translate("gui.stats")));
        this.buttons.add(new Button(0, this.width / 2 - 100, top + 72, translate("menu.options")));
        this.buttons.add(new Button(1, this.width / 2 - 100, top + 96, translate("menu.returnToMenu")));
    }

    @Override
    protected void actionPerformed(Button button) {
        if (button.id == 4) {
            this.mc.displayScreen(null);
        } else if (button.id == 5) {
            this.mc.displayScreen(new AchievementsScreen(this, this.mc.player.getStats()));
        } else if (button.id == 6) {
            this.mc.displayScreen(new StatsScreen(this, this.mc.player.getStats()));
        } else if (button.id == 0) {
            this.mc.displayScreen(new OptionsScreen(this));
        } else if (button.id == 1) {
            button.enabled = false;
            this.mc.leaveWorld();
            this.mc.displayScreen(new MainMenuScreen());
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        // The world shows through, darkened.
        this.drawGradientRect(0, 0, this.width, this.height, 0xC0101010, 0xD0101010);
        this.drawCenteredString(this.fontRenderer, translate("menu.game"), this.width / 2, 40, 0xFFFFFF);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
