/*
 * Models a posable stand entity with five item slots and a six-part pose, kept in step with a data
 * watcher and with NBT. entityInit registers watcher slot 10 as a flag byte (bit 1 small, 2 no
 * gravity, 4 show arms, 8 no base plate) and slots 11–16 as the six rotations. Each rotation
 * setter writes both its field and its watcher slot, and updateFromDataWatcher copies changed
 * watcher values back into the fields. Player clicks go through applyPlayerInteraction to
 * swapWithPlayerItem, gated by disabledSlots bit masks, while attackEntityFrom picks by damage
 * type whether the stand burns, breaks, drops itself or only records a hit.
 */
package unnamed;

import java.util.List;

public class EntityArmorStand extends EntityLiving {

	private static final Rotations DEFAULT_HEAD_ROTATION = new Rotations(0f, 0f, 0f);
	private static final Rotations DEFAULT_BODY_ROTATION = new Rotations(0f, 0f, 0f);
	private static final Rotations DEFAULT_LEFT_ARM_ROTATION = new Rotations(-10f, 0f, -10f);
	private static final Rotations DEFAULT_RIGHT_ARM_ROTATION = new Rotations(-15f, 0f, 10f);
	private static final Rotations DEFAULT_LEFT_LEG_ROTATION = new Rotations(-1f, 0f, -1f);
	private static final Rotations DEFAULT_RIGHT_LEG_ROTATION = new Rotations(1f, 0f, 1f);
	/**
	 * Index 0 is the held item and 1–4 the armor slots; getCurrentArmor(n) reads n+1. Skulls,
	 * pumpkins and armorType 0 land in 4, which is also the highest hit band in
	 * applyPlayerInteraction.
	 */
	private final ItemStack[] equipment = new ItemStack[5];
	private boolean invisible;
	/**
	 * World time of the last accepted player hit; a second hit within 5 ticks breaks the stand.
	 */
	private long lastHitTime;
	/**
	 * Bits 0–4 block using a slot in applyPlayerInteraction, bits 8–12 block taking an item out of
	 * slot index, and bits 16–20 block putting an item into an empty slot index.
	 */
	private int disabledSlots;
	private Rotations headRotation = DEFAULT_HEAD_ROTATION;
	private Rotations bodyRotation = DEFAULT_BODY_ROTATION;
	private Rotations leftArmRotation = DEFAULT_LEFT_ARM_ROTATION;
	private Rotations rightArmRotation = DEFAULT_RIGHT_ARM_ROTATION;
	private Rotations leftLegRotation = DEFAULT_LEFT_LEG_ROTATION;
	private Rotations rightLegRotation = DEFAULT_RIGHT_LEG_ROTATION;

	public EntityArmorStand(World world) {
		super(world);
		this.setSilent(true);
		// noClip mirrors the no-gravity bit; readEntityFromNBT sets it again after loading the
		// flags, since that bit can change there.
		this.noClip = this.hasNoGravity();
		this.setSize(0.5f, 1.975f);
	}

	public EntityArmorStand(World world, double d, double d1, double d2) {
		this(world);
		this.setPosition(d, d1, d2);
	}

	@Override
	public boolean canBeCollidedWith() {
		// Stands without gravity are excluded from collision.
		return super.canBeCollidedWith() && !this.hasNoGravity();
	}

	@Override
	protected void entityInit() {
		super.entityInit();
		// The flag byte starts at 0, so small, no gravity, show arms and no base plate all start
		// off.
		this.dataWatcher.addObject(10, (byte) 0);
		this.dataWatcher.addObject(11, DEFAULT_HEAD_ROTATION);
		this.dataWatcher.addObject(12, DEFAULT_BODY_ROTATION);
		this.dataWatcher.addObject(13, DEFAULT_LEFT_ARM_ROTATION);
		this.dataWatcher.addObject(14, DEFAULT_RIGHT_ARM_ROTATION);
		this.dataWatcher.addObject(15, DEFAULT_LEFT_LEG_ROTATION);
		this.dataWatcher.addObject(16, DEFAULT_RIGHT_LEG_ROTATION);
	}

