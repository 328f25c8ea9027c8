package unnamed;

/** The kinds of the vein block. */
public enum VeinType implements TextProvider {
    STONE("stone");

    private final String name;

    private VeinType(String name) {
        this.name = name;
    }

    @Override
    public String text() {
        return this.name;
    }
}
