package unnamed;

/**
 * Chooses the font the add-on GUIs draw text in: with {@link #customFont} on they use
 * {@link Client#font} (Comfortaa, which the {@link GuiRegistry} loads once the window is open);
 * otherwise the game's own font.
 */
public class FontModule extends Module {
    public final Setting<Boolean> customFont = new Setting<>(this, "Custom Font", false);

    public FontModule() {
        super("Font", 0, 0xFFFFFF, Category.RENDER, "Draws the client's text in its own font.", new String[] {"font"}, true);
    }
}
