package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

/**
 * A player: its account profile, its inventory and the container open on its screen, what its
 * game mode lets it do (capabilities), its experience and its hunger. Exhaustion from actions
 * first uses up saturation, then food; a full stomach heals and an empty one hurts.
 */
public abstract class Player extends LivingEntity {
    private final GameProfile profile;
    public PlayerInventory inventory = new PlayerInventory(this);
    public Container inventoryContainer;
    public Container openContainer;
    public PlayerAbilities capabilities = new PlayerAbilities();
    public int experienceLevel;
    /** Progress toward the next level, from 0 to 1. */
    public float experience;
    protected int xpSeed;
    private int foodLevel = 20;
    private float foodSaturationLevel = 5.0F;
    private float foodExhaustionLevel;
    private int foodTimer;
    private ItemStack itemInUse;
    private int itemInUseCount;
    /** The head of the bed the player lies in, or null while it is up. */
    private BlockPos bedLocation;
    /** The ticks it has lain there, up to 100. */
    private int sleepTimer;

    public Player(World world, GameProfile profile) {
        super(world);
        // A profile without an id (a player name given with no UUID) plays as the offline player.
        this.uuid = profile.getId() != null ? profile.getId() : getOfflineUUID(profile.getName());
        this.profile = profile;
        this.inventoryContainer = new PlayerContainer(this.inventory, !world.isRemote, this);
        this.openContainer = this.inventoryContainer;
        this.xpSeed = this.random.nextInt();
    }

    public GameProfile getGameProfile() {
        return this.profile;
    }

    @Override
    protected String getName() {
        return this.profile.getName();
    }

    public String getPlayerName() {
        return this.getName();
    }

    @Override
    public float getEyeHeight() {
        return this.isSneaking() ? 1.62F - 0.08F : 1.62F;
    }

    public boolean isSpectator() {
        return false;
    }

    public boolean isCreative() {
        return this.capabilities.isCreativeMode;
    }

    /**
     * A player stands four seconds in a portal before it takes the player; one that cannot be
     * hurt goes at once.
     */
    @Override
    public int getMaxInPortalTime() {
        return this.capabilities.invulnerable ? 0 : 80;
    }

    @Override
    public void onUpdate() {
        if (this.itemInUse != null) {
            if (this.itemInUse == this.inventory.getSelectedStack()) {
                if (--this.itemInUseCount <= 0) {
                    this.onItemUseFinish();
                }
            } else {
                this.itemInUse = null;
            }
        }
        super.onUpdate();
        if (!this.world.isRemote) {
            this.updateFood();
        }
        if (this.bedLocation != null && this.sleepTimer < 100) {
            ++this.sleepTimer;
        }
    }

    /** Lies down in the bed whose head is at pos, at night only; answers whether it did. */
    public boolean trySleep(BlockPos pos) {
        if (this.world.isDaytime()) {
            return false;
        }
        this.bedLocation = pos;
        this.sleepTimer = 0;
        this.motionX = this.motionY = this.motionZ = 0.0D;
        this.setPosition(pos.getX() + 0.5D, pos.getY() + 0.6875D, pos.getZ() + 0.5D);
        BedBlock.setOccupied(this.world, pos, true);
        return true;
    }

    /** Gets up, leaving the bed free. */
    public void wakeUpPlayer() {
        if (this.bedLocation != null) {
            BedBlock.setOccupied(this.world, this.bedLocation, false);
            this.bedLocation = null;
        }
    }

    public boolean isPlayerSleeping() {
        return this.bedLocation != null;
    }

    /** Asleep long enough for the night to pass: five seconds. */
    public boolean isPlayerFullyAsleep() {
        return this.bedLocation != null && this.sleepTimer >= 100;
    }

