package unnamed;

/** The daylight detector's tile entity: once a second, on the server, it has its block read the daylight again. */
public class TileEntityDaylightDetector extends TileEntity implements Tickable {

    @Override
    public void tick() {
        if (this.world != null && !this.world.isRemote && this.world.getTotalWorldTime() % 20L == 0L) {
            Block block = this.getBlockType();
            if (block instanceof DaylightDetector) {
                ((DaylightDetector) block).updatePower(this.world, this.getPos());
            }
        }
    }
}
