package unnamed;

public class SettingsScreen extends Screen {
}
