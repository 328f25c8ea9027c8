package unnamed;

public class ListToggleButton extends Button {
    private boolean enabled;
    private String label;
    private final ToggleListener listener;

    public ListToggleButton(ToggleListener listener, int buttonId, int x, int y, String label, boolean enabled) {
        // Fixed at 150x20. The text stays empty until the label and state are set.
        super(buttonId, x, y, 150, 20, "");
        this.label = label;
        this.enabled = enabled;
        this.displayString = this.buildDisplayString();
        this.listener = listener;
    }

    private String buildDisplayString() {
        return Translations.translate(this.label) + ": " + (this.enabled ? Translations.translate("gui.yes") : Translations.translate("gui.no"));
    }

    /**
     * Notifies the listener even when the value does not change.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        this.displayString = this.buildDisplayString();
        this.listener.onToggle(this.id, enabled);
    }

    @Override
    public boolean mousePressed(GameClient client, int mouseX, int mouseY) {
        // Flips only when the base button reports a hit. The listener gets the new state.
        if (super.mousePressed(client, mouseX, mouseY)) {
            this.enabled = !this.enabled;
            this.displayString = this.buildDisplayString();
            this.listener.onToggle(this.id, this.enabled);
            return true;
        } else {
            return false;
        }
    }
}
