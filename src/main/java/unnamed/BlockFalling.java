package unnamed;

/**
 * Whether falling blocks (sand, gravel) land at once instead of falling as entities: the level
 * sources set it while they place a chunk's features, so none fall during generation.
 */
public final class BlockFalling {
    public static boolean fallInstantly;

    private BlockFalling() {
    }
}
