package unnamed;

/** The kinds of the vein block (the monster egg): the stone a silverfish hides in. */
public final class VeinType {
    public static final StoneBrickVariant STONE = StoneBrickVariant.STONE;

    private VeinType() {
    }
}
