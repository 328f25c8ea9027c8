package unnamed;

public class PlayerHelper extends Wrapper {
}
