package unnamed;

public class Colors extends GuiStyle {
}
