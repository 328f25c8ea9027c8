package unnamed;

/**
 * Base of the click GUI's panels, rows and setting controls. The element keeps its box from the
 * last render: minimum and maximum are its x and y, increment its width and defaultValue its
 * height.
 */
public abstract class ClickGuiElement {
    private float minimum;
    private float maximum;
    private float increment;
    private float defaultValue;

    public abstract void render(float x, float y, int mouseX, int mouseY, float partialTicks);

    public void onClick(int mouseX, int mouseY, int mouseButton) {
    }

    public void onDrag(int mouseX, int mouseY, int mouseButton) {
    }

    public void onKeyPress(char typedChar, int keyCode) {
    }

    /** The height the element takes up in its parent's column; its own height unless it says otherwise. */
    public float getValue() {
        return this.getDefaultValue();
    }

    public float getMinimum() {
        return this.minimum;
    }

    public void setMinimum(float minimum) {
        this.minimum = minimum;
    }

    public float getMaximum() {
        return this.maximum;
    }

    public void setMaximum(float maximum) {
        this.maximum = maximum;
    }

    public float getIncrement() {
        return this.increment;
    }

    public void setIncrement(float increment) {
        this.increment = increment;
    }

    public float getDefaultValue() {
        return this.defaultValue;
    }

    public void setDefaultValue(float defaultValue) {
        this.defaultValue = defaultValue;
    }
}
