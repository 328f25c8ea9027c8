/*
 * Immutable value holding an integer id, a text label and an enabled flag, all set once in the
 * constructor and read back through getters.
 */
package unnamed;

public class Choice {
    private final int id;
    private final String label;
    private final boolean enabled;

    public Choice(int id, String label, boolean enabled) {
        super();
        
        this.id = id;
        this.label = label;
        this.enabled = enabled;
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