	@Override
	public ItemStack getHeldItem() {
		return this.equipment[0];
	}

	@Override
	public ItemStack getEquipmentInSlot(int n) {
		// n must be 0–4; any other value throws ArrayIndexOutOfBoundsException.
		return this.equipment[n];
	}

	@Override
	public ItemStack getCurrentArmor(int n) {
		return this.equipment[n + 1];
	}

	@Override
	public void setEquipment(int n, ItemStack itemStack) {
		this.equipment[n] = itemStack;
	}

	@Override
	public ItemStack[] getArmorItems() {
		// Returns the live array, so writes through it change the stand's equipment directly.
		return this.equipment;
	}

	@Override
	public boolean replaceItemInInventory(int index, ItemStack stack) {
		int slot;
		// Index 99 maps to slot 0 and 100–103 map to slots 1–4, e.g. 102 gives 102-100+1 = 3; 104
		// gives 5 and 98 gives -1, both rejected.
		if (index == 99) {
			slot = 0;
		} else {
			slot = index - 100 + 1;
			if (slot < 0 || slot >= this.equipment.length) {
				return false;
			}
		}
		// A null stack is always accepted and clears the slot; otherwise the item's armor position
		// must match the slot, except that slot 4 also takes any ItemBlock.
		if (stack != null && EntityLiving.getArmorPosition(stack) != slot && (slot != 4 || !(stack.getItem() instanceof ItemBlock))) {
			return false;
		}
		this.setEquipment(slot, stack);
		return true;
	}

	@Override
	public void writeEntityToNBT(NbtCompound nbt) {
		super.writeEntityToNBT(nbt);
		ListTag nbtTagList = new ListTag();
		// An empty compound is written for each null slot, so the list always has five entries and
		// readEntityFromNBT can restore slots by position.
		for (int i = 0; i < this.equipment.length; ++i) {
			NbtCompound itemTag = new NbtCompound();
			if (this.equipment[i] != null) {
				this.equipment[i].writeToNBT(itemTag);
			}
			nbtTagList.appendTag(itemTag);
		}
		nbt.setTag("Equipment", nbtTagList);
		// Written only when the name tag is always rendered and the custom name is null or empty,
		// so the stored value is then always true.
		if (this.getAlwaysRenderNameTag() && (this.getCustomNameTag() == null || this.getCustomNameTag().length() == 0)) {
			nbt.setBoolean("CustomNameVisible", this.getAlwaysRenderNameTag());
		}
		nbt.setBoolean("Invisible", this.isInvisible());
		// Stores bit 1 of the flag byte, which setSmall restores on load.
		nbt.setBoolean("Small", this.onUpdateRiding());
		nbt.setBoolean("ShowArms", this.shouldShowArms());
		nbt.setInteger("DisabledSlots", this.disabledSlots);
		nbt.setBoolean("NoGravity", this.hasNoGravity());
		nbt.setBoolean("NoBasePlate", this.hasNoBasePlate());
		nbt.setTag("Pose", this.writePose());
	}

	@Override
	public void readEntityFromNBT(NbtCompound nbt) {
		super.readEntityFromNBT(nbt);
		// Slot i is filled from the i-th compound of the list, so the write order decides which
		// slot each item returns to.
		if (nbt.hasKey("Equipment", 9)) {
			ListTag nbtTagList = nbt.getTagList("Equipment", 10);
			for (int i = 0; i < this.equipment.length; ++i) {
				this.equipment[i] = ItemStack.loadItemStackFromNBT(nbtTagList.getCompoundTagAt(i));
			}
		}
		this.setInvisible(nbt.getBoolean("Invisible"));
		this.setSmall(nbt.getBoolean("Small"));
		this.setShowArms(nbt.getBoolean("ShowArms"));
		this.disabledSlots = nbt.getInteger("DisabledSlots");
		this.setNoGravity(nbt.getBoolean("NoGravity"));
		this.setNoBasePlate(nbt.getBoolean("NoBasePlate"));
		// Must follow setNoGravity so noClip reflects the loaded flag.
		this.noClip = this.hasNoGravity();
		this.readPose(nbt.getCompoundTag("Pose"));
	}

