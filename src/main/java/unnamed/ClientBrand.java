package unnamed;

/**
 * The name this client gives itself in crash reports; "vanilla" means an unchanged client.
 */
public class ClientBrand {
    public static String getBrand() {
        return "vanilla";
    }
}