    /** On the server a living player touches the entities about it: items, orbs and arrows are picked up. */
    @Override
    public void onLivingUpdate() {
        super.onLivingUpdate();
        this.inventory.tick();
        if (!this.world.isRemote && this.getHealth() > 0.0F && !this.isSpectator()) {
            for (Object object : this.world.getEntitiesWithinAABBExcludingEntity(this, this.getBoundingBox().expand(1.0D, 0.5D, 1.0D))) {
                Entity entity = (Entity) object;
                if (!entity.dead) {
                    entity.onCollideWithPlayer(this);
                }
            }
        }
    }

    /** The player picked up the entity; the server's player shows it to the clients. */
    public void onItemPickup(Entity entity) {
    }

    /** Four points of exhaustion cost one of saturation, or of food when none is left. */
    private void updateFood() {
        if (this.foodExhaustionLevel > 4.0F) {
            this.foodExhaustionLevel -= 4.0F;
            if (this.foodSaturationLevel > 0.0F) {
                this.foodSaturationLevel = Math.max(this.foodSaturationLevel - 1.0F, 0.0F);
            } else {
                this.foodLevel = Math.max(this.foodLevel - 1, 0);
            }
        }
        // With 18 food or more a player heals a point every 80 ticks; starving costs one.
        if (this.foodLevel >= 18 && this.getHealth() > 0.0F && this.getHealth() < this.getMaxHealth()) {
            if (++this.foodTimer >= 80) {
                this.heal(1.0F);
                this.addExhaustion(3.0F);
                this.foodTimer = 0;
            }
        } else if (this.foodLevel <= 0) {
            if (++this.foodTimer >= 80) {
                if (this.getHealth() > 10.0F) {
                    this.attackEntityFrom(DamageSource.STARVE, 1.0F);
                }
                this.foodTimer = 0;
            }
        } else {
            this.foodTimer = 0;
        }
    }

    /** Opens the inventory's screen; the server's and the client's player do it their way. */
    public void displayGUI(Inventory inventory) {
    }

    public void openInventory(Inventory inventory) {
        this.displayGUI(inventory);
    }

    /** Opens the trading screen with the merchant. */
    public void displayTradeGui(Merchant merchant) {
    }

    /** Opens the editor of a command block. */
    public void openCommandBlockEditor(CommandBlockLogic logic) {
    }

    public void mountHorse(Entity horse) {
        this.mountEntity(horse);
    }

    /** Counts a statistic for the player; the server's player keeps the counts. */
    public void addStat(Statistic stat) {
    }

    public void triggerAchievement(Statistic achievement) {
        this.addStat(achievement);
    }

    public void addExhaustion(float exhaustion) {
        if (!this.capabilities.invulnerable && !this.world.isRemote) {
            this.foodExhaustionLevel = Math.min(this.foodExhaustionLevel + exhaustion, 40.0F);
        }
    }

    /** A player that may fly takes no fall damage. */
    @Override
    public void fall(float distance, float damageMultiplier) {
        if (!this.capabilities.mayfly) {
            super.fall(distance, damageMultiplier);
        }
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (this.capabilities.invulnerable && !source.isBypassesInvulnerability()) {
            return false;
        }
        return super.hurt(source, amount);
    }

    /**
     * Worn armour lowers a hit that armour stops by four hundredths a point, and wears by it; a
     * hit tires the player by its source's exhaustion.
     */
    @Override
    protected void damageEntity(DamageSource source, float amount) {
        if (!source.isBypassesArmor()) {
            float armoured = amount * (25 - this.inventory.countBags()) / 25.0F;
            this.inventory.damageItems(amount);
            amount = armoured;
        }
        this.addExhaustion(source.getExhaustion());
        super.damageEntity(source, amount);
    }

    @Override
    public ItemStack getHeldItem() {
        return this.inventory.getSelectedStack();
    }

    public ItemStack getCurrentEquippedItem() {
        return this.getHeldItem();
    }

    public ItemStack getEquippedItem() {
        return this.getHeldItem();
    }

    public ItemStack getHeldItemStack() {
        return this.getHeldItem();
    }

    @Override
    public ItemStack getEquipmentInSlot(int slot) {
        return slot == 0 ? this.inventory.getSelectedStack() : this.inventory.bagSlots[slot - 1];
    }