	/**
	 * For each body part a non-empty list builds new Rotations and an empty or absent list
	 * restores the default; the setters also push the value to the watcher.
	 */
	private void readPose(NbtCompound nbt) {
		ListTag headList = nbt.getTagList("Head", 5);
		if (headList.tagCount() > 0) {
			this.setHeadRotation(new Rotations(headList));
		} else {
			this.setHeadRotation(DEFAULT_HEAD_ROTATION);
		}
		ListTag bodyList = nbt.getTagList("Body", 5);
		if (bodyList.tagCount() > 0) {
			this.setBodyRotation(new Rotations(bodyList));
		} else {
			this.setBodyRotation(DEFAULT_BODY_ROTATION);
		}
		ListTag leftArmList = nbt.getTagList("LeftArm", 5);
		if (leftArmList.tagCount() > 0) {
			this.setLeftArmRotation(new Rotations(leftArmList));
		} else {
			this.setLeftArmRotation(DEFAULT_LEFT_ARM_ROTATION);
		}
		ListTag rightArmList = nbt.getTagList("RightArm", 5);
		if (rightArmList.tagCount() > 0) {
			this.setRightArmRotation(new Rotations(rightArmList));
		} else {
			this.setRightArmRotation(DEFAULT_RIGHT_ARM_ROTATION);
		}
		ListTag leftLegList = nbt.getTagList("LeftLeg", 5);
		if (leftLegList.tagCount() > 0) {
			this.setLeftLegRotation(new Rotations(leftLegList));
		} else {
			this.setLeftLegRotation(DEFAULT_LEFT_LEG_ROTATION);
		}
		ListTag rightLegList = nbt.getTagList("RightLeg", 5);
		if (rightLegList.tagCount() > 0) {
			this.setRightLegRotation(new Rotations(rightLegList));
		} else {
			this.setRightLegRotation(DEFAULT_RIGHT_LEG_ROTATION);
		}
	}

	/**
	 * Parts equal to their defaults are left out, e.g. an unposed stand writes an empty Pose
	 * compound, which readPose turns back into all defaults.
	 */
	private NbtCompound writePose() {
		NbtCompound nbt = new NbtCompound();
		if (!DEFAULT_HEAD_ROTATION.equals(this.headRotation)) {
			nbt.setTag("Head", this.headRotation.toTagList());
		}
		if (!DEFAULT_BODY_ROTATION.equals(this.bodyRotation)) {
			nbt.setTag("Body", this.bodyRotation.toTagList());
		}
		if (!DEFAULT_LEFT_ARM_ROTATION.equals(this.leftArmRotation)) {
			nbt.setTag("LeftArm", this.leftArmRotation.toTagList());
		}
		if (!DEFAULT_RIGHT_ARM_ROTATION.equals(this.rightArmRotation)) {
			nbt.setTag("RightArm", this.rightArmRotation.toTagList());
		}
		if (!DEFAULT_LEFT_LEG_ROTATION.equals(this.leftLegRotation)) {
			nbt.setTag("LeftLeg", this.leftLegRotation.toTagList());
		}
		if (!DEFAULT_RIGHT_LEG_ROTATION.equals(this.rightLegRotation)) {
			nbt.setTag("RightLeg", this.rightLegRotation.toTagList());
		}
		return nbt;
	}

	@Override
	public boolean canTriggerWalking() {
		return false;
	}

	/**
	 * Empty body: touching entities cause no reaction here.
	 */
	@Override
	protected void onCollision(Entity entity) {
	}

