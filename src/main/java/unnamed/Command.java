/*
 * Base for named commands that capture the GameClient singleton when they are built and store a
 * description, usage text and option names for subclasses. Each subclass implements execute, which
 * receives the typed label and the argument array. The first constructor always starts enabled,
 * while the second takes the flag from its caller.
 */
package unnamed;

public abstract class Command {
    protected final GameClient handler;
    private String name;
    private String description;
    private String usage;
    private String[] options;
    private boolean enabled;

    public Command(String name, String description, String usage, String... options) {
        // The handler holds whatever getInstance() returns at construction time and is never
        // refreshed afterwards.
        this.handler = GameClient.getInstance();
        this.name = name;
        this.description = description;
        this.options = options;
        this.usage = usage;
        this.enabled = true;
    }

    public Command(String name, String description, String usage, boolean enabled, String... options) {
        this.handler = GameClient.getInstance();
        this.name = name;
        this.usage = usage;
        this.description = description;
        this.options = options;
        this.enabled = enabled;
    }

    public String getValue() {
        return this.name;
    }

    public String getDescription() {
        return this.description;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public String getUsage() {
        return this.usage;
    }

    public String[] getOptions() {
        // Returns the varargs array itself rather than a copy. When no option arguments were
        // given, it is an empty array.
        return this.options;
    }

    public abstract void execute(String label, String[] args);

    /** Whether running the command saves the config afterwards: the enabled flag. */
    public boolean getMaximum() {
        return this.isEnabled();
    }

    /** The usage text, as the commands report it when their arguments do not fit. */
    public String getIncrement() {
        return this.getUsage();
    }

    /**
     * Gives the same result as getIncrement: the usage text.
     */
    public String increment() {
        return this.getUsage();
    }
}
