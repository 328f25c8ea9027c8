package unnamed;

public class ClientWrapper extends Wrapper {
}