	@Override
	protected void pushEntities() {
		// Only rideable minecarts within 0.2 blocks are made to collide with the stand; every
		// other overlapping entity is skipped.
		List list = this.world.getEntitiesWithinAABBExcludingEntity(this, this.getBoundingBox());
		if (list == null || list.isEmpty()) {
			return;
		}
		for (int i = 0; i < list.size(); ++i) {
			Entity entity = (Entity) list.get(i);
			if (!(entity instanceof EntityMinecart)
					|| ((EntityMinecart) entity).getMinecartType() != MinecartType.RIDEABLE
					|| this.getDistanceToEntity(entity) > 0.2) {
				continue;
			}
			entity.applyEntityCollision(this);
		}
	}

	@Override
	public boolean applyPlayerInteraction(Player player, Vec3 vec3) {
		// On the client or while sneaking the click is consumed with no change.
		if (this.world.isRemote || player.isSneaking()) {
			return true;
		}
		// Maps the held armor to a slot, e.g. armorType 3 gives 1 and 0 gives 4; any non-armor
		// item keeps 0, the hand.
		int armorSlot = 0;
		ItemStack itemInHand = player.getCurrentEquippedItem();
		boolean hasItem = itemInHand != null;
		if (hasItem && itemInHand.getItem() instanceof WearableArmor) {
			WearableArmor itemArmor = (WearableArmor) itemInHand.getItem();
			if (itemArmor.armorType == 3) {
				armorSlot = 1;
			} else if (itemArmor.armorType == 2) {
				armorSlot = 2;
			} else if (itemArmor.armorType == 1) {
				armorSlot = 3;
			} else if (itemArmor.armorType == 0) {
				armorSlot = 4;
			}
		}
		if (hasItem && (itemInHand.getItem() == Items.SKULL || itemInHand.getItem() == Item.fromItem(Blocks.PUMPKIN))) {
			armorSlot = 4;
		}
		double bootsHeight = 0.1;
		double chestHeight = 0.9;
		double legsHeight = 0.4;
		double headHeight = 1.6;
		int targetSlot = 0;
		// Bands are tested in order and only match occupied slots. On a small stand y is doubled
		// first: vec3.y 0.6 gives 1.2, missing [0.1,0.9) but hitting [1.2,1.9), so slot 3; if
		// nothing matches the target stays 0.
		boolean small = this.onUpdateRiding();
		double hitY = small ? vec3.y * 2.0 : vec3.y;
		if (hitY >= 0.1 && hitY < 0.1 + (small ? 0.8 : 0.45) && this.equipment[1] != null) {
			targetSlot = 1;
		} else if (hitY >= 0.9 + (small ? 0.3 : 0.0) && hitY < 0.9 + (small ? 1.0 : 0.7) && this.equipment[3] != null) {
			targetSlot = 3;
		} else if (hitY >= 0.4 && hitY < 0.4 + (small ? 1.0 : 0.8) && this.equipment[2] != null) {
			targetSlot = 2;
		} else if (hitY >= 1.6 && this.equipment[4] != null) {
			targetSlot = 4;
		}
		// Captured before any disabled-slot redirect, so a redirected target still uses the
		// occupancy of the slot that was hit.
		boolean targetOccupied = this.equipment[targetSlot] != null;
		// If either slot is disabled: a disabled armorSlot falls back to the hand unless bit 0 is
		// also set; otherwise the target becomes armorSlot. E.g. disabledSlots 2 with the boots
		// band hit and an empty hand sends the target to 0.
		if ((this.disabledSlots & 1 << targetSlot) != 0 || (this.disabledSlots & 1 << armorSlot) != 0) {
			if ((this.disabledSlots & 1 << armorSlot) != 0) {
				if ((this.disabledSlots & 1) != 0) {
					return true;
				}
				targetSlot = 0;
			} else {
				targetSlot = armorSlot;
			}
		}
		// Putting a non-armor item in the hand needs shown arms.
		if (hasItem && armorSlot == 0 && !this.shouldShowArms()) {
			return true;
		}
		// A held item always goes to armorSlot regardless of where the stand was hit; an empty
		// hand only takes from an occupied target.
		if (hasItem) {
			this.swapWithPlayerItem(player, armorSlot);
		} else if (targetOccupied) {
			this.swapWithPlayerItem(player, targetSlot);
		}
		return true;
	}

