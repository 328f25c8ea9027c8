/*
 * Command-block logic backed by a minecart entity: it pushes the command text and last output into
 * the cart's data watcher, and it takes position, world and command source from that cart.
 */
package unnamed;

import io.netty.buffer.ByteBuf;

class MinecartCommandLogic extends CommandBlockLogic {

    final MinecartCommandBlock entity;

    MinecartCommandLogic(MinecartCommandBlock minecart) {
        this.entity = minecart;
    }

    @Override
    public void updateCommandBlock() {
        // Watcher slot 23 holds the command and slot 24 holds the last output serialized as JSON.
        entity.getDataWatcher().updateObject(23, this.getCommand());
        entity.getDataWatcher().updateObject(24, ChatSerializer.toJson(this.getLastOutput()));
    }

    @Override
    public int getBlockType() {
        return 1;
    }

    @Override
    public void writeExtraData(ByteBuf buffer) {
        buffer.writeInt(entity.getEntityId());
    }

    @Override
    public Vec3 createEntity() {
        // The execution point sits half a block above the cart's position.
        return new Vec3(entity.posX, entity.posY + 0.5, entity.posZ);
    }

    @Override
    public BlockPos createSpawnEntity() {
        return new BlockPos(entity.posX, entity.posY, entity.posZ);
    }

    @Override
    public World getOwnerPlayer() {
        return entity.world;
    }

    @Override
    public Entity getSource() {
        return entity;
    }
}
