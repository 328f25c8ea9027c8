package unnamed;

public class ChatUtils extends ClientUtils {
}
