/*
 * A block position copied from another, carrying an owning Teleporter and a mutable long value.
 */
package unnamed;

public class WorldPos extends BlockPos {
    public long value;
    final Teleporter owner;

    public WorldPos(Teleporter owner, BlockPos blockPos, long value) {
        super(blockPos.getX(), blockPos.getY(), blockPos.getZ());
        this.owner = owner;
        this.value = value;
    }
}
