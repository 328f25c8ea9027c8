package unnamed;

/**
 * A splash potion is thrown out of the dispenser like any projectile; a potion to drink is dropped.
 */
class PotionDispenseBehavior implements DispenseBehavior {
    private final DefaultDispenseBehavior fallback = new DefaultDispenseBehavior();

    @Override
    public ItemStack dispense(BlockSource source, final ItemStack stack) {
        if (PotionItem.isSplash(stack.getMetadata())) {
            return new ProjectileDispenseBehavior() {
                @Override
                protected Projectile createProjectile(World world, IPosition position) {
                    return new ThrownPotion(world, position.getX(), position.getY(), position.getZ(), stack.copy());
                }
            }.dispense(source, stack);
        }
        return this.fallback.dispense(source, stack);
    }
}
