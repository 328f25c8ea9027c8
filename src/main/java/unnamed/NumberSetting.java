package unnamed;

/**
 * A number between minValue and maxValue. A step ({@code maximum}) of 0 marks a whole-number
 * setting, whose value is kept as an Integer; otherwise it is kept as a Double.
 */
public class NumberSetting extends Setting<Number> {
    public double minValue;
    public double maxValue;
    public double maximum;
    public boolean slider;

    public NumberSetting(Module module, String name, Number value, double minValue, double maxValue, double step) {
        super(module, name, value);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.maximum = step;
    }

    public double getValue() {
        return this.value.doubleValue();
    }

    public void setValue(double value) {
        this.value = this.maximum == 0.0 ? (Number) (int) value : (Number) value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    /** The value the setting was built with; {@link #reset()} goes back to it. */
    private final Number defaultValue = this.value;

    public void reset() {
        this.value = this.defaultValue;
    }

    /** Puts the value back, as the nametags command's "reset" does under this name. */
    public void getIncrement() {
        this.reset();
    }

    /** The setting's name, as the click GUI's slider labels it. */
    public String getMaximum() {
        return this.getName();
    }
}
