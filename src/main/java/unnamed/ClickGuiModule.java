package unnamed;

import org.lwjgl.input.Keyboard;

/**
 * Opens the click GUI on its key (right Shift); closing the GUI switches the module off again, and
 * switching the module off closes the GUI.
 */
public class ClickGuiModule extends Module {
    public ClickGuiModule() {
        super("ClickGui", Keyboard.KEY_RSHIFT, 0xFFFFFF, Category.RENDER, "Opens the click GUI.", new String[] {"clickgui", "gui"}, true);
    }

    @Override
    protected void onEnable() {
        this.mc.displayScreen(Launcher.getGuiRegistry().clickGui);
    }

    @Override
    protected void onDisable() {
        if (this.mc.currentScreen == Launcher.getGuiRegistry().clickGui) {
            this.mc.displayScreen(null);
        }
    }
}
