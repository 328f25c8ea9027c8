package unnamed;

/**
 * A setting that picks one constant of an enum.
 */
public class ModeValue<T extends Enum<T>> extends Setting<T> {
    public ModeValue(Module module, String name, T value) {
        super(module, name, value);
    }

    public String getMode() {
        return this.value.name();
    }
}