	private void swapWithPlayerItem(Player player, int index) {
		ItemStack currentStack = this.equipment[index];
		// For index 2, bit 10 blocks taking out and bit 18 blocks putting in.
		if (currentStack != null && (this.disabledSlots & 1 << index + 8) != 0) {
			return;
		}
		if (currentStack == null && (this.disabledSlots & 1 << index + 16) != 0) {
			return;
		}
		int heldSlot = player.inventory.selectedSlot;
		ItemStack heldStack = player.inventory.getStackInSlot(heldSlot);
		// The normal path runs when not in creative, when the slot holds a non-air item, or when
		// the hand is empty. A single or empty held stack swaps both ways, a larger stack into an
		// empty slot places one item and decrements the hand, and a larger stack into an occupied
		// slot does nothing. The creative path gives the stand a one-item copy and leaves the hand
		// untouched.
		if (!player.capabilities.isCreativeMode || currentStack != null && currentStack.getItem() != Item.fromItem(Blocks.AIR) || heldStack == null) {
			if (heldStack == null || heldStack.count <= 1) {
				this.setEquipment(index, heldStack);
				player.inventory.setInventorySlotContents(heldSlot, currentStack);
			} else if (currentStack == null) {
				ItemStack singleStack = heldStack.copy();
				singleStack.count = 1;
				this.setEquipment(index, singleStack);
				--heldStack.count;
			}
			return;
		}
		ItemStack singleStack = heldStack.copy();
		singleStack.count = 1;
		this.setEquipment(index, singleStack);
	}

	@Override
	public boolean attackEntityFrom(DamageSource damageSource, float f) {
		// Every path returns false; the effects happen through drops, fire, health and setDead.
		// Invisible stands ignore all damage.
		if (this.world.isRemote || this.invisible) {
			return false;
		}
		// Removed without drops.
		if (DamageSource.OUT_OF_WORLD.equals(damageSource)) {
			this.setDead();
			return false;
		}
		if (this.isImmune(damageSource)) {
			return false;
		}
		// Explosions drop the equipment but not the stand item.
		if (damageSource.isExplosion()) {
			this.dropEquipment();
			this.setDead();
			return false;
		}
		if (DamageSource.FIRE.equals(damageSource)) {
			// The first fire hit only ignites for 5; later fire hits while burning cost 0.15
			// health.
			if (!this.isBurning()) {
				this.setFire(5);
			} else {
				this.damageArmorStand(0.15f);
			}
			return false;
		}
		if (DamageSource.ON_FIRE.equals(damageSource) && this.getHealth() > 0.5f) {
			this.damageArmorStand(4.0f);
			return false;
		}
		// Past the fire checks, only "player" and "arrow" damage types go on.
		boolean isArrow = "arrow".equals(damageSource.getDamageType());
		if (!("player".equals(damageSource.getDamageType()) || isArrow)) {
			return false;
		}
		// The arrow entity is removed.
		if (damageSource.getSourceOfDamage() instanceof ArrowEntity) {
			damageSource.getSourceOfDamage().setDead();
		}
		// Players without edit rights cannot break the stand.
		if (damageSource.getEntity() instanceof Player && !((Player) damageSource.getEntity()).capabilities.allowEdit) {
			return false;
		}
		// Magic damage breaks it with particles but drops nothing.
		if (damageSource.isMagic()) {
			this.spawnParticles();
			this.setDead();
			return false;
		}
		long worldTime = this.world.getTotalWorldTime();
		// Arrows always break it. A player hit at time 100 records 100; another at 104 (4, not
		// over 5) breaks it, while one at 106 only records 106.
		if (worldTime - this.lastHitTime > 5L && !isArrow) {
			this.lastHitTime = worldTime;
		} else {
			this.dropAsItem();
			this.spawnParticles();
			this.setDead();
		}
		return false;
	}

