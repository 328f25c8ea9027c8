package unnamed;

/**
 * A mob: a living entity driven by AI tasks (tasks, and targetTasks for choosing whom to attack),
 * with helpers that steer its body, head and jumps, a path navigator, an attack target, five
 * equipment slots (0 the held item, 1 to 4 the armour from boots up), idle sounds and a leash.
 * Mobs far from every player despawn unless they are persistent.
 */
public abstract class EntityLiving extends LivingEntity {
    public int ambientSoundTime;
    protected int experienceValue;
    private final LookHelper lookHelper;
    protected EntityMoveHelper moveHelper;
    protected JumpHelper jumpHelper;
    private final RotationController bodyHelper;
    protected PathNavigator navigator;
    protected final GoalSelector tasks;
    protected final GoalSelector targetTasks;
    private LivingEntity attackTarget;
    public final SightCache sightCache;
    private final ItemStack[] equipment = new ItemStack[5];
    private boolean canPickUpLoot;
    private boolean persistenceRequired;
    private boolean leashed;
    private Entity leashHolder;

    public EntityLiving(World world) {
        super(world);
        this.tasks = new GoalSelector(world);
        this.targetTasks = new GoalSelector(world);
        this.lookHelper = new LookHelper(this);
        this.moveHelper = new EntityMoveHelper(this);
        this.jumpHelper = new JumpHelper(this);
        this.bodyHelper = new RotationController(this);
        this.navigator = new GroundPathNavigator(world, this);
        this.sightCache = new SightCache(this);
    }

    @Override
    protected void applyEntityAttributes() {
        super.applyEntityAttributes();
        this.getAttributeMap().registerAttribute(SharedMonsterAttributes.FOLLOW_RANGE).setBaseValue(16.0D);
    }

    public LookHelper getLookHelper() {
        return this.lookHelper;
    }

    public EntityMoveHelper getMoveHelper() {
        return this.moveHelper;
    }

    public JumpHelper getJumpHelper() {
        return this.jumpHelper;
    }

    public PathNavigator getNavigator() {
        return this.navigator;
    }

    public PathNavigator getNavigation() {
        return this.navigator;
    }

    /** The speed the move helper sets each tick is also how fast the mob walks forward then. */
    @Override
    public void setAIMoveSpeed(float speed) {
        super.setAIMoveSpeed(speed);
        this.setMoveForward(speed);
    }

    /** Degrees the head may turn up or down in one update. */
    public int getVerticalFaceSpeed() {
        return 40;
    }

    public LivingEntity getAttackTarget() {
        return this.attackTarget;
    }

    public LivingEntity getTarget() {
        return this.attackTarget;
    }

    public boolean hasTarget() {
        return this.attackTarget != null;
    }

    public void setAttackTarget(LivingEntity target) {
        this.attackTarget = target;
    }

    /** Whether a rider steers the mob; plain mobs follow their own AI. */
    public boolean canBeSteered() {
        return false;
    }

    /** Ticks between two idle sounds. */
    public int getTalkInterval() {
        return this.getTickRate();
    }

    protected String getLivingSound() {
        return this.getAmbientSound();
    }

    protected String getAmbientSound() {
        return null;
    }

    protected float getSoundVolume() {
        return 1.0F;
    }

    /** Around 1, half an octave higher for children. */
    protected float getSoundPitch() {
        float pitch = (this.random.nextFloat() - this.random.nextFloat()) * 0.2F;
        return this.isChild() ? pitch + 1.5F : pitch + 1.0F;
    }

    public void playLivingSound() {
        String sound = this.getLivingSound();
        if (sound != null) {
            this.playSound(sound, this.getSoundVolume(), this.getSoundPitch());
        }
    }

    @Override
    public void onEntityUpdate() {
        super.onEntityUpdate();
        if (this.isEntityAlive() && this.random.nextInt(1000) < this.ambientSoundTime++) {
            this.ambientSoundTime = -this.getTalkInterval();
            this.playLivingSound();
        }
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        if (!this.world.isRemote) {
            this.updateTask();
        }
    }

    @Override
    public void onLivingUpdate() {
        super.onLivingUpdate();
        if (!this.world.isRemote && this.canPickUpLoot && !this.dead) {
            for (Object object : this.world.getEntitiesWithinAABB(EntityItem.class, this.getBoundingBox().expand(1.0D, 0.0D, 1.0D))) {
                EntityItem item = (EntityItem) object;
                if (!item.dead && item.getStack() != null && item.getAge() > 10) {
                    this.pickUpItem(item);
                }
            }
        }
    }

