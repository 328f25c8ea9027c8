package unnamed;

/**
 * An item stack lying in the world. It falls, slides with the friction of the block below, can be
 * picked up once its pickup delay ran out, and disappears after 6000 ticks. Its stack is watched
 * value 10, so the clients that see it learn it; on the server it joins a like stack lying next to it.
 */
public class EntityItem extends Entity {
    private ItemStack stack;
    private int age;
    private int pickupDelay;
    private int health = 5;
    /** A random phase for the bobbing of the drawn item. */
    public float hoverStart;

    public EntityItem(World world) {
        super(world);
        this.hoverStart = (float) (Math.random() * Math.PI * 2.0D);
        this.setSize(0.25F, 0.25F);
    }

    public EntityItem(World world, double x, double y, double z) {
        this(world);
        this.setPosition(x, y, z);
        this.rotationYaw = (float) (Math.random() * 360.0D);
        this.motionX = (float) (Math.random() * 0.2D - 0.1D);
        this.motionY = 0.2F;
        this.motionZ = (float) (Math.random() * 0.2D - 0.1D);
    }

    public EntityItem(World world, double x, double y, double z, ItemStack stack) {
        this(world, x, y, z);
        this.setStack(stack);
    }

    @Override
    protected void entityInit() {
        this.dataWatcher.addObject(10, null);
    }

    /** A client learns the stack from the watched value. */
    @Override
    public void onDataWatcherUpdate(int id) {
        if (id == 10) {
            this.stack = this.dataWatcher.getWatchableObjectItemStack(10);
        }
    }

    /** A client draws the item once it knows its stack. */
    @Override
    public boolean isInRangeToPoint(double x, double y, double z) {
        return this.stack != null && super.isInRangeToPoint(x, y, z);
    }

    @Override
    protected boolean canTriggerWalking() {
        return false;
    }

    public ItemStack getStack() {
        return this.stack;
    }

    public ItemStack getEntityItem() {
        return this.getStack();
    }

    public void setStack(ItemStack stack) {
        this.stack = stack;
        this.dataWatcher.updateObject(10, stack);
        this.dataWatcher.setObjectWatched(10);
    }

    /** Ticks the item has been lying in the world. */
    public int getAge() {
        return this.age;
    }

    public void setDefaultPickupDelay() {
        this.pickupDelay = 10;
    }

    public void setPickupDelay(int ticks) {
        this.pickupDelay = ticks;
    }

    @Override
    public void onUpdate() {
        if (this.stack == null) {
            if (!this.world.isRemote) {
                this.setDead();
            }
            return;
        }
        super.onUpdate();
        if (this.pickupDelay > 0) {
            --this.pickupDelay;
        }
        this.motionY -= 0.04D;
        this.move(this.motionX, this.motionY, this.motionZ);
        float friction = 0.98F;
        if (this.onGround) {
            friction = this.world.getBlockState(new BlockPos(MathHelper.floor(this.posX), MathHelper.floor(this.getBoundingBox().minY) - 1, MathHelper.floor(this.posZ))).getBlock().slipperiness * 0.98F;
        }
        this.motionX *= friction;
        this.motionY *= 0.98D;
        this.motionZ *= friction;
        if (this.onGround) {
            this.motionY *= -0.5D;
        }
        ++this.age;
        if (!this.world.isRemote && this.age >= 6000) {
            this.setDead();
        }
        if (!this.world.isRemote && !this.dead) {
            for (Object object : this.world.getEntitiesWithinAABB(EntityItem.class, this.getBoundingBox().expand(0.5D, 0.0D, 0.5D))) {
                this.combineWith((EntityItem) object);
            }
        }
    }

    /**
     * Takes the other item's stack into this one when both hold the same item (damage and tag
     * alike) and the sum fits in a stack; the other one goes.
     */
    private void combineWith(EntityItem other) {
        ItemStack mine = this.stack;
        ItemStack theirs = other.getStack();
        if (other == this || other.dead || theirs == null || theirs.getItem() != mine.getItem()
                || theirs.getMetadata() != mine.getMetadata() || !ItemStack.areItemStackTagsEqual(theirs, mine)
                || mine.count + theirs.count > mine.getMaxStackSize()) {
            return;
        }
        mine.count += theirs.count;
        this.pickupDelay = Math.max(this.pickupDelay, other.pickupDelay);
        this.age = Math.min(this.age, other.getAge());
        other.setDead();
        this.setStack(mine);
    }

    /** Fire and explosions destroy the item after a few points of damage. */
    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (this.isInvulnerableTo(source)) {
            return false;
        }
        this.setBeenAttacked();
        this.health = (int) (this.health - amount);
        if (this.health <= 0) {
            this.setDead();
        }
        return false;
    }

    /**
     * A player touching the item takes what fits into its inventory; the clients see it fly to
     * the player, and what is left stays.
     */
    @Override
    public void onCollideWithPlayer(Player player) {
        if (!this.world.isRemote && this.pickupDelay == 0 && this.stack != null) {
            if (player.inventory.addStack(this.stack)) {
                player.onItemPickup(this);
                if (this.stack.count <= 0) {
                    this.setDead();
                } else {
                    this.setStack(this.stack);
                }
            }
        }
    }

    @Override
    protected void writeEntityToNBT(NbtCompound tag) {
        tag.setShort("Health", (short) this.health);
        tag.setShort("Age", (short) this.age);
        tag.setShort("PickupDelay", (short) this.pickupDelay);
        if (this.stack != null) {
            tag.setTag("Item", this.stack.writeToNBT(new NbtCompound()));
        }
        super.writeEntityToNBT(tag);
    }

    @Override
    protected void readEntityFromNBT(NbtCompound tag) {
        this.health = tag.getShort("Health") & 255;
        this.age = tag.getShort("Age");
        this.pickupDelay = tag.getShort("PickupDelay");
        this.setStack(ItemStack.loadItemStackFromNBT(tag.getCompoundTag("Item")));
        if (this.stack == null) {
            this.setDead();
        }
        super.readEntityFromNBT(tag);
    }
}
