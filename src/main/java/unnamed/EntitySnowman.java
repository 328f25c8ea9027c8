package unnamed;

/**
 * The snow golem: it leaves a trail of snow where it walks in a cold place, and melts in water and
 * in hot places. It drops snowballs.
 */
public class EntitySnowman extends CreatureEntity {
    public EntitySnowman(World world) {
        super(world);
        this.setSize(0.7F, 1.9F);
        ((GroundPathNavigator) this.getNavigator()).setAvoidsWater(true);
        this.tasks.addTask(2, new WanderGoal(this, 1.0D));
        this.tasks.addTask(3, new NearestTargetTask(this, Player.class, 6.0F));
        this.tasks.addTask(4, new EntityAIOrbitParticles(this));
    }

    @Override
    protected void applyEntityAttributes() {
        super.applyEntityAttributes();
        this.getEntityAttribute(SharedMonsterAttributes.MAX_HEALTH).setBaseValue(4.0D);
        this.getEntityAttribute(SharedMonsterAttributes.MOVEMENT_SPEED).setBaseValue(0.2D);
    }

    @Override
    public void onLivingUpdate() {
        super.onLivingUpdate();
        if (this.world.isRemote) {
            return;
        }
        BlockPos pos = new BlockPos(this);
        if (this.isWet() || this.world.getBiome(pos).temperature > 1.0F) {
            this.attackEntityFrom(DamageSource.DROWN, 1.0F);
        }
        if (this.world.getBiome(pos).temperature >= 0.8F) {
            return;
        }
        // The four corners of the golem's feet each get snow where there is room for it.
        for (int i = 0; i < 4; ++i) {
            double x = this.posX + ((i % 2) * 2 - 1) * 0.25F;
            double z = this.posZ + ((i / 2 % 2) * 2 - 1) * 0.25F;
            BlockPos snowPos = new BlockPos(MathHelper.floor(x), MathHelper.floor(this.posY), MathHelper.floor(z));
            if (this.world.isAirBlock(snowPos) && Blocks.SNOW_LAYER.canPlaceBlockAt(this.world, snowPos)) {
                this.world.setBlockState(snowPos, Blocks.SNOW_LAYER.getDefaultState());
            }
        }
    }

    @Override
    protected Item getLootTable() {
        return Items.SNOWBALL;
    }

    @Override
    public float getEyeHeight() {
        return 1.7F;
    }
}
