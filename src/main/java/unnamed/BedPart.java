package unnamed;

/** Which of a bed's two blocks this one is. */
public enum BedPart implements TextProvider {
    HEAD("head"),
    FOOT("foot");

    private final String name;

    private BedPart(String name) {
        this.name = name;
    }

    @Override
    public String text() {
        return this.name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
