package unnamed;

/**
 * Data saved with the world under a name of its own, in its own file. toggle marks it as changed,
 * so that it is written on the next save.
 */
public abstract class PersistentData {
    public final String name;
    private boolean enabled;

    public PersistentData(String name) {
        this.name = name;
    }

    public abstract void onLoad(NbtCompound nbt);

    public abstract void onSave(NbtCompound nbt);

    public void toggle() {
        this.setEnabled(true);
    }

    /**
     * Whether the data changed since it was last saved.
     */
    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
