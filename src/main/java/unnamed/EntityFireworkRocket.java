package unnamed;

/**
 * A firework rocket made from a stack. Its flight and burst are not known, so it holds its stack
 * and place and is gone at its first update.
 */
public class EntityFireworkRocket extends Entity {
    private final ItemStack stack;

    public EntityFireworkRocket(World world, double x, double y, double z, ItemStack stack) {
        super(world);
        this.setPosition(x, y, z);
        this.stack = stack == null ? null : stack.copy();
    }

    public ItemStack getStack() {
        return this.stack;
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        this.setDead();
    }
}
