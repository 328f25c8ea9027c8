package unnamed;

/**
 * The kinds of result a command reports to its sender's stats; the command handler reports how
 * often a command succeeded.
 */
public enum CommandStatType {
    SUCCESS_COUNT("SuccessCount");

    private final String typeName;

    CommandStatType(String typeName) {
        this.typeName = typeName;
    }

    /** The name the kind is saved under. */
    public String getTypeName() {
        return this.typeName;
    }
}
