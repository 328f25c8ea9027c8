package unnamed;

public class ClientEngine extends Client {
}
