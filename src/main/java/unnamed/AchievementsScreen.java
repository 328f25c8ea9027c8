package unnamed;

import java.util.List;

/**
 * Lists the achievements, the ones the player has taken in white and the others in grey. Opening
 * it asks the server for the player's statistics, which the achievements are counted among.
 */
public class AchievementsScreen extends ParentScreen {
    private final Screen parent;
    private final StatTracker stats;

    public AchievementsScreen(Screen parent, StatTracker stats) {
        this.parent = parent;
        this.stats = stats;
    }

    @Override
    public void initGui() {
        this.mc.getNetHandler().sendPacket(new ClientStatusPacket(ClientStatusAction.REQUEST_STATS));
        this.buttons.add(new Button(0, this.width / 2 - 100, this.height - 28, Translator.translate("gui.done")));
    }

    @Override
    protected void actionPerformed(Button button) {
        if (button.id == 0) {
            this.mc.displayGuiScreen(this.parent);
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawDefaultBackground();
        this.drawCenteredString(this.fontRenderer, Translator.translate("gui.achievements"), this.width / 2, 20, 0xFFFFFF);
        List<Statistic> achievements = StatList.getAchievements();
        for (int i = 0; i < achievements.size(); i++) {
            Statistic achievement = achievements.get(i);
            int color = this.stats.readStat(achievement.name) > 0 ? 0xFFFFFF : 0x808080;
            this.drawCenteredString(this.fontRenderer, Translator.translate(achievement.name), this.width / 2, 40 + i * (this.fontRenderer.fontHeight + 1), color);
        }
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
