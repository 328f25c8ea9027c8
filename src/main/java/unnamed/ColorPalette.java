package unnamed;

public class ColorPalette extends GuiStyle {
}
