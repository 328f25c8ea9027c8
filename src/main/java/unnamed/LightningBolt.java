package unnamed;

import java.util.List;

/**
 * A bolt of lightning: on the server it lights a fire where it strikes (when fire spreads in the
 * world) and strikes every entity within three blocks; it flickers for a few ticks and is gone.
 */
public class LightningBolt extends Entity {
    /** Ticks the flash has left; below zero the bolt may strike once more, then it is removed. */
    private int lightningState = 2;
    /** A random seed kept for drawing the bolt's shape. */
    public long boltVertex;
    private int boltLivingTime;

    public LightningBolt(World world, double x, double y, double z) {
        super(world);
        this.setLocationAndAngles(x, y, z, 0.0F, 0.0F);
        this.boltVertex = this.random.nextLong();
        this.boltLivingTime = this.random.nextInt(3) + 1;
        this.setFireAt(new BlockPos(this));
    }

    private void setFireAt(BlockPos pos) {
        if (!this.world.isRemote && this.world.getGameRules().getBoolean("doFireTick") && this.world.isAirBlock(pos)
                && Blocks.FIRE.canPlaceBlockAt(this.world, pos)) {
            this.world.setBlockState(pos, Blocks.FIRE.getDefaultState());
        }
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        if (this.lightningState == 2) {
            this.world.playSound(this.posX, this.posY, this.posZ, "ambient.weather.thunder", 10000.0F, 0.8F + this.random.nextFloat() * 0.2F);
            this.world.playSound(this.posX, this.posY, this.posZ, "random.explode", 2.0F, 0.5F + this.random.nextFloat() * 0.2F);
        }
        --this.lightningState;
        if (this.lightningState < 0) {
            if (this.boltLivingTime == 0) {
                this.setDead();
            } else if (this.lightningState < -this.random.nextInt(10)) {
                // Flickers again: a new shape and maybe another fire.
                --this.boltLivingTime;
                this.lightningState = 1;
                this.boltVertex = this.random.nextLong();
                this.setFireAt(new BlockPos(this));
            }
        }
        if (this.lightningState >= 0 && !this.world.isRemote) {
            AxisAlignedBB area = new AxisAlignedBB(this.posX - 3.0D, this.posY - 3.0D, this.posZ - 3.0D, this.posX + 3.0D, this.posY + 6.0D + 3.0D, this.posZ + 3.0D);
            List<Entity> struck = this.world.getEntitiesWithinAABBExcludingEntity(this, area);
            for (Entity entity : struck) {
                entity.onStruckByLightning(this);
            }
        }
    }

    @Override
    protected void writeEntityData(NbtCompound tag) {
    }

    @Override
    protected void readEntityData(NbtCompound tag) {
    }
}
