/*
 * Adapts the spawner controller to a minecart by sending status bytes through the cart's world and
 * building positions from the cart.
 */
package unnamed;

class MinecartSpawnerController extends SpawnerController {

    final SpawnerMinecart owner;

    MinecartSpawnerController(SpawnerMinecart owner) {
        this.owner = owner;
    }

    @Override
    public void setValue(int value) {
        // Casting to byte wraps values outside -128 to 127.
        this.owner.world.setEntityState(this.owner, (byte) value);
    }

    @Override
    public World getHandler() {
        return this.owner.world;
    }

    @Override
    public BlockPos copy() {
        return new BlockPos(this.owner);
    }
}
