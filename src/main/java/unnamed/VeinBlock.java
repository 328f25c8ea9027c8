package unnamed;

/** The variant property of the vein block (Blocks.veinBlock), whose kinds VeinType names. */
public final class VeinBlock {
    public static final PropertyEnum VARIANT = PropertyEnum.create("variant", VeinType.class);

    private VeinBlock() {
    }
}
