package unnamed;

/** Where a falling block may go: it passes through any block that could be replaced. */
public final class PortalHelper {

    private PortalHelper() {
    }

    public static boolean isReplaceable(World world, BlockPos pos) {
        return world.getBlockState(pos).getBlock().getMaterial().isReplaceable();
    }
}
