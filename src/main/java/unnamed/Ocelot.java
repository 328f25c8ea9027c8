package unnamed;

/**
 * The ocelot, which becomes a cat when tamed with raw fish (one try in three). Cats sit when their
 * owner tells them to and like to sit on chests, furnaces and beds. Watched value 18: the skin,
 * 0 for the wild ocelot and 1 to 3 for the cats.
 */
public class Ocelot extends AbstractMob {
    public Ocelot(World world) {
        super(world);
        this.setSize(0.6F, 0.7F);
        ((GroundPathNavigator) this.getNavigator()).setAvoidsWater(true);
        this.tasks.addTask(1, new FloatGoal(this));
        this.tasks.addTask(2, this.snortTicks);
        this.tasks.addTask(3, new TemptGoal(this, 0.6D, Items.FISH, true));
        this.tasks.addTask(7, new VillagerRestockGoal(this, 0.8D));
        this.tasks.addTask(9, new MateTask(this, 0.8D));
        this.tasks.addTask(10, new WanderGoal(this, 0.8D));
        this.tasks.addTask(11, new NearestTargetTask(this, Player.class, 10.0F));
    }

    @Override
    protected void entityInit() {
        super.entityInit();
        this.dataWatcher.addObject(18, (byte) 0);
    }

    @Override
    protected void applyEntityAttributes() {
        super.applyEntityAttributes();
        this.getEntityAttribute(SharedMonsterAttributes.MAX_HEALTH).setBaseValue(10.0D);
        this.getEntityAttribute(SharedMonsterAttributes.MOVEMENT_SPEED).setBaseValue(0.3D);
    }

    public int getTameSkin() {
        return this.dataWatcher.getWatchableObjectByte(18);
    }

    public void setTameSkin(int skin) {
        this.dataWatcher.updateObject(18, (byte) skin);
    }

    /** Only wild ocelots far from players despawn. */
    @Override
    protected boolean canDespawn() {
        return !this.isTamed() && this.ticksExisted > 2400;
    }

    @Override
    public boolean isBreedingItem(ItemStack stack) {
        return stack != null && stack.getItem() == Items.FISH;
    }

    /**
     * The owner makes a cat sit or stand; a wild ocelot offered fish by a player near it may be
     * tamed.
     */
    @Override
    public boolean interact(Player player) {
        ItemStack stack = player.inventory.getCurrentItem();
        if (this.isTamed()) {
            if (this.isOwner(player) && !this.world.isRemote && !this.isBreedingItem(stack)) {
                this.snortTicks.setSitting(!this.isSitting());
            }
        } else if (stack != null && stack.getItem() == Items.FISH && player.getDistanceSqToEntity(this) < 9.0D) {
            if (!player.capabilities.isCreativeMode) {
                --stack.count;
            }
            if (stack.count <= 0) {
                player.inventory.setItem(player.inventory.selectedSlot, null);
            }
            if (!this.world.isRemote) {
                if (this.random.nextInt(3) == 0) {
                    this.setTamed(true);
                    this.setTameSkin(1 + this.random.nextInt(3));
                    this.setOwnerId(player.getUniqueID().toString());
                    this.playTameEffect(true);
                    this.snortTicks.setSitting(true);
                    this.world.setEntityState(this, (byte) 7);
                } else {
                    this.playTameEffect(false);
                    this.world.setEntityState(this, (byte) 6);
                }
            }
            return true;
        }
        return super.interact(player);
    }

    /** A kitten of the pair: tamed by the same owner, with the same skin, when the parent is tame. */
    @Override
    public AgeableCreature createChild(AgeableCreature mate) {
        Ocelot child = new Ocelot(this.world);
        if (this.isTamed()) {
            child.setOwnerId(this.getOwnerId());
            child.setTamed(true);
            child.setTameSkin(this.getTameSkin());
        }
        return child;
    }

    /** Only two tamed cats, neither sitting, mate with each other. */
    @Override
    public boolean canMate(Animal other) {
        if (other == this || !this.isTamed() || !(other instanceof Ocelot)) {
            return false;
        }
        Ocelot cat = (Ocelot) other;
        return cat.isTamed() && this.isInLove() && cat.isInLove() && !this.isSitting() && !cat.isSitting();
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (this.isInvulnerableTo(source)) {
            return false;
        }
        this.snortTicks.setSitting(false);
        return super.hurt(source, amount);
    }

    @Override
    protected String getHurtSound() {
        return "mob.cat.hitt";
    }

    @Override
    protected String getDeathSound() {
        return "mob.cat.hitt";
    }

    @Override
    public String getName() {
        return this.hasCustomName() ? this.getCustomNameTag() : this.isTamed() ? Translator.translate("entity.Cat.name") : super.getName();
    }

    @Override
    public void writeEntityToNBT(NbtCompound tag) {
        super.writeEntityToNBT(tag);
        tag.setInteger("CatType", this.getTameSkin());
    }

    @Override
    public void readEntityFromNBT(NbtCompound tag) {
        super.readEntityFromNBT(tag);
        this.setTameSkin(tag.getInteger("CatType"));
    }
}
