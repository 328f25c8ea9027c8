package unnamed;

/** A switch that is on or off; it starts on. */
public class ToggleBase {
    protected boolean enabled = true;

    public boolean isEnabled() {
        return this.enabled;
    }
}
