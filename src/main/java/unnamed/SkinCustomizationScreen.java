package unnamed;

/**
 * Which parts of the player's skin are shown: a button (TabSlot) for each part switches it on or
 * off in the settings and tells the server, when the client is connected to one.
 */
public class SkinCustomizationScreen extends ParentScreen {
    private final Screen parent;

    public SkinCustomizationScreen(Screen parent) {
        this.parent = parent;
    }

    /** The part's button label: its name and whether it is shown. */
    static String resolveLabel(SkinCustomizationScreen screen, PlayerPart part) {
        String state = translate(screen.mc.gameSettings.isModelPartEnabled(part) ? "options.on" : "options.off");
        return translate("options.modelPart." + part.name().toLowerCase()) + ": " + state;
    }

    @Override
    public void initGui() {
        PlayerPart[] parts = PlayerPart.values();
        for (int i = 0; i < parts.length; i++) {
            this.buttons.add(new TabSlot(this, i, this.width / 2 - 155 + i % 2 * 160, this.height / 6 + 24 * (i >> 1), 150, 20, parts[i], null));
        }
        this.buttons.add(new Button(200, this.width / 2 - 100, this.height / 6 + 24 * ((parts.length + 1) >> 1) + 24, translate("gui.done")));
    }

    @Override
    protected void actionPerformed(Button button) {
        if (button.id == 200) {
            this.mc.displayScreen(this.parent);
        } else if (button instanceof TabSlot) {
            TabSlot slot = (TabSlot) button;
            this.mc.gameSettings.switchModelPartEnabled(slot.owner);
            slot.displayString = resolveLabel(this, slot.owner);
        }
    }

    @Override
    public void onGuiClosed() {
        this.mc.gameSettings.saveOptions();
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawDefaultBackground();
        this.drawCenteredString(this.fontRenderer, translate("options.skinCustomisation.title"), this.width / 2, 20, 0xFFFFFF);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
