package unnamed;

public class ClientResources extends Fonts {
}
