package unnamed;

/**
 * A whole-number delay in ticks, which {@link #reset()} puts back to its starting value.
 */
public class DelaySetting extends NumberSetting {
    public DelaySetting(Module module, String name, int value, int minValue, int maxValue) {
        super(module, name, value, minValue, maxValue, 0);
    }

    public void setDelay(int delay) {
        this.setValue(delay);
    }
}
