package unnamed;

public class MultiplayerScreen extends Screen {
}