    @Override
    public void setEquipment(int slot, ItemStack stack) {
        if (slot == 0) {
            this.inventory.setStack(this.inventory.selectedSlot, stack);
        } else {
            this.inventory.bagSlots[slot - 1] = stack;
        }
    }

    @Override
    public ItemStack[] getArmorItems() {
        return this.inventory.bagSlots;
    }

    public void destroyCurrentEquippedItem() {
        this.inventory.setStack(this.inventory.selectedSlot, null);
    }

    /** Starts using the item (eating, drawing a bow) for the given number of ticks. */
    public void startUsing(ItemStack stack, int duration) {
        if (stack != this.itemInUse) {
            this.itemInUse = stack;
            this.itemInUseCount = duration;
        }
    }

    public boolean isUsingItem() {
        return this.itemInUse != null;
    }

    public ItemStack getItemInUse() {
        return this.itemInUse;
    }

    /** Ticks of use left. */
    public int getItemInUseCount() {
        return this.itemInUseCount;
    }

    /** How fast the held item breaks the block; slower under water and in the air. */
    public float getBreakSpeed(Block block) {
        float speed = this.inventory.getMultiplier(block);
        if (this.isInWater()) {
            speed /= 5.0F;
        }
        if (!this.onGround) {
            speed /= 5.0F;
        }
        return speed;
    }

    public boolean canHarvestBlock(Block block) {
        return this.inventory.canInsert(block);
    }

    /** Whether the player may change the block at the position with the stack in hand. */
    public boolean canPlayerEdit(BlockPos pos, Direction side, ItemStack stack) {
        if (this.capabilities.allowEdit) {
            return true;
        }
        if (stack == null) {
            return false;
        }
        Block block = this.world.getBlockState(pos.offset(side.getOpposite())).getBlock();
        return stack.canPlaceOnBlock(block) || stack.canEditBlocks();
    }

    public boolean mayPlace(BlockPos pos, Direction side, ItemStack stack) {
        return this.canPlayerEdit(pos, side, stack);
    }

    public boolean canEdit(BlockPos pos, Direction side, ItemStack stack) {
        return this.canPlayerEdit(pos, side, stack);
    }

    /**
     * Throws the stack in front of the player, or in a random direction when dropAround is set;
     * nothing is thrown for a null stack, nor on the client, whose drops the server throws.
     */
    public EntityItem dropItem(ItemStack stack, boolean dropAround, boolean traceItem) {
        if (stack == null || stack.count == 0 || this.world.isRemote) {
            return null;
        }
        EntityItem item = new EntityItem(this.world, this.posX, this.posY - 0.3D + this.getEyeHeight(), this.posZ, stack);
        item.setPickupDelay(40);
        if (dropAround) {
            float speed = this.random.nextFloat() * 0.5F;
            float angle = this.random.nextFloat() * (float) Math.PI * 2.0F;
            item.motionX = -MathHelper.sin(angle) * speed;
            item.motionZ = MathHelper.cos(angle) * speed;
            item.motionY = 0.2D;
        } else {
            float yaw = this.rotationYaw / 180.0F * (float) Math.PI;
            float pitch = this.rotationPitch / 180.0F * (float) Math.PI;
            item.motionX = -MathHelper.sin(yaw) * MathHelper.cos(pitch) * 0.3F;
            item.motionZ = MathHelper.cos(yaw) * MathHelper.cos(pitch) * 0.3F;
            item.motionY = -MathHelper.sin(pitch) * 0.3F + 0.1F;
            float spread = this.random.nextFloat() * (float) Math.PI * 2.0F;
            float push = 0.02F * this.random.nextFloat();
            item.motionX += Math.cos(spread) * push;
            item.motionY += (this.random.nextFloat() - this.random.nextFloat()) * 0.1F;
            item.motionZ += Math.sin(spread) * push;
        }
        this.world.spawnEntityInWorld(item);
        return item;
    }

    public EntityItem dropItem(ItemStack stack, boolean dropAround) {
        return this.dropItem(stack, dropAround, false);
    }

