package unnamed;

public class CommandHelper extends ClientUtils {
}
