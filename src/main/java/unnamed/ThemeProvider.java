package unnamed;

public class ThemeProvider extends GuiStyle {
}