    @Override
    public void onDeath(DamageSource source) {
        super.onDeath(source);
        this.setSize(0.2F, 0.2F);
        this.setPosition(this.posX, this.posY, this.posZ);
        this.motionY = 0.1D;
        if (!this.world.isRemote) {
            this.inventory.dropAll();
        }
    }

    public void addExperienceLevel(int levels) {
        this.experienceLevel += levels;
        if (this.experienceLevel < 0) {
            this.experienceLevel = 0;
            this.experience = 0.0F;
        }
    }

    /** Pays levels (for enchanting) and draws a new enchantment seed. */
    public void consumeExperience(int levels) {
        this.addExperienceLevel(-levels);
        this.xpSeed = this.random.nextInt();
    }

    public int getEnchantmentSeed() {
        return this.xpSeed;
    }

    @Override
    protected void writeEntityToNBT(NbtCompound tag) {
        tag.setTag("Inventory", this.inventory.saveItems(new ListTag()));
        tag.setInteger("SelectedItemSlot", this.inventory.selectedSlot);
        tag.setFloat("XpP", this.experience);
        tag.setInteger("XpLevel", this.experienceLevel);
        tag.setInteger("XpSeed", this.xpSeed);
        tag.setInteger("foodLevel", this.foodLevel);
        tag.setInteger("foodTickTimer", this.foodTimer);
        tag.setFloat("foodSaturationLevel", this.foodSaturationLevel);
        tag.setFloat("foodExhaustionLevel", this.foodExhaustionLevel);
        this.capabilities.writeToNBT(tag);
        tag.setInteger("Dimension", this.world.provider.getDimensionId());
        super.writeEntityToNBT(tag);
    }

    @Override
    protected void readEntityFromNBT(NbtCompound tag) {
        this.inventory.loadItems(tag.getTagList("Inventory", 10));
        this.inventory.selectedSlot = tag.getInteger("SelectedItemSlot");
        this.experience = tag.getFloat("XpP");
        this.experienceLevel = tag.getInteger("XpLevel");
        this.xpSeed = tag.getInteger("XpSeed");
        if (tag.hasKey("foodLevel", 99)) {
            this.foodLevel = tag.getInteger("foodLevel");
            this.foodTimer = tag.getInteger("foodTickTimer");
            this.foodSaturationLevel = tag.getFloat("foodSaturationLevel");
            this.foodExhaustionLevel = tag.getFloat("foodExhaustionLevel");
        }
        this.capabilities.readFromNBT(tag);
        super.readEntityFromNBT(tag);
    }

    /**
     * The item in use has been used for its whole time: it does what it does when finished (food
     * is eaten), and the selected slot takes what it leaves.
     */
    protected void onItemUseFinish() {
        ItemStack left = this.itemInUse.onFinishUsing(this.world, this);
        this.inventory.slots[this.inventory.selectedSlot] = left != null && left.count <= 0 ? null : left;
        this.itemInUse = null;
    }

    /** Eating: the food level rises by the amount, up to 20, and the saturation by the amount times the modifier, up to the food level. */
    public void addFood(int amount, float saturationModifier) {
        this.foodLevel = Math.min(this.foodLevel + amount, 20);
        this.foodSaturationLevel = Math.min(this.foodSaturationLevel + amount * saturationModifier, this.foodLevel);
    }

    public int getFoodLevel() {
        return this.foodLevel;
    }

    public float getSaturationLevel() {
        return this.foodSaturationLevel;
    }

    public Scoreboard getWorldScoreboard() {
        return this.world.getScoreboard();
    }

    /** Opens the screen of a block that makes its own container; each side's player does it its way. */
    public void displayGui(Interactable object) {
    }

    /** Counts a statistic by the amount; the server's player keeps the counts. */
    public void addStat(Statistic stat, int amount) {
    }

    /** The experience points needed to go from the current level to the next. */
    public int xpBarCap() {
        return 10 + this.experienceLevel * 5;
    }

