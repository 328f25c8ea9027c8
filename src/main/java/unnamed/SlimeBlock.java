/*
 * Makes a translucent, slippery block that bounces entities. Unless an entity is sneaking, landing
 * reverses its downward motion and touching the block with little vertical speed damps its
 * horizontal speed. Sneaking entities get the base class handling instead.
 */
package unnamed;

public class SlimeBlock extends ConnectingBlock {
    public SlimeBlock() {
        super(Material.SLIME, false);
        this.setCreativeTab(CreativeTabs.DECORATIONS);
        this.slipperiness = 0.8F;
    }

    @Override
    public RenderLayer getRenderLayer() {
        return RenderLayer.TRANSLUCENT;
    }

    @Override
    public void onFallenUpon(World worldIn, BlockPos pos, Entity entityIn, float fallDistance) {
        // Only sneaking entities get normal fall handling; others call fall with a zero second
        // argument.
        if (entityIn.isSneaking()) {
            super.onFallenUpon(worldIn, pos, entityIn, fallDistance);
        } else {
            entityIn.fall(fallDistance, 0.0F);
        }

    }

    @Override
    public void onLanded(World worldIn, Entity entity) {
        if (entity.isSneaking()) {
            super.onLanded(worldIn, entity);
        } else if (entity.motionY < 0.0D) {
            // Flipping the sign turns the landing speed into an equal upward speed; upward or zero
            // motion is left as it is.
            entity.motionY = -entity.motionY;
        }

    }

    @Override
    public void onEntityCollidedWithBlock(World worldIn, BlockPos pos, Entity entityIn) {
        if (Math.abs(entityIn.motionY) < 0.1D && !entityIn.isSneaking()) {
            // The damping factor grows slightly with vertical speed: motionY 0.05 gives 0.4 + 0.01
            // = 0.41, cutting horizontal speed to 41 percent.
            double d0 = 0.4D + Math.abs(entityIn.motionY) * 0.2D;
            entityIn.motionX *= d0;
            entityIn.motionZ *= d0;
        }

        super.onEntityCollidedWithBlock(worldIn, pos, entityIn);
    }
}
