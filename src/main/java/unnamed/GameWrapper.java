package unnamed;

public class GameWrapper extends Wrapper {
}