    /** Adds experience points, going up a level each time the bar fills. */
    public void addExperience(int amount) {
        this.experience += (float) amount / this.xpBarCap();
        while (this.experience >= 1.0F) {
            this.experience = (this.experience - 1.0F) * this.xpBarCap();
            this.addExperienceLevel(1);
            this.experience /= this.xpBarCap();
        }
    }

    /** Drops the stack in front of the player (or all around it). */
    public EntityItem giveItem(ItemStack stack, boolean dropAround) {
        return this.dropItem(stack, dropAround);
    }

    public EntityItem insertStack(ItemStack stack, boolean dropAround) {
        return this.dropItem(stack, dropAround);
    }

    public boolean isSpectatorOf() {
        return this.isSpectator();
    }

    /** Whether the player may change blocks at all in its game mode. */
    public boolean canEdit() {
        return this.capabilities.allowEdit;
    }

    /** Opens the horse's inventory screen; the server's and the client's player do it their way. */
    public void displayGUIHorse(Horse horse, Inventory inventory) {
    }

    /** The share of the armour slots that hold something, from 0 to 1: armour makes a player easier to see. */
    public float getVisibility() {
        int worn = 0;
        for (int slot = 0; slot < 4; ++slot) {
            if (this.getCurrentArmor(slot) != null) {
                ++worn;
            }
        }
        return worn / 4.0F;
    }

