package unnamed;

public class GuiRegistry {
}
