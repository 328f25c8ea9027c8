package unnamed;

public class KeyBindRegistry {
    /** Clears the bindings' pressed state; the registry holds no bindings yet, so there is none. */
    public void reset() {
    }
}
