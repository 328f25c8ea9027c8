package unnamed;

/**
 * Switches an option of the options screens on and off (GameOption.isToggle): the toggle shows
 * selected while the option is on, with the option's name beside it.
 */
class OptionToggle extends ToggleButton {
    private final GameOption option;

    public OptionToggle(int id, int x, int y, GameOption option) {
        // The tick icon of the toggle sheet.
        super(id, x, y, ParentScreen.GUI_TEXTURE, 90, 220);
        this.option = option;
        this.setSelected(GameClient.getInstance().gameSettings.isOptionOn(option));
    }

    @Override
    public boolean mousePressed(GameClient client, int mouseX, int mouseY) {
        if (super.mousePressed(client, mouseX, mouseY)) {
            client.gameSettings.switchOption(this.option);
            this.setSelected(client.gameSettings.isOptionOn(this.option));
            return true;
        }
        return false;
    }

    @Override
    public void drawButton(GameClient client, int mouseX, int mouseY) {
        super.drawButton(client, mouseX, mouseY);
        if (this.visible) {
            client.fontRenderer.drawStringWithShadow(Translator.translate(this.option.getTranslationKey()), this.x + this.width + 4, this.y + (this.height - 8) / 2, 0xE0E0E0);
        }
    }
}
