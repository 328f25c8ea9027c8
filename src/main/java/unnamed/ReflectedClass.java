package unnamed;

/** A class looked up by name on first use; absent (null) when no such class is on the class path. */
public class ReflectedClass {
    private final String className;
    private boolean resolved;
    private Class<?> type;

    public ReflectedClass(String className) {
        this.className = className;
    }

    /** The lookup runs once; a missing class stays null and is not looked up again. */
    public Class<?> resolve() {
        if (!this.resolved) {
            this.resolved = true;
            if (this.className != null) {
                try {
                    this.type = Class.forName(this.className);
                } catch (ClassNotFoundException e) {
                    Config.warn("(Reflector) Class not present: " + this.className);
                }
            }
        }
        return this.type;
    }

    /** A class already at hand: nothing is looked up. */
    public ReflectedClass(Class<?> type) {
        this.className = type.getName();
        this.resolved = true;
        this.type = type;
    }
}
