package unnamed;

/** The variant property of the vein block (Blocks.veinBlock, the monster egg), whose kinds VeinType names. */
public final class VeinBlock {
    public static final PropertyEnum VARIANT = StoneBrickBlock.VARIANT;

    private VeinBlock() {
    }
}
