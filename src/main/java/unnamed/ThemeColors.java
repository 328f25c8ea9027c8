package unnamed;

public class ThemeColors extends GuiStyle {
}