    /** The id a player of this name has while no account vouches for it: derived from the name alone. */
    public static UUID getOfflineUUID(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public void openContainer(Inventory inventory) {
        this.displayGUI(inventory);
    }

    /** Lets go of the item in use (a drawn bow shoots); the item hears how many ticks were left. */
    public void stopUsingItem() {
        if (this.itemInUse != null) {
            this.itemInUse.onPlayerStoppedUsing(this.world, this, this.itemInUseCount);
        }
        this.itemInUse = null;
        this.itemInUseCount = 0;
    }

    /**
     * Hits the entity with the held item: a hand does 1 damage, and the item's additive attack
     * damage modifiers add theirs. A hit wears the item and tires the player.
     */
    public void attackTargetEntityWithCurrentItem(Entity target) {
        ItemStack stack = this.getCurrentEquippedItem();
        float damage = 1.0F;
        if (stack != null) {
            for (Object modifier : stack.getAttributeModifiers().get(SharedMonsterAttributes.ATTACK_DAMAGE.getName())) {
                if (((AttributeModifier) modifier).getOperation() == 0) {
                    damage += (float) ((AttributeModifier) modifier).getAmount();
                }
            }
        }
        if (target.attackEntityFrom(DamageSource.causePlayerDamage(this), damage)) {
            if (stack != null && target instanceof LivingEntity) {
                stack.hitEntity((LivingEntity) target, this);
                if (stack.count <= 0) {
                    this.destroyCurrentEquippedItem();
                }
            }
            this.addExhaustion(0.3F);
        }
    }

    /** Uses the entity: its own reaction comes first, else the held item's use on a living one. */
    public boolean canInteractWith(Entity entity) {
        if (entity.interact(this)) {
            return true;
        }
        ItemStack stack = this.getCurrentEquippedItem();
        if (stack != null && entity instanceof LivingEntity && stack.interactWithEntity(this, (LivingEntity) entity)) {
            if (stack.count <= 0) {
                this.destroyCurrentEquippedItem();
            }
            return true;
        }
        return false;
    }

    /** Another spelling of canPlayerEdit. */
    public boolean canMove(BlockPos pos, Direction side, ItemStack stack) {
        return this.canPlayerEdit(pos, side, stack);
    }

    /** Another spelling of triggerAchievement: counts the statistic once. */
    public void setHarvested(Statistic stat) {
        this.triggerAchievement(stat);
    }

    /** Opens the screen of the block at the source; each side's player does it its way. */
    public void displayBlockContext(BlockSource source) {
    }

    /*
     * What the renderers read of a player: the skin parts it shows, the point its cape trails
     * toward, and the pose it is drawn in.
     */

    /**
     * The skin parts the player shows, as watched value 10 (bit 1 << ordinal of each), so its own
     * client and the others draw them; all of them until its owner's settings say otherwise.
     */
    @Override
    protected void entityInit() {
        super.entityInit();
        this.dataWatcher.addObject(10, (byte) 0x7F);
    }

    /** The point the cape hangs toward, this tick and last: it trails the player. */
    public double chasingX;
    public double chasingY;
    public double chasingZ;
    public double prevChasingX;
    public double prevChasingY;
    public double prevChasingZ;
    /** How far the body is drawn from the player's position. */
    public float offsetX;
    public float offsetY;
    public float offsetZ;

    public boolean isWearing(PlayerPart part) {
        return (this.dataWatcher.getWatchableObjectByte(10) & 1 << part.ordinal()) != 0;
    }

    /** Shows the parts whose bits (1 << ordinal) are set, as the owner's client settings send them. */
    public void setShownParts(int bits) {
        this.dataWatcher.updateObject(10, (byte) (bits & 0x7F));
    }

    public boolean isPartVisible(PlayerPart part) {
        return this.isWearing(part);
    }

    public boolean hasPlayerModel(PlayerPart part) {
        return this.isWearing(part);
    }

    public boolean isCapeEnabled(PlayerPart part) {
        return this.isWearing(part);
    }

    /**
     * Moves the cape's point half the way to the player each tick; a point more than ten blocks
     * away (a new or a teleported player) jumps to the player.
     */
    @Override
    public void onEntityUpdate() {
        super.onEntityUpdate();
        this.prevChasingX = this.chasingX;
        this.prevChasingY = this.chasingY;
        this.prevChasingZ = this.chasingZ;
        double dx = this.posX - this.chasingX;
        double dy = this.posY - this.chasingY;
        double dz = this.posZ - this.chasingZ;
        if (dx * dx + dy * dy + dz * dz > 100.0D) {
            this.prevChasingX = this.chasingX = this.posX;
            this.prevChasingY = this.chasingY = this.posY;
            this.prevChasingZ = this.chasingZ = this.posZ;
        } else {
            this.chasingX += dx * 0.5D;
            this.chasingY += dy * 0.5D;
            this.chasingZ += dz * 0.5D;
        }
    }

    /** Whether other players see this player as invisible. */
    public boolean isInvisibleToPlayer() {
        return this.isInvisible();
    }

    /**
     * Whether the player lies in a bed, as the player renderer reads it; nothing in the client puts
     * a player to bed, so never.
     */
    public boolean collidedVertically() {
        return false;
    }

    /** The yaw the body faces. */
    public float getDeathYaw() {
        return this.renderYawOffset;
    }

    /** Another spelling of displayGUI. */
    public void openGui(Inventory inventory) {
        this.displayGUI(inventory);
    }

    public ItemStack getFoodItem() {
        return this.getHeldItem();
    }

    /** The UUID a player of the profile's name has when the game is played offline. */
    public static UUID generateOfflineUuid(GameProfile profile) {
        return getOfflineUUID(profile.getName());
    }

    /** The player's own chest inventory, the same through every chest block of that kind. */
    private final ChestInventory chestInventory = new ChestInventory();

    /** The player's own chest inventory; the chest block opens it under this name. */
    public ChestInventory getHeldItemMainhand() {
        return this.chestInventory;
    }

    /** Opens the player's own chest inventory; the chest block calls it under this name. */
    public void setHeldItemMainhand(ChestInventory inventory) {
        this.displayGUI(inventory);
    }

    /** Another spelling of displayGui: opens the screen of what the player uses. */
    public void add(Interactable object) {
        this.displayGui(object);
    }

    /** A name set from outside (Freecam copies it onto its stand-in); getName reads the profile. */
    public String name;

    /** Sets the food level and saturation, as the server reports them. */
    public void setFoodStats(int foodLevel, float saturation) {
        this.foodLevel = foodLevel;
        this.foodSaturationLevel = saturation;
    }
}