	private void spawnParticles() {
		// Particles spawn only on the server world: 10 of them at two thirds of the height, spread
		// a quarter of the size.
		if (this.world instanceof WorldServer) {
			((WorldServer) this.world).spawnParticle(ParticleType.BLOCK_DUST, this.posX, this.posY + this.height / 1.5, this.posZ, 10, this.width / 4.0f, this.height / 4.0f, this.width / 4.0f, 0.05, Block.getStateId(Blocks.defaultBlock.getDefaultStateOrNull()));
		}
	}

	private void damageArmorStand(float amount) {
		float newHealth = this.getHealth() - amount;
		// E.g. health 4.5 minus 4.0 leaves 0.5, which counts as destroyed.
		if (newHealth <= 0.5f) {
			this.dropEquipment();
			this.setDead();
		} else {
			this.setHealth(newHealth);
		}
	}

	private void dropAsItem() {
		Block.spawnAsEntity(this.world, new BlockPos(this), new ItemStack(Items.ARMOR_STAND));
		this.dropEquipment();
	}

	private void dropEquipment() {
		for (int i = 0; i < this.equipment.length; ++i) {
			// Null or empty stacks are skipped; the rest spawn one block above the stand, and the
			// slot is cleared so they cannot drop twice.
			if (this.equipment[i] == null || this.equipment[i].count <= 0) {
				continue;
			}
			if (this.equipment[i] != null) {
				Block.spawnAsEntity(this.world, new BlockPos(this).up(), this.equipment[i]);
			}
			this.equipment[i] = null;
		}
	}

	@Override
	protected float updateRenderYaw(float f, float f1) {
		// Pins render yaw to the entity yaw and reports no turn.
		this.prevRenderYawOffset = this.prevRotationYaw;
		this.renderYawOffset = this.rotationYaw;
		return 0.0f;
	}

	@Override
	public float getEyeHeight() {
		// A normal stand of height 1.975 has eye height 1.7775; a small one uses half its height.
		return this.isChild() ? this.height * 0.5f : this.height * 0.9f;
	}

	@Override
	public void moveEntityWithHeading(float f, float f1) {
		// No-gravity stands do not move from heading input.
		if (!this.hasNoGravity()) {
			super.moveEntityWithHeading(f, f1);
		}
	}

	@Override
	public void updateFromDataWatcher() {
		super.updateFromDataWatcher();
		Rotations rotations = this.dataWatcher.getWatchableObjectRotations(11);
		if (!this.headRotation.equals(rotations)) {
			this.setHeadRotation(rotations);
		}
		rotations = this.dataWatcher.getWatchableObjectRotations(12);
		if (!this.bodyRotation.equals(rotations)) {
			this.setBodyRotation(rotations);
		}
		rotations = this.dataWatcher.getWatchableObjectRotations(13);
		if (!this.leftArmRotation.equals(rotations)) {
			this.setLeftArmRotation(rotations);
		}
		rotations = this.dataWatcher.getWatchableObjectRotations(14);
		if (!this.rightArmRotation.equals(rotations)) {
			this.setRightArmRotation(rotations);
		}
		rotations = this.dataWatcher.getWatchableObjectRotations(15);
		if (!this.leftLegRotation.equals(rotations)) {
			this.setLeftLegRotation(rotations);
		}
		rotations = this.dataWatcher.getWatchableObjectRotations(16);
		if (!this.rightLegRotation.equals(rotations)) {
			this.setRightLegRotation(rotations);
		}
	}

	@Override
	protected void updateInvisibility() {
		// Reapplies the stored flag through setInvisible.
		this.setInvisible(this.invisible);
	}

