package unnamed;

/**
 * The options: a slider for each chat option and a toggle for the chat's colours and the touch
 * icons, the chat's visibility, and buttons to the video settings, the controls, the resource and
 * shader packs and the skin's parts. A change applies at once; the options are saved, and told to
 * the server, when the screen closes.
 */
public class OptionsScreen extends ParentScreen {
    private static final GameOption[] SLIDERS = {GameOption.CHAT_OPACITY, GameOption.CHAT_SCALE, GameOption.CHAT_WIDTH, GameOption.CHAT_HEIGHT_FOCUSED, GameOption.CHAT_HEIGHT_UNFOCUSED};
    private final Screen parent;
    private Button visibilityButton;

    public OptionsScreen(Screen parent) {
        this.parent = parent;
    }

    @Override
    public void initGui() {
        int top = this.height / 6 - 12;
        for (int i = 0; i < SLIDERS.length; i++) {
            this.buttons.add(new OptionSlider(i, this.width / 2 - 155 + i % 2 * 160, top + 24 * (i / 2), SLIDERS[i]));
        }
        this.visibilityButton = new Button(20, this.width / 2 + 5, top + 48, 150, 20, this.visibilityLabel());
        this.buttons.add(this.visibilityButton);
        this.buttons.add(new OptionToggle(21, this.width / 2 - 155, top + 72, GameOption.CHAT_COLOR));
        this.buttons.add(new OptionToggle(22, this.width / 2 + 5, top + 72, GameOption.TOUCHSCREEN));
        this.buttons.add(new Button(101, this.width / 2 - 155, top + 100, 150, 20, translate("options.video")));
        this.buttons.add(new Button(100, this.width / 2 + 5, top + 100, 150, 20, translate("options.controls")));
        this.buttons.add(new Button(105, this.width / 2 - 155, top + 124, 150, 20, translate("options.resourcepack")));
        this.buttons.add(new Button(106, this.width / 2 + 5, top + 124, 150, 20, translate("options.shaderpack")));
        this.buttons.add(new Button(110, this.width / 2 - 155, top + 148, 150, 20, translate("options.skinCustomisation")));
        this.buttons.add(new Button(200, this.width / 2 - 100, this.height - 28, translate("gui.done")));
    }

    private String visibilityLabel() {
        return translate("options.chat.visibility") + ": " + translate(this.mc.gameSettings.scrolling.getTranslationKey());
    }

    @Override
    protected void actionPerformed(Button button) {
        if (button.id == 20) {
            GameSettings settings = this.mc.gameSettings;
            settings.scrolling = Visibility.byId((settings.scrolling.getId() + 1) % Visibility.values().length);
            this.visibilityButton.displayString = this.visibilityLabel();
        } else if (button.id == 101) {
            this.mc.displayScreen(new SettingsScreen(this));
        } else if (button.id == 100) {
            this.mc.displayScreen(new ControlsScreen(this));
        } else if (button.id == 105) {
            this.mc.displayScreen(new PackSelectionScreen(this));
        } else if (button.id == 106) {
            this.mc.displayScreen(new ModeSelectScreen(this));
        } else if (button.id == 110) {
            this.mc.displayScreen(new SkinCustomizationScreen(this));
        } else if (button.id == 200) {
            this.mc.displayScreen(this.parent);
        }
    }

    @Override
    public void onGuiClosed() {
        this.mc.gameSettings.saveOptions();
        this.mc.gameSettings.sendSettingsToServer();
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawDefaultBackground();
        this.drawCenteredString(this.fontRenderer, translate("options.title"), this.width / 2, 15, 0xFFFFFF);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
