package unnamed;

public class ClientCore extends Client {
}
