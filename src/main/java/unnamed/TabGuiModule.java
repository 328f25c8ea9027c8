package unnamed;

/**
 * Shows the TabGui. The TabGui takes arrow keys only while this module and its enabled setting
 * are both on.
 */
public class TabGuiModule extends Module {
    public final Setting<Boolean> enabledSetting = new Setting<>(this, "Enabled", true);

    public TabGuiModule() {
        super("TabGui", 0, 0xFFFFFF, Category.RENDER, "Lists the modules by category; arrow keys move through it.", new String[] {"tabgui", "tg"}, true);
    }

    /** The colour the Custom theme highlights rows in: the client's accent colour. */
    public static int getHeadTexture() {
        return Theme.accentColor;
    }
}
