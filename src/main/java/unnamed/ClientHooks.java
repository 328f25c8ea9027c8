package unnamed;

/**
 * Points where the client's own layer may act before the game hands an event to the add-on
 * handlers. Block collision is the only caller, and nothing needs to run there yet.
 */
public final class ClientHooks {
    private ClientHooks() {
    }

    public static void beforeDispatch() {
    }
}
