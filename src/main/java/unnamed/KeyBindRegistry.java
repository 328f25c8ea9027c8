package unnamed;

public class KeyBindRegistry {
}
