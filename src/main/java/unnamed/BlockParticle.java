/*
 * Tiny white particle that starts with an upward kick, falls under gravity and loses 2% of its
 * speed each tick. It dies in any of three cases: its age counter runs out, it lands and fails a
 * coin flip, or its position sinks below the top of the filled part of a liquid or solid block it
 * is inside.
 */
package unnamed;

public class BlockParticle extends Particle {
    protected BlockParticle(World worldIn, double posXIn, double posYIn, double posZIn) {
        super(worldIn, posXIn, posYIn, posZIn, 0.0D, 0.0D, 0.0D);
        this.motionX *= (double)0.3F;
        // Upward speed falls in the range 0.1 to 0.3.
        this.motionY = Math.random() * (double)0.2F + (double)0.1F;
        this.motionZ *= (double)0.3F;
        this.particleRed = 1.0F;
        this.particleGreen = 1.0F;
        this.particleBlue = 1.0F;
        this.setMaxAge(19 + this.rand.nextInt(4));
        this.setSize(0.01F, 0.01F);
        this.gravity = 0.06F;
        // Counts down from 8/(0.2..1.0), giving 8 to 40 ticks; for example, random 0.5 gives 8/0.6
        // = 13.
        this.particleAge = (int)(8.0D / (Math.random() * 0.8D + 0.2D));
    }

    /**
     * Called to update the entity's position/logic.
     */
    @Override
    public void onUpdate() {
        this.prevX = this.posX;
        this.prevY = this.posY;
        this.prevZ = this.posZ;
        this.motionY -= (double)this.gravity;
        this.moveFlying(this.motionX, this.motionY, this.motionZ);
        this.motionX *= (double)0.98F;
        this.motionY *= (double)0.98F;
        this.motionZ *= (double)0.98F;

        // Post-decrement, so the particle dies on the tick when the counter was already 0 before
        // this step.
        if (this.particleAge-- <= 0) {
            this.setDead();
        }

        // While on the ground it has a 50% chance per tick to die, and survivors slide with
        // horizontal speed damped by 0.7.
        if (this.onGround) {
            if (Math.random() < 0.5D) {
                this.setDead();
            }

            this.motionX *= (double)0.7F;
            this.motionZ *= (double)0.7F;
        }
        BlockPos blockpos = new BlockPos(this);
        BlockState iblockstate = this.world.getBlockState(blockpos);
        Block block = iblockstate.getBlock();
        // Refreshes the block's bounds for this state so that getMaxY below reads the current
        // shape.
        block.setBlockBoundsBasedOnState(this.world, blockpos);
        Material material = iblockstate.getBlock().getMaterial();

        if (material.isLiquid() || material.isSolid()) {
            double d0 = 0.0D;
            if (iblockstate.getBlock() instanceof LiquidBlock) {
                // For liquids the top is 1 minus the height for the moisture level, measured as a
                // fraction of the block.
                d0 = (double) (1.0F - LiquidBlock.moistureHeight((Integer) iblockstate.getValue(LiquidBlock.MOISTURE)));
            } else {
                d0 = block.getMaxY();
            }

            // Example: at posY 64.3 inside a full solid block (max Y 1.0), d1 is 65.0, and 64.3 <
            // 65.0 kills the particle.
            double d1 = (double) MathHelper.floor(this.posY) + d0;

            if (this.posY < d1) {
                this.setDead();
            }
        }
    }
}
