package unnamed;

/**
 * A mob that lives in water: it breathes there and runs out of air on land.
 */
public abstract class WaterCreature extends EntityLiving {
    public WaterCreature(World world) {
        super(world);
    }

    /** Only other entities can block the spawn; blocks and water do not. */
    @Override
    public boolean isNotColliding() {
        return this.world.checkNoEntityCollision(this.getBoundingBox(), this);
    }

    @Override
    public int getTalkInterval() {
        return 120;
    }

    @Override
    public void onEntityUpdate() {
        int air = this.getAir();
        super.onEntityUpdate();
        // Out of water it loses air each tick and drowns once it has none left for 20 ticks.
        if (this.isEntityAlive() && !this.isInWater()) {
            --air;
            this.setAir(air);
            if (this.getAir() == -20) {
                this.setAir(0);
                this.attackEntityFrom(DamageSource.DROWN, 2.0F);
            }
        } else {
            this.setAir(300);
        }
    }
}
