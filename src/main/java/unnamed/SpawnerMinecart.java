/*
 * A minecart carrying a spawner block, which hands its saving, loading, incoming status bytes and
 * per-tick work to one controller made with the cart.
 */
package unnamed;

public class SpawnerMinecart extends EntityMinecart {

    /**
     * Built during field setup, before either constructor body runs, so the controller only stores
     * the reference at that point.
     */
    private final SpawnerController controller = new MinecartSpawnerController(this);

    public SpawnerMinecart(World world) {
        super(world);
    }

    public SpawnerMinecart(World world, double d0, double d1, double d2) {
        super(world, d0, d1, d2);
    }

    @Override
    public MinecartType getEntityType() {
        return MinecartType.SPAWNER;
    }

    @Override
    public BlockState getCartBlock() {
        return BlockTypes.SPAWNER.getDefaultState();
    }

    @Override
    protected void readEntityData(NbtCompound nbttagcompound) {
        super.readEntityData(nbttagcompound);
        // The parent reads its data first, then the controller reads its own entries from the same
        // compound.
        this.controller.readData(nbttagcompound);
    }

    @Override
    protected void writeEntityData(NbtCompound nbttagcompound) {
        super.writeEntityData(nbttagcompound);
        this.controller.writeData(nbttagcompound);
    }

    @Override
    public void setData(byte data) {
        // Receives the bytes that the controller's setValue sends through world.setEntityState.
        this.controller.handleData(data);
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        // The spawner logic runs after the parent's own update each tick.
        this.controller.update();
    }

    public SpawnerController getController() {
        return controller;
    }

    /** Another spelling of getController. */
    public SpawnerController getSpawner() {
        return this.getController();
    }
}
