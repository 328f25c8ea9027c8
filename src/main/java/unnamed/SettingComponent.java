package unnamed;

/**
 * A click-GUI control for one setting; x, y, offset (width) and height name the element's box.
 */
public abstract class SettingComponent extends ClickGuiElement {
    public void setX(float x) {
        this.setMinimum(x);
    }

    public void setY(float y) {
        this.setMaximum(y);
    }

    public float getOffset() {
        return this.getIncrement();
    }

    public void setOffset(float offset) {
        this.setIncrement(offset);
    }

    public void setHeight(float height) {
        this.setDefaultValue(height);
    }
}