    public boolean canPickUpLoot() {
        return this.canPickUpLoot;
    }

    public void setCanPickUpLoot(boolean canPickUpLoot) {
        this.canPickUpLoot = canPickUpLoot;
    }

    /** Takes a lying item into the hand when the hand is empty. */
    protected void pickUpItem(EntityItem item) {
        if (this.getEquipmentInSlot(0) == null) {
            this.setEquipment(0, item.getStack());
            this.enablePersistence();
            item.setDead();
        }
    }

    /** Keeps the leash: it breaks when the holder is gone or the mob died. */
    protected void updateTask() {
        if (this.leashed && (!this.isEntityAlive() || this.leashHolder == null || this.leashHolder.dead)) {
            this.dropLeash(true, true);
        }
    }

    @Override
    protected void updateEntityActionState() {
        ++this.entityAge;
        this.despawnEntity();
        this.sightCache.clear();
        this.targetTasks.onUpdateTasks();
        this.tasks.onUpdateTasks();
        this.navigator.onUpdateNavigation();
        this.updateAiTasks();
        this.moveHelper.onUpdate();
        this.lookHelper.onUpdateLook();
        this.jumpHelper.doJump();
    }

    /** A mob's body is turned by its body helper: along its walk, and toward its head once it stands still. */
    @Override
    protected float updateRenderYaw(float bodyYaw, float moved) {
        this.bodyHelper.updateRotation();
        return moved;
    }

    /** The mob's own AI, after its tasks ran. */
    protected void updateAiTasks() {
    }

    protected boolean canDespawn() {
        return true;
    }

    /**
     * Removes the mob when no player is within 128 blocks, and now and then when none is within 32
     * and it has been idle for 600 ticks.
     */
    protected void despawnEntity() {
        if (this.persistenceRequired) {
            this.entityAge = 0;
            return;
        }
        Entity player = this.world.getClosestPlayerToEntity(this, -1.0D);
        if (player != null) {
            double distanceSq = player.getDistanceSqToEntity(this);
            if (this.canDespawn() && distanceSq > 16384.0D) {
                this.setDead();
            }
            if (this.entityAge > 600 && this.random.nextInt(800) == 0 && distanceSq > 1024.0D && this.canDespawn()) {
                this.setDead();
            } else if (distanceSq < 1024.0D) {
                this.entityAge = 0;
            }
        }
    }

    public void enablePersistence() {
        this.persistenceRequired = true;
    }

    public boolean getCanSpawnHere() {
        return this.shouldExecute();
    }

    public boolean canSpawnHere() {
        return this.getCanSpawnHere();
    }

    /** Whether the place the mob stands on suits it for spawning. */
    public boolean shouldExecute() {
        return true;
    }

    /** Whether the mob's box overlaps no other entity, no block and no liquid. */
    public boolean isNotColliding() {
        return this.world.checkNoEntityCollision(this.getBoundingBox(), this) && this.getCollidingBoxes(this.getBoundingBox()).isEmpty()
                && !this.isMaterialInBox(this.getBoundingBox(), Material.WATER) && !this.isMaterialInBox(this.getBoundingBox(), Material.LAVA);
    }

    /** The item the mob drops when it dies, or null. */
    protected Item getLootTable() {
        return null;
    }

    /** Drops up to two of the mob's item, and one more per looting level. */
    @Override
    protected void dropFewItems(boolean recentlyHit, int looting) {
        Item item = this.getLootTable();
        if (item != null) {
            int count = this.random.nextInt(3);
            if (looting > 0) {
                count += this.random.nextInt(looting + 1);
            }
            for (int i = 0; i < count; ++i) {
                this.entityDropItem(new ItemStack(item, 1), 0.0F);
            }
        }
    }

    public int getMaxSpawnedInChunk() {
        return 4;
    }

    /** Called once when the mob is spawned into the world; passes the group's data on. */
    public SpawnData onInitialSpawn(LocalDifficulty difficulty, SpawnData data) {
        return data;
    }

    @Override
    public ItemStack getEquipmentInSlot(int slot) {
        return this.equipment[slot];
    }