	@Override
	public void setInvisible(boolean invisible) {
		// The field is what attackEntityFrom checks.
		this.invisible = invisible;
		super.setInvisible(invisible);
	}

	@Override
	public boolean isChild() {
		// Returns the small bit, which also sets getEyeHeight.
		return this.onUpdateRiding();
	}

	@Override
	public void onKillCommand() {
		// Dies with no drops.
		this.setDead();
	}

	@Override
	public boolean canBePushed() {
		// Only invisible stands can be pushed.
		return this.isInvisible();
	}

	private void setSmall(boolean value) {
		byte flags = this.dataWatcher.getWatchableObjectByte(10);
		// Read-modify-write keeps the other flags; clearing flags 0b0111 gives 0b0110.
		flags = value ? (byte) (flags | 1) : (byte) (flags & 0xFFFFFFFE);
		this.dataWatcher.updateObject(10, flags);
	}

	public boolean onUpdateRiding() {
		return (this.dataWatcher.getWatchableObjectByte(10) & 1) != 0;
	}

	private void setNoGravity(boolean value) {
		byte flags = this.dataWatcher.getWatchableObjectByte(10);
		// Same pattern for bit 2.
		flags = value ? (byte) (flags | 2) : (byte) (flags & 0xFFFFFFFD);
		this.dataWatcher.updateObject(10, flags);
	}

	public boolean hasNoGravity() {
		return (this.dataWatcher.getWatchableObjectByte(10) & 2) != 0;
	}

	private void setShowArms(boolean value) {
		byte flags = this.dataWatcher.getWatchableObjectByte(10);
		// Same pattern for bit 4.
		flags = value ? (byte) (flags | 4) : (byte) (flags & 0xFFFFFFFB);
		this.dataWatcher.updateObject(10, flags);
	}

	public boolean shouldShowArms() {
		return (this.dataWatcher.getWatchableObjectByte(10) & 4) != 0;
	}

	private void setNoBasePlate(boolean value) {
		byte flags = this.dataWatcher.getWatchableObjectByte(10);
		// Same pattern for bit 8.
		flags = value ? (byte) (flags | 8) : (byte) (flags & 0xFFFFFFF7);
		this.dataWatcher.updateObject(10, flags);
	}

	public boolean hasNoBasePlate() {
		return (this.dataWatcher.getWatchableObjectByte(10) & 8) != 0;
	}

	public void setHeadRotation(Rotations rotations) {
		// Field and watcher are both set so writePose and the watched value agree.
		this.headRotation = rotations;
		this.dataWatcher.updateObject(11, rotations);
	}

	public void setBodyRotation(Rotations rotations) {
		this.bodyRotation = rotations;
		this.dataWatcher.updateObject(12, rotations);
	}

	public void setLeftArmRotation(Rotations rotations) {
		this.leftArmRotation = rotations;
		this.dataWatcher.updateObject(13, rotations);
	}

	public void setRightArmRotation(Rotations rotations) {
		this.rightArmRotation = rotations;
		this.dataWatcher.updateObject(14, rotations);
	}

	public void setLeftLegRotation(Rotations rotations) {
		this.leftLegRotation = rotations;
		this.dataWatcher.updateObject(15, rotations);
	}

	public void setRightLegRotation(Rotations rotations) {
		this.rightLegRotation = rotations;
		this.dataWatcher.updateObject(16, rotations);
	}

	public Rotations getHeadRotation() {
		return this.headRotation;
	}

	public Rotations getBodyRotation() {
		return this.bodyRotation;
	}

	public Rotations getLeftArmRotation() {
		return this.leftArmRotation;
	}

	public Rotations getRightArmRotation() {
		return this.rightArmRotation;
	}

	public Rotations getLeftLegRotation() {
		return this.leftLegRotation;
	}

	public Rotations getRightLegRotation() {
		return this.rightLegRotation;
	}
}
