package unnamed;

/**
 * The add-on layer's GUIs: the TabGui drawn over the game and the click GUI screen. It loads the
 * custom font they draw in while the font module's setting is on.
 */
public class GuiRegistry {
    {
        Client.font = Fonts.comfortaa;
    }

    public final TabGui tabGui = new TabGui();
    public final ClickGuiScreen clickGui = new ClickGuiScreen();
}