    @Override
    public void setEquipment(int slot, ItemStack stack) {
        this.equipment[slot] = stack;
    }

    @Override
    public ItemStack[] getArmorItems() {
        return this.equipment;
    }

    /** Inventory slot 99 is the hand, 100 to 103 the armour. */
    @Override
    public boolean replaceItemInInventory(int index, ItemStack stack) {
        int slot = index == 99 ? 0 : index - 100 + 1;
        if (slot < 0 || slot >= this.equipment.length) {
            return false;
        }
        this.setEquipment(slot, stack);
        return true;
    }

    public boolean canBeLeashed() {
        return !this.leashed;
    }

    @Override
    public boolean isLeashed() {
        return this.leashed;
    }

    @Override
    public Entity getLeashHolder() {
        return this.leashHolder;
    }

    public void setLeashHolder(Entity holder, boolean notify) {
        this.leashed = true;
        this.leashHolder = holder;
    }

    /** Lets go of the leash; the lead is dropped as an item where asked to. */
    public void dropLeash(boolean notify, boolean dropLead) {
        if (this.leashed) {
            this.leashed = false;
            this.leashHolder = null;
            if (!this.world.isRemote && dropLead) {
                this.entityDropItem(new ItemStack(Items.LEAD, 1), 0.0F);
            }
        }
    }

    public void setAggressiveFlee(boolean notify, boolean dropLead) {
        this.dropLeash(notify, dropLead);
    }

    @Override
    protected void writeEntityToNBT(NbtCompound tag) {
        tag.setBoolean("CanPickUpLoot", this.canPickUpLoot);
        tag.setBoolean("PersistenceRequired", this.persistenceRequired);
        ListTag equipment = new ListTag();
        for (ItemStack stack : this.equipment) {
            NbtCompound item = new NbtCompound();
            if (stack != null) {
                stack.writeToNBT(item);
            }
            equipment.add(item);
        }
        tag.setTag("Equipment", equipment);
        super.writeEntityToNBT(tag);
    }

    @Override
    protected void readEntityFromNBT(NbtCompound tag) {
        this.canPickUpLoot = tag.getBoolean("CanPickUpLoot");
        this.persistenceRequired = tag.getBoolean("PersistenceRequired");
        if (tag.hasKey("Equipment", 9)) {
            ListTag equipment = tag.getTagList("Equipment", 10);
            for (int i = 0; i < this.equipment.length; ++i) {
                this.equipment[i] = ItemStack.loadItemStackFromNBT(equipment.getCompoundTagAt(i));
            }
        }
        super.readEntityFromNBT(tag);
    }

    public int getPitchSpeed() {
        return this.getVerticalFaceSpeed();
    }

    /** Whether the mob may spawn where it stands (getCanSpawnHere). */
    public boolean canWalkOnLiquid() {
        return this.getCanSpawnHere();
    }

    /**
     * The equipment slot an item goes in: 4 the head (also pumpkins and skulls), 3 the chest, 2 the
     * legs, 1 the feet, 0 the hand for anything else.
     */
    public static int getArmorPosition(ItemStack stack) {
        Item item = stack.getItem();
        if (item == Item.getItemFromBlock(Blocks.PUMPKIN) || item == Items.SKULL) {
            return 4;
        }
        if (item instanceof WearableArmor) {
            return 4 - ((WearableArmor) item).armorType;
        }
        return 0;
    }

    public boolean setSlot(int slot, ItemStack stack) {
        return this.replaceItemInInventory(slot, stack);
    }

    /** Called when the mob has eaten grass; sheep grow their wool back. */
    public void eatGrassBonus() {
    }

    /** Makes the mob persistent when set; a persistent mob stays so. */
    public void setPersistent(boolean persistent) {
        if (persistent) {
            this.enablePersistence();
        }
    }

    /** Another spelling of onInitialSpawn. */
    public SpawnData finalizeSpawn(LocalDifficulty difficulty, SpawnData data) {
        return this.onInitialSpawn(difficulty, data);
    }

    /** How the ground shadow is scaled for this mob; it is drawn at the renderer's size. */
    public float getShadowScale() {
        return 1.0F;
    }

    /** Whether this mob's leash is held by the player this client controls. */
    public boolean isLeashedToClient() {
        return this.isLeashed() && this.getLeashHolder() != null && this.getLeashHolder() == GameClient.getPlayer();
    }
}
