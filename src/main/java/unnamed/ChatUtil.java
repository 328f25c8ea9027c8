package unnamed;

public class ChatUtil extends ClientUtils {
}
