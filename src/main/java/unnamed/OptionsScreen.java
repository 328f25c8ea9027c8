package unnamed;

public class OptionsScreen extends Screen {
}
