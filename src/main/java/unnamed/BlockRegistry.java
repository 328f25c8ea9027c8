package unnamed;

/**
 * The block a mooshroom carries on its back (BackBlockLayer draws three of them): the red
 * mushroom.
 */
public class BlockRegistry {
    public static final Block BACK_BLOCK = Blocks.RED_MUSHROOM;
}
