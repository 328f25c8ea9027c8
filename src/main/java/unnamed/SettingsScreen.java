package unnamed;

import java.util.Arrays;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.LWJGLException;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;

/**
 * The video settings: the frame-rate limit, the GUI scale, smooth lighting and entity shadows,
 * and the full screen with its screen mode, chosen on a slider among the modes the display offers,
 * widest first (DisplayModeComparator).
 */
public class SettingsScreen extends ParentScreen {
    private static final Logger LOGGER = LogManager.getLogger();
    private final Screen parent;
    private Button scaleButton;
    private Button fullscreenButton;
    /** The display's full-screen modes, widest first. */
    private DisplayMode[] modes = new DisplayMode[0];

    public SettingsScreen(Screen parent) {
        this.parent = parent;
    }

    @Override
    public void initGui() {
        int top = this.height / 6 - 12;
        this.buttons.add(new OptionSlider(0, this.width / 2 - 155, top, GameOption.FRAMERATE_LIMIT));
        this.scaleButton = new Button(1, this.width / 2 + 5, top, 150, 20, this.scaleLabel());
        this.buttons.add(this.scaleButton);
        this.buttons.add(new OptionToggle(2, this.width / 2 - 155, top + 24, GameOption.SMOOTH_LIGHTING));
        this.buttons.add(new OptionToggle(3, this.width / 2 + 5, top + 24, GameOption.ENTITY_SHADOWS));
        this.fullscreenButton = new Button(4, this.width / 2 - 155, top + 52, 150, 20, this.fullscreenLabel());
        this.buttons.add(this.fullscreenButton);
        try {
            this.modes = Display.getAvailableDisplayModes();
        } catch (LWJGLException e) {
            LOGGER.error("Could not list the display modes", e);
        }
        Arrays.sort(this.modes, new DisplayModeComparator());
        if (this.modes.length > 0) {
            final DisplayMode[] modes = this.modes;
            // The slider's value is the index of the chosen mode.
            this.buttons.add(new Slider(5, this.width / 2 + 5, top + 52, 150, 0, this.chosenMode(), 0.0F, modes.length - 1) {
                @Override
                protected float snapToStep(float value) {
                    return Math.round(value);
                }

                @Override
                public String getDescription() {
                    DisplayMode mode = modes[Math.round(this.fromNormalized(this.value))];
                    return Translator.translate("options.fullscreen.resolution") + ": " + mode.getWidth() + "x" + mode.getHeight();
                }

                @Override
                public void onValueChanged(float value) {
                    DisplayMode mode = modes[Math.round(value)];
                    String chosen = mode.getWidth() + "x" + mode.getHeight();
                    if (!chosen.equals(SettingsScreen.this.mc.gameSettings.fullscreenMode)) {
                        SettingsScreen.this.mc.gameSettings.fullscreenMode = chosen;
                        if (SettingsScreen.this.mc.isFullscreen()) {
                            SettingsScreen.this.setFullscreen(true);
                        }
                    }
                }
            });
        }
        this.buttons.add(new Button(200, this.width / 2 - 100, this.height - 28, translate("gui.done")));
    }

    /** The index of the full-screen mode in the settings; the first while none is. */
    private int chosenMode() {
        for (int i = 0; i < this.modes.length; i++) {
            if ((this.modes[i].getWidth() + "x" + this.modes[i].getHeight()).equals(this.mc.gameSettings.fullscreenMode)) {
                return i;
            }
        }
        return 0;
    }

    /** The GUI scales: automatic, then each factor that leaves the window at least 320 by 240 GUI pixels. */
    private Choice[] scaleChoices() {
        String[] names = {"options.guiScale.auto", "options.guiScale.small", "options.guiScale.normal", "options.guiScale.large"};
        Choice[] choices = new Choice[names.length];
        for (int scale = 0; scale < names.length; scale++) {
            boolean fits = scale == 0 || this.mc.displayWidth / scale >= 320 && this.mc.displayHeight / scale >= 240;
            choices[scale] = new ChoiceEntry(scale, translate(names[scale]), fits);
        }
        return choices;
    }

    private String scaleLabel() {
        Choice[] choices = this.scaleChoices();
        int scale = Math.min(this.mc.gameSettings.guiScale, choices.length - 1);
        return translate("options.guiScale") + ": " + choices[scale].getLabel();
    }

    private String fullscreenLabel() {
        return translate("options.fullscreen") + ": " + translate(this.mc.isFullscreen() ? "options.on" : "options.off");
    }

    /** Goes to the chosen full-screen mode (the desktop's when none is), or back to the window of the launch size. */
    private void setFullscreen(boolean fullscreen) {
        try {
            if (fullscreen) {
                DisplayMode mode = this.modes.length > 0 ? this.modes[this.chosenMode()] : Display.getDesktopDisplayMode();
                Display.setDisplayModeAndFullscreen(mode);
            } else {
                Display.setFullscreen(false);
                int width = this.mc.config.window.width > 0 ? this.mc.config.window.width : 854;
                int height = this.mc.config.window.height > 0 ? this.mc.config.window.height : 480;
                Display.setDisplayMode(new DisplayMode(width, height));
            }
        } catch (LWJGLException e) {
            LOGGER.error("Could not change the screen mode", e);
        }
        this.mc.displayWidth = Math.max(1, Display.getWidth());
        this.mc.displayHeight = Math.max(1, Display.getHeight());
        this.relayout();
    }

    /**
     * Lays the screen out again at the new size once the click is handled: the buttons the click
     * is still being offered to stay as they are.
     */
    private void relayout() {
        this.mc.submit(this::sync);
    }

    @Override
    protected void actionPerformed(Button button) {
        if (button.id == 1) {
            // The next scale that fits, after the large one the automatic one.
            Choice[] choices = this.scaleChoices();
            int scale = this.mc.gameSettings.guiScale;
            do {
                scale = (scale + 1) % choices.length;
            } while (!choices[scale].isEnabled());
            this.mc.gameSettings.guiScale = choices[scale].getId();
            this.relayout();
        } else if (button.id == 2) {
            // The sections take their light as they are built: all of them are built again.
            this.mc.entityRenderer.getLevelRenderer().loadRenderers();
        } else if (button.id == 4) {
            this.setFullscreen(!this.mc.isFullscreen());
        } else if (button.id == 200) {
            this.mc.displayScreen(this.parent);
        }
    }

    @Override
    public void onGuiClosed() {
        this.mc.gameSettings.saveOptions();
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawDefaultBackground();
        this.drawCenteredString(this.fontRenderer, translate("options.videoTitle"), this.width / 2, 15, 0xFFFFFF);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
