package unnamed;

/**
 * The spawner work of a spawner block: events go out as block events, which reach the tile
 * entity's copies on the clients.
 */
class MobSpawnerLogic extends SpawnerController {
    final MobSpawnerEntity owner;

    MobSpawnerLogic(MobSpawnerEntity owner) {
        this.owner = owner;
    }

    @Override
    public void setValue(int event) {
        this.owner.getWorld().addBlockEvent(this.owner.getPos(), Blocks.MOB_SPAWNER, event, 0);
    }

    @Override
    public World getHandler() {
        return this.owner.getWorld();
    }

    @Override
    public BlockPos copy() {
        return this.owner.getPos();
    }
}
