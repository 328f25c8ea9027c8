/*
 * Ties command-block logic to its owning entity: position and world come from the owner, a command
 * change marks the owner dirty, and an update request marks the owner's block for update.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

class CommandBlockEntityLogic
        extends unnamed.CommandBlockLogic {

    final unnamed.CommandBlockEntity owner;

    CommandBlockEntityLogic(
            unnamed.CommandBlockEntity comb) {
        super();
        owner = comb;
    }

    @Override
    public unnamed.BlockPos getBlockPos() {
        return owner.pos;
    }

    @Override
    public unnamed.Vec3 getCenter() {
        // Adds 0.5 on each axis, so a block at (3, 64, -2) gives (3.5, 64.5, -1.5).
        return new unnamed.Vec3(
                owner.pos.getX() + 0.5,
                owner.pos.getY() + 0.5, owner.pos.getZ() + 0.5);
    }

    @Override
    public unnamed.World getHandler() {
        return owner.getWorld();
    }

    @Override
    public void setCommand(String c) {
        super.setCommand(c);
        owner.markDirty();
    }

    @Override
    public void updateCommandBlock() {
        owner.getWorld().markBlockForUpdate(owner.pos);
    }

    @Override
    public int getBlockType() {
        return 0;
    }

    @Override
    public void writeExtraData(ByteBuf buf) {
        // Writes x, y and z as three ints, in that order.
        buf.writeInt(owner.pos.getX());
        buf.writeInt(owner.pos.getY());
        buf.writeInt(owner.pos.getZ());
    }

    @Override
    public unnamed.Entity getDefault() {
        return null;
    }
}
