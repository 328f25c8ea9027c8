package unnamed;

public class WorldSelectScreen extends Screen {
}
