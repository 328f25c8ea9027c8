package unnamed;

/**
 * A farm animal: it spawns on grass in the light, never despawns, and is bred with its breeding
 * item. Fed, an adult falls in love for 600 ticks, during which a mating task pairs it with
 * another of its kind.
 */
public abstract class Animal extends AgeableCreature {
    private int inLove;
    private Player breedPartner;

    /**
     * Its goals: it swims, runs when hurt, mates when in love, follows a player holding its
     * breeding item, wanders, and now and then looks at a player near it or around.
     */
    public Animal(World world) {
        super(world);
        this.tasks.addTask(0, new FloatGoal(this));
        this.tasks.addTask(1, new PanicGoal(this, 1.25D));
        this.tasks.addTask(3, new MateTask(this, 1.0D));
        this.tasks.addTask(4, new TemptGoal(this, 1.2D, Items.WHEAT, false));
        this.tasks.addTask(6, new WanderGoal(this, 1.0D));
        this.tasks.addTask(7, new NearestTargetTask(this, Player.class, 6.0F));
        this.tasks.addTask(8, new EntityAIOrbitParticles(this));
    }

    /** A farm animal has 10 health and walks at 0.2. */
    @Override
    protected void applyEntityAttributes() {
        super.applyEntityAttributes();
        this.getEntityAttribute(SharedMonsterAttributes.MAX_HEALTH).setBaseValue(10.0D);
        this.getEntityAttribute(SharedMonsterAttributes.MOVEMENT_SPEED).setBaseValue(0.2D);
    }

    @Override
    protected void updateAiTasks() {
        if (this.getGrowingAge() != 0) {
            this.inLove = 0;
        }
        super.updateAiTasks();
    }

    @Override
    public void updateLiving() {
        super.updateLiving();
        if (this.getGrowingAge() != 0) {
            this.inLove = 0;
        }
        if (this.inLove > 0) {
            --this.inLove;
        }
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (this.isInvulnerableTo(source)) {
            return false;
        }
        this.inLove = 0;
        return super.hurt(source, amount);
    }

    /** Animals spawn only on grass with light above 8. */
    @Override
    public boolean shouldExecute() {
        BlockPos pos = new BlockPos(MathHelper.floor(this.posX), MathHelper.floor(this.getBoundingBox().minY), MathHelper.floor(this.posZ));
        return this.world.getBlockState(pos.down()).getBlock() == Blocks.GRASS && this.world.getLight(pos) > 8 && super.shouldExecute();
    }

    @Override
    public int getTalkInterval() {
        return 120;
    }

    @Override
    protected boolean canDespawn() {
        return false;
    }

    public boolean isBreedingItem(ItemStack stack) {
        return stack != null && stack.getItem() == Items.WHEAT;
    }

    /** Feeding the breeding item makes an adult fall in love. */
    @Override
    public boolean interact(Player player) {
        ItemStack stack = player.inventory.getSelectedStack();
        if (stack != null && this.isBreedingItem(stack) && this.getGrowingAge() == 0 && this.inLove <= 0) {
            if (!player.capabilities.isCreativeMode) {
                --stack.count;
                if (stack.count <= 0) {
                    player.inventory.setStack(player.inventory.selectedSlot, null);
                }
            }
            this.setInLove(player);
            return true;
        }
        return super.interact(player);
    }

    public void setInLove(Player player) {
        this.inLove = 600;
        this.breedPartner = player;
        this.world.setEntityState(this, (byte) 18);
    }

    /** The player that fed this animal, credited with the breeding. */
    public Player getBreedPartner() {
        return this.breedPartner;
    }

    public boolean isInLove() {
        return this.inLove > 0;
    }

    public void resetInLove() {
        this.inLove = 0;
    }

    /** Only two different animals of the same kind, both in love, can mate. */
    public boolean canMate(Animal other) {
        return other != this && other.getClass() == this.getClass() && this.isInLove() && other.isInLove();
    }

    @Override
    protected void writeEntityToNBT(NbtCompound tag) {
        tag.setInteger("InLove", this.inLove);
        super.writeEntityToNBT(tag);
    }

    @Override
    protected void readEntityFromNBT(NbtCompound tag) {
        this.inLove = tag.getInteger("InLove");
        super.readEntityFromNBT(tag);
    }
}
