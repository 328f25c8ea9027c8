/*
 * Creates the projectile for projectile dispensing: a new arrow entity at the given position, with
 * count one.
 */
package unnamed;

class ArrowDispenseBehavior extends ProjectileDispenseBehavior {

    @Override
    protected Projectile createProjectile(World world, IPosition pa) {
        ArrowEntity r = new ArrowEntity(world, pa.getX(), pa.getY(), pa.getZ());
        r.count = 1;
        return r;
    }
}
