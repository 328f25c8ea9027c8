package unnamed;

/**
 * The iron golem that guards a village: it keeps to the nearest village, attacks what its village
 * reports as aggressors, and hits hard, throwing its victim up. Now and then it offers a villager
 * a rose (holdRoseTick counts the ticks it holds one out). Watched value 16 bit 1: built by a
 * player (such golems never turn on players).
 */
public class IronGolem extends CreatureEntity {
    private int homeCheckTimer;
    private Village village;
    private int attackTimer;
    private int holdRoseTick;

    public IronGolem(World world) {
        super(world);
        this.setSize(1.4F, 2.9F);
        ((GroundPathNavigator) this.getNavigator()).setAvoidsWater(true);
        this.tasks.addTask(2, new MoveThroughVillageGoal(this, 0.6D, true));
        this.tasks.addTask(3, new MoveToTargetGoal(this, 1.0D));
        this.tasks.addTask(6, new WanderGoal(this, 0.6D));
        this.tasks.addTask(7, new NearestTargetTask(this, Player.class, 6.0F));
        this.tasks.addTask(8, new EntityAIOrbitParticles(this));
        this.targetTasks.addTask(1, new DefendVillageGoal(this));
    }

    @Override
    protected void entityInit() {
        super.entityInit();
        this.dataWatcher.addObject(16, (byte) 0);
    }

    @Override
    protected void applyEntityAttributes() {
        super.applyEntityAttributes();
        this.getEntityAttribute(SharedMonsterAttributes.MAX_HEALTH).setBaseValue(100.0D);
        this.getEntityAttribute(SharedMonsterAttributes.MOVEMENT_SPEED).setBaseValue(0.25D);
    }

    /** Every 70 to 119 ticks looks up the nearest village and keeps within it. */
    @Override
    protected void updateAiTasks() {
        if (--this.homeCheckTimer <= 0) {
            this.homeCheckTimer = 70 + this.random.nextInt(50);
            BlockPos pos = new BlockPos(this);
            this.village = this.world.getVillageCollection().findNearestVillage(pos, 32);
            if (this.village == null) {
                this.detachHome();
            } else {
                this.setHomePosAndDistance(this.village.getCenter(), (int) (this.village.getRadius() * 0.6F));
            }
        }
        LivingEntity target = this.getAttackTarget();
        if (target != null && target.isEntityAlive()) {
            if (this.getDistanceSqToEntity(target) < 6.25D) {
                if (this.attackTimer <= 0) {
                    this.attackEntityAsMob(target);
                }
            } else {
                this.getNavigator().tryMoveToEntityLiving(target, 1.0D);
            }
        }
    }

    @Override
    public void onLivingUpdate() {
        super.onLivingUpdate();
        if (this.attackTimer > 0) {
            --this.attackTimer;
        }
        if (this.holdRoseTick > 0) {
            --this.holdRoseTick;
        }
    }

    /** Hits for 7 to 21 and throws the target up. */
    public boolean attackEntityAsMob(Entity target) {
        this.attackTimer = 10;
        this.world.setEntityState(this, (byte) 4);
        boolean hit = target.attackEntityFrom(DamageSource.causeMobDamage(this), 7 + this.random.nextInt(15));
        if (hit) {
            target.motionY += 0.4D;
        }
        this.playSound("mob.irongolem.throw", 1.0F, 1.0F);
        return hit;
    }

    /** Golems of the player never fight players; none fights its own kind. */
    public boolean canAttackClass(Class cls) {
        return (!this.isPlayerCreated() || !Player.class.isAssignableFrom(cls)) && cls != IronGolem.class;
    }

    @Override
    public void setAttackTarget(LivingEntity target) {
        if (target == null || this.canAttackClass(target.getClass())) {
            super.setAttackTarget(target);
        }
    }

    @Override
    public void handleStatusUpdate(byte status) {
        if (status == 4) {
            this.attackTimer = 10;
            this.playSound("mob.irongolem.throw", 1.0F, 1.0F);
        } else if (status == 11) {
            this.holdRoseTick = 400;
        } else if (status == 34) {
            this.holdRoseTick = 0;
        } else {
            super.handleStatusUpdate(status);
        }
    }

    public Village getVillage() {
        return this.village;
    }

    public int getAttackTimer() {
        return this.attackTimer;
    }

    public int getHoldRoseTick() {
        return this.holdRoseTick;
    }

    /** Holds a rose out for twenty seconds, or puts it away. */
    public void setHoldingRose(boolean holding) {
        this.holdRoseTick = holding ? 400 : 0;
        this.world.setEntityState(this, (byte) (holding ? 11 : 34));
    }

    public boolean isPlayerCreated() {
        return (this.dataWatcher.getWatchableObjectByte(16) & 1) != 0;
    }

    public void setPlayerCreated(boolean playerCreated) {
        byte flags = this.dataWatcher.getWatchableObjectByte(16);
        this.dataWatcher.updateObject(16, (byte) (playerCreated ? flags | 1 : flags & -2));
    }

    @Override
    protected String getHurtSound() {
        return "mob.irongolem.hit";
    }

    @Override
    protected String getDeathSound() {
        return "mob.irongolem.death";
    }

    /** Drops a few poppies and three to five iron ingots. */
    @Override
    protected void dropFewItems(boolean recentlyHit, int looting) {
        int roses = this.random.nextInt(3);
        for (int i = 0; i < roses; ++i) {
            this.entityDropItem(new ItemStack(Blocks.RED_FLOWER, 1, 0), 0.0F);
        }
        int ingots = 3 + this.random.nextInt(3);
        for (int i = 0; i < ingots; ++i) {
            this.entityDropItem(new ItemStack(Items.IRON_INGOT, 1, 0), 0.0F);
        }
    }

    /** Golems never despawn. */
    @Override
    protected boolean canDespawn() {
        return false;
    }

    @Override
    protected void writeEntityToNBT(NbtCompound tag) {
        super.writeEntityToNBT(tag);
        tag.setBoolean("PlayerCreated", this.isPlayerCreated());
    }

    @Override
    protected void readEntityFromNBT(NbtCompound tag) {
        super.readEntityFromNBT(tag);
        this.setPlayerCreated(tag.getBoolean("PlayerCreated"));
    }

    /** Places a golem the village spawns at a spot, facing its default way. */
    public void forcedAge(double x, double y, double z) {
        this.setLocationAndAngles(x, y, z, 0.0F, 0.0F);
    }
}
