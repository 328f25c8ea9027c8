package unnamed;

/** The kinds of the ocean monument's wall block, numbered by their variant meta. */
public enum WallVariant {
    PRIMARY,
    SECONDARY,
    TERTIARY;

    public int getVariantId() {
        return this.ordinal();
    }
}
