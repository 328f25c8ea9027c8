/*
 * Horse entity that keeps its type, variant, armor code, owner and packed status bits in data
 * watcher slots, so the values reach clients. Its inventory holds a saddle in slot 0 and armor in
 * slot 1, plus chest slots for chested types 1 and 2. Player interaction feeds, angers, equips or
 * mounts the horse, and per-tick updates run the eat, rear and angry animation counters. A saddled
 * rider's input drives movement and charged jumps. The texture key is rebuilt lazily after type,
 * variant or armor change, and NBT save/load, breeding and first spawn set the stats and variants.
 */
package unnamed;

import com.google.common.base.Predicate;

import java.util.List;

public class Horse
		extends Animal
		implements InventoryListener {
	/**
	 * Filter passed to the world's entity search in findNearestMate; created once in the first
	 * static block.
	 */
	private static final Predicate mateSelector;
	/**
	 * Jump strength attribute with default 0.7 and bounds 0.0 to 2.0; registered per entity in
	 * applyEntityAttributes and multiplied by jumpPower to give the jump's vertical motion.
	 */
	private static final Attribute jumpStrengthAttr;
	/**
	 * Indexed by armor code 0..3; entry 0 is null, so an unarmored horse gets no armor layer.
	 */
	private static final String[] armorTextures;
	/**
	 * Parallel to armorTextures; the entry for the armor code is appended to the texture key.
	 */
	private static final String[] armorMarkingNames;
	/**
	 * Indexed by getArmorType in getArmorColor, so it must have one entry per armor code 0..3.
	 */
	private static final int[] armorColors;
	/**
	 * Seven body layers indexed by the low byte of the variant; spawning and breeding draw
	 * nextInt(7) to stay inside this range.
	 */
	private static final String[] bodyTextures;
	/**
	 * Parallel to bodyTextures; appended to the texture key for the same index.
	 */
	private static final String[] bodyTextureCodes;
	/**
	 * Five marking layers indexed by the second byte of the variant; entry 0 is null, meaning no
	 * marking layer.
	 */
	private static final String[] markingTextures;
	/**
	 * Parallel to markingTextures; appended to the texture key for the same index.
	 */
	private static final String[] markingTextureCodes;
	/**
	 * Server-side count of ticks spent eating; once it passes 50 it resets and the eating flag is
	 * cleared.
	 */
	private int eatingTicks;
	/**
	 * Zero when idle; startRearing sets it to 1 and updateLiving counts it up, clearing flag bit
	 * 128 once it passes 30.
	 */
	private int rearingTicks;
	/**
	 * Same scheme for the rearing flag (bit 64) with a limit of 20, advanced only on the server.
	 */
	private int standingTicks;
	/**
	 * Zero when idle; a 1-in-200 roll per living update sets it to 1, and updateLiving resets it
	 * after it passes 8.
	 */
	public int snortTicks;
	/**
	 * While above zero, updateLiving advances it each tick and drops it back to 0 after it passes
	 * 300.
	 */
	public int tailTicks;
	/**
	 * True from the tick a ridden jump launches until the horse is next on the ground; blocks a
	 * second launch in mid-air.
	 */
	protected boolean jumping;
	/**
	 * Slot 0 saddle, slot 1 armor, slots 2..16 chest when sized 17; replaced by initHorseChest
	 * whenever the size may change, with this horse as its listener.
	 */
	private AnimalInventory horseChest;
	/**
	 * Plain field, not in the data watcher, so it is not synced; saved under "HasReproduced".
	 */
	private boolean hasReproduced2;
	/**
	 * Kept within 0..getMaxTemper by increaseTemper; setTemper and NBT loading store the value
	 * unclamped.
	 */
	protected int temper;
	/**
	 * Zero means no jump is pending; otherwise 0.4..1.0 from setJumpPower, used up on the next
	 * grounded ridden movement tick.
	 */
	protected float jumpPower;
	/**
	 * Set when a non-negative jump charge arrives; cleared in updateLiving whenever the horse is
	 * not rearing. While false, a grounded rearing horse ignores rider input.
	 */
	private boolean jumpPowerSet;
	/**
	 * Each animation value has a previous-tick copy so the renderer can interpolate between ticks;
	 * all stay within 0..1.
	 */
	private float eatAnimation;
	private float prevEatAnimation;
	private float rearAnimation;
	private float prevRearAnimation;
	private float angryAnimation;
	private float prevAngryAnimation;
	private int gallopCount;
	/**
	 * Null means stale; getTexturePath and getTextureLayers rebuild it on demand.
	 */
	private String texturePath;
	/**
	 * Body, marking and armor layers; the same array is refilled and handed out on every rebuild.
	 */
	private String[] textureLayers;
	/**
	 * False when the variant or armor code indexes past a texture table during the last rebuild.
	 */
	private boolean textureValid;

	static {
		mateSelector = new HorsePredicate();
		// The 0.7 default applies until onInitialSpawn or createChild sets a base value.
		jumpStrengthAttr =
				new AliasedAttribute(null, "horse.jumpStrength", 0.7, 0.0, 2.0)
						.setName("Jump Strength").setTrackable(true);
	}

	/**
	 * Builds the 1.4 by 1.6 hitbox, registers AI goals with their priority numbers, and ends by
	 * creating the inventory.
	 */
	public Horse(World world) {
		super(world);
		this.textureLayers = new String[3];
		this.textureValid = false;
		this.setSize(1.4f, 1.6f);
		this.fireImmune = false;
		// Clearing the chested flag first makes initHorseChest create the 2-slot inventory.
		this.setChested(false);
		((GroundPathNavigator) this.getNavigator()).setCanOpenDoors(true);
		this.tasks.addGoal(0, new FloatGoal(this));
		this.tasks.addGoal(1, new PanicGoal(this, 1.2));
		this.tasks.addGoal(1, new HorseRunAroundGoal(this, 1.2));
		this.tasks.addGoal(2, new SeekTargetGoal(this, 1.0));
		this.tasks.addGoal(4, new MateTask(this, 1.0));
		this.tasks.addGoal(6, new WanderGoal(this, 0.7));
		this.tasks.addGoal(7, new NearestTargetTask(this, Player.class, 6.0f));
		this.tasks.addGoal(8, new EntityAIOrbitParticles(this));
		this.initHorseChest();
	}

	@Override
	protected void entityInit() {
		super.entityInit();
		// Slot 16 holds the packed flag bits, 19 the type as a byte, 20 the variant, 21 the owner
		// string and 22 the armor code.
		this.dataWatcher.addObject(16, 0);
		this.dataWatcher.addObject(19, Byte.valueOf((byte) 0));
		this.dataWatcher.addObject(20, 0);
		this.dataWatcher.addObject(21, String.valueOf(""));
		this.dataWatcher.addObject(22, 0);
	}

	/**
	 * Stored as a byte, so only values in -128..127 survive; clears the texture key so the next
	 * lookup rebuilds it. It does not resize the inventory.
	 */
	public void setType(final int type) {
		this.dataWatcher.updateObject(19, Byte.valueOf((byte) type));
		this.resetTexturePath();
	}

	public int getType() {
		return this.dataWatcher.getWatchableObjectByte(19);
	}

	/**
	 * The low byte selects the body texture and the second byte the marking, as read by
	 * updateTexturePath.
	 */
	public void setVariant(final int variant) {
		this.dataWatcher.updateObject(20, variant);
		this.resetTexturePath();
	}

	public int getVariant() {
		return this.dataWatcher.getWatchableObjectInt(20);
	}

	/**
	 * A custom name wins; otherwise the translation key is picked by type, and any type outside
	 * 1..4 falls through to the default horse name.
	 */
	@Override
	public String getName() {
		if (this.hasCustomName()) {
			return this.getCustomNameTag();
		}
		switch (this.getType()) {
			default: {
				return Translator.translate("entity.horse.name");
			}
			case 2: {
				return Translator.translate("entity.mule.name");
			}
			case 1: {
				return Translator.translate("entity.donkey.name");
			}
			case 3: {
				return Translator.translate("entity.zombiehorse.name");
			}
			case 4: {
				return Translator.translate("entity.skeletonhorse.name");
			}
		}
	}

	// Status flags are packed into data watcher slot 16.
	private boolean getFlag(final int flag) {
		// Tests one bit mask. Bits used here: 2 tame, 4 saddled, 8 chested, 16 bred, 32 eating, 64
		// rearing, 128 angry animation.
		if ((this.dataWatcher.getWatchableObjectInt(16) & flag) != 0x0) {
			return true;
		}
		return false;
	}

	/**
	 * Read-modify-write of the packed int. Example: current 6 (tame and saddled) with setFlag(4,
	 * false) gives 6 & ~4 = 2.
	 */
	private void setFlag(final int flag, final boolean value) {
		final int current = this.dataWatcher.getWatchableObjectInt(16);
		if (value) {
			this.dataWatcher.updateObject(16, current | flag);
		} else {
			this.dataWatcher.updateObject(16, current & ~flag);
		}
	}

	public boolean isAdult() {
		return !this.isChild();
	}

	public boolean isTame() {
		return this.getFlag(2);
	}

	public boolean isHorseAdult() {
		return this.isAdult();
	}

	/**
	 * Holds the UUID string written by tameWithName or NBT loading; empty by default.
	 */
	public String getOwnerName() {
		return this.dataWatcher.getWatchableObjectString(21);
	}

	public void setOwnerName(final String name) {
		this.dataWatcher.updateObject(21, name);
	}

	/**
	 * Children have negative age. Age -24000 gives 0.5 + 0 * 0.5 = 0.5; age -12000 gives 0.5 + 0.5
	 * * 0.5 = 0.75; age -1 gives about 1.0. Ages below -24000 drop under 0.5, for example -36000
	 * gives 0.25.
	 */
	public float getSizeScale() {
		final int age = this.getGrowingAge();
		return (age >= 0) ? 1.0f : (0.5f + ((-24000 - age) / -24000.0f) * 0.5f);
	}

	/**
	 * True applies the age-based scale from getSizeScale; false applies full size.
	 */
	@Override
	public void setScale(final boolean large) {
		if (large) {
			this.applySize(this.getSizeScale());
		} else {
			this.applySize(1.0f);
		}
	}

	public boolean isJumping() {
		return this.jumping;
	}

	public void setTame(final boolean taming) {
		this.setFlag(2, taming);
	}

	public void setJumping(final boolean jumping) {
		this.jumping = jumping;
	}

	/**
	 * Undead types 3 and 4 can never be steered, whatever the parent class allows.
	 */
	@Override
	public boolean canBeSteered() {
		return !this.isUndead() && super.canBeSteered();
	}

	/**
	 * Only falls longer than 6 blocks interrupt eating; no damage is handled here.
	 */
	@Override
	protected void onFall(final float distance) {
		if (distance > 6.0f && this.isEating()) {
			this.setEating(false);
		}
	}

	public boolean isChested() {
		return this.getFlag(8);
	}

	public int getArmorType() {
		return this.dataWatcher.getWatchableObjectInt(22);
	}

	/**
	 * Null or a non-armor item gives 0; iron, gold and diamond give 1, 2 and 3, the indexes into
	 * the armor tables.
	 */
	private int getArmorTypeOf(final ItemStack itemStack) {
		if (itemStack == null) {
			return 0;
		}
		final Item item = itemStack.getItem();
		return (item == Items.IRON_HORSE_ARMOR) ? 1
				: ((item == Items.GOLDEN_HORSE_ARMOR) ? 2
				: ((item == Items.DIAMOND_HORSE_ARMOR) ? 3 : 0));
	}

	public boolean isEating() {
		return this.getFlag(32);
	}

	public boolean isRearing() {
		return this.getFlag(64);
	}

	public boolean isBred() {
		return this.getFlag(16);
	}

	public boolean hasReproduced() {
		return this.hasReproduced2;
	}

	/**
	 * Stores the armor code for the stack and clears the cached texture key.
	 */
	public void setArmorType(final ItemStack itemStack) {
		this.dataWatcher.updateObject(22, this.getArmorTypeOf(itemStack));
		this.resetTexturePath();
	}

	public void setBred(final boolean flag) {
		this.setFlag(16, flag);
	}

	public void setChested(final boolean flag) {
		this.setFlag(8, flag);
	}

	public void setHasReproduced(final boolean flag) {
		this.hasReproduced2 = flag;
	}

	public void setHorseSaddled(final boolean flag) {
		this.setFlag(4, flag);
	}

	public int getTemper() {
		return this.temper;
	}

	public void setTemper(final int temper) {
		this.temper = temper;
	}

	/**
	 * Clamps the sum to 0..getMaxTemper. Example: temper 98 plus 5 gives 103, stored as 100;
	 * negative amounts bottom out at 0.
	 */
	public int increaseTemper(final int amount) {
		final int clamped = MathHelper.clamp(this.getTemper() + amount, 0, this.getMaxTemper());
		this.setTemper(clamped);
		return clamped;
	}

	/**
	 * Damage from the current rider is refused; because of short-circuiting, super is not called
	 * in that case.
	 */
	@Override
	public boolean attackEntityFrom(final DamageSource source, final float value) {
		final Entity attacker = source.getEntity();
		return ((this.passenger == null) || !this.passenger.equals(attacker)) && super.attackEntityFrom(source, value);
	}

	/**
	 * Indexes armorColors by the synced armor code 0..3.
	 */
	@Override
	public int getArmorColor() {
		return Horse.armorColors[this.getArmorType()];
	}

	@Override
	public boolean hasNoPassenger() {
		return this.passenger == null;
	}

	/**
	 * Looks up the biome at the horse's column and always returns true, so canWalkOnLiquid reduces
	 * to the parent's answer.
	 */
	public boolean updateSpawnRegion() {
		final int x = MathHelper.floor(this.posX);
		final int z = MathHelper.floor(this.posZ);
		this.world.getBiome(new BlockPos(x, 0, z));
		return true;
	}

	/**
	 * Server side only: if chested, drops one chest block item and clears the chested flag without
	 * rebuilding the inventory.
	 */
	public void playSaddleSound() {
		if (!this.world.isRemote && this.isChested()) {
			this.dropItem(Item.getItemFromBlock(Blocks.chest), 1);
			this.setChested(false);
		}
	}

	/**
	 * Sets the angry-animation bit through startRearing, then plays the eating sound at a pitch of
	 * 1.0 plus or minus up to 0.2 from two random floats.
	 */
	private void playEatingSound() {
		this.startRearing();
		if (!this.isSilent()) {
			this.world.playSoundAtEntity(this, "eating", 1.0f, 1.0f + (this.random.nextFloat() - this.random.nextFloat()) * 0.2f);
		}
	}

	/**
	 * Damage is ceil((distance * 0.5 - 3) * div). With div 1, a 6-block fall gives 0 (no damage),
	 * 7 gives 1, and 10 gives 2, dealt to the horse and then to any rider. The landing sound plays
	 * for any fall over 1 block.
	 */
	@Override
	public void fall(final float distance, final float div) {
		if (distance > 1.0f) {
			this.playSound("mob.horse.land", 0.4f, 1.0f);
		}
		int attackValue = MathHelper.ceil((distance * 0.5f - 3.0f) * div);
		if (attackValue > 0) {
			this.attackEntityFrom(DamageSource.fall, attackValue);
			if (this.passenger != null) {
				this.passenger.attackEntityFrom(DamageSource.fall, attackValue);
			}
			final BlockPos blockPos = new BlockPos(this.posX, this.posY - 0.2 - this.prevRotationYaw, this.posZ);
			final Block block = this.world.getBlockState(blockPos).getBlock();
			// Plays the block's step sound at half volume and 0.75 pitch, but only when the
			// looked-up block is not air and the horse is not silent.
			if (block.getMaterial() != Material.air && !this.isSilent()) {
				final SoundType soundType = block.soundType;
				this.world.playSoundAtEntity(this, soundType.getStepSound(), soundType.getVolume() * 0.5f, soundType.getPitch() * 0.75f);
			}
		}
	}

	/**
	 * 17 slots (saddle, armor and 15 chest slots) only for chested types 1 and 2; 2 otherwise.
	 */
	private int getInventorySize() {
		final int type = this.getType();
		return (this.isChested() && (type == 1 || type == 2)) ? 17 : 2;
	}

	/**
	 * Replaces the inventory with one sized by getInventorySize. Overlapping slots are copied with
	 * copy(), so old and new never share stacks; shrinking from 17 to 2 keeps only slots 0 and 1.
	 * The listener is attached after copying, so the copy fires no change events, and
	 * updateHorseSlots then syncs the flags once.
	 */
	private void initHorseChest() {
		final AnimalInventory oldChest = this.horseChest;
		this.horseChest = new AnimalInventory("HorseChest", this.getInventorySize());
		this.horseChest.setCustomName(this.getName());
		if (oldChest != null) {
			oldChest.removeListener(this);
			for (int min = Math.min(oldChest.getSizeInventory(), this.horseChest.getSizeInventory()), i = 0; i < min; ++i) {
				final ItemStack itemStack = oldChest.getStackInSlot(i);
				if (itemStack != null) {
					this.horseChest.setInventorySlotContents(i, itemStack.copy());
				}
			}
		}
		this.horseChest.addListener(this);
		this.updateHorseSlots();
	}

	/**
	 * Server side only: any item in slot 0 sets the saddled flag, and only type 0 takes its armor
	 * code from slot 1.
	 */
	private void updateHorseSlots() {
		if (!this.world.isRemote) {
			this.setHorseSaddled(this.horseChest.getStackInSlot(0) != null);
			if (this.isHorseType()) {
				this.setArmorType(this.horseChest.getStackInSlot(1));
			}
		}
	}

	/**
	 * Saves the armor code and saddle state before refreshing so changes can be detected. Sounds
	 * are skipped during the first 20 ticks, so loading an equipped horse stays quiet. Any armor
	 * change plays the armor sound, but only adding a saddle plays the leather sound.
	 */
	@Override
	public void onInventoryChanged(final BasicInventory inventory) {
		final int n = this.getArmorType();
		final boolean isHorseSaddled = this.isHorseSaddled();
		this.updateHorseSlots();
		if (this.ticksExisted > 20) {
			if (n == 0 && n != this.getArmorType()) {
				this.playSound("mob.horse.armor", 0.5f, 1.0f);
			} else if (n != this.getArmorType()) {
				this.playSound("mob.horse.armor", 0.5f, 1.0f);
			}
			if (!isHorseSaddled && this.isHorseSaddled()) {
				this.playSound("mob.horse.leather", 0.5f, 1.0f);
			}
		}
	}

	@Override
	public boolean canWalkOnLiquid() {
		return this.updateSpawnRegion() && super.canWalkOnLiquid();
	}

	/**
	 * Keeps the closest entity by squared distance among those the selector accepts inside a cube
	 * of the given range around the entity; returns null when none match.
	 */
	protected Horse findNearestMate(final Entity entity, final double range) {
		double oldDist = Double.MAX_VALUE;
		Entity match = null;
		for (Entity other : (List<Entity>) this.world.getEntitiesWithinAABBExcludingEntity(entity, entity.getEntityBoundingBox().expand(range, range, range), Horse.mateSelector)) {
			final double newDist = other.getDistanceSq(entity.posX, entity.posY, entity.posZ);
			if (newDist < oldDist) {
				match = other;
				oldDist = newDist;
			}
		}
		return (Horse) match;
	}

	/**
	 * Returns the current attribute value, modifiers included, not the base value.
	 */
	public double getJumpStrength() {
		return this.getAttributeInstance(Horse.jumpStrengthAttr).getAttributeValue();
	}

	/**
	 * Also starts the angry animation as a side effect. Type 3 and type 4 have their own sounds,
	 * types 1 and 2 share one, and every other type uses the horse sound.
	 */
	@Override
	protected String getDeathSound() {
		this.startRearing();
		final int type = this.getType();
		return (type == 3) ? "mob.horse.zombie.death" : ((type == 4) ? "mob.horse.skeleton.death" : ((type == 1 || type == 2) ? "mob.horse.donkey.death" : "mob.horse.death"));
	}

	/**
	 * Type 4 drops bones; type 3 drops rotten flesh 3 times in 4 and nothing otherwise; all other
	 * types drop leather. The random roll happens for every type.
	 */
	@Override
	protected Item getLootTable() {
		final boolean shouldDrop = this.random.nextInt(4) == 0;
		final int type = this.getType();
		return (type == 4) ? Items.bone : ((type == 3) ? (shouldDrop ? null : Items.rottenFlesh) : Items.leather);
	}

	/**
	 * Besides the sound choice, starts the angry animation and, 1 time in 3, a rear.
	 */
	@Override
	protected String getHurtSound() {
		this.startRearing();
		if (this.random.nextInt(3) == 0) {
			this.startStanding();
		}
		final int type = this.getType();
		return (type == 3) ? "mob.horse.zombie.hit" : ((type == 4) ? "mob.horse.skeleton.hit" : ((type == 1 || type == 2) ? "mob.horse.donkey.hit" : "mob.horse.hit"));
	}

	public boolean isHorseSaddled() {
		return this.getFlag(4);
	}

	/**
	 * Rears 1 time in 10, but only when isAngry is false, so a ridden saddled, eating or rearing
	 * horse does not start another rear here.
	 */
	@Override
	protected String getAmbientSound() {
		this.startRearing();
		if (this.random.nextInt(10) == 0 && !this.isAngry()) {
			this.startStanding();
		}
		final int type = this.getType();
		return (type == 3) ? "mob.horse.zombie.idle" : ((type == 4) ? "mob.horse.skeleton.idle" : ((type == 1 || type == 2) ? "mob.horse.donkey.idle" : "mob.horse.idle"));
	}

	/**
	 * Null for undead types, which makes makeAngry skip the sound; always starts both the angry
	 * animation and a rear.
	 */
	protected String getAngrySound() {
		this.startRearing();
		this.startStanding();
		final int type = this.getType();
		return (type == 3 || type == 4) ? null : ((type == 1 || type == 2) ? "mob.horse.donkey.angry" : "mob.horse.angry");
	}

	/**
	 * A snow layer above overrides the block's sound, and liquid blocks make no step sound. For
	 * ridden horses other than types 1 and 2, steps 1..5 play the wood sound, then every third
	 * step (6, 9, 12...) gallops, and type 0 also breathes 1 time in 10 on those steps. Steps such
	 * as 7 and 8 are silent.
	 */
	@Override
	protected void playStepSound(final BlockPos pos, final Block block) {
		SoundType soundType = block.soundType;
		if (this.world.getBlockState(pos.up()).getBlock() == Blocks.snow_layer) {
			soundType = Blocks.snow_layer.soundType;
		}
		if (!block.getMaterial().isLiquid()) {
			final int type = this.getType();
			if (this.passenger != null && type != 1 && type != 2) {
				++this.gallopCount;
				if (this.gallopCount > 5 && this.gallopCount % 3 == 0) {
					this.playSound("mob.horse.gallop", soundType.getVolume() * 0.15f, soundType.getPitch());
					if (type == 0 && this.random.nextInt(10) == 0) {
						this.playSound("mob.horse.breathe", soundType.getVolume() * 0.6f, soundType.getPitch());
					}
				} else if (this.gallopCount <= 5) {
					this.playSound("mob.horse.wood", soundType.getVolume() * 0.15f, soundType.getPitch());
				}
			} else if (soundType == Block.woodSound) {
				this.playSound("mob.horse.wood", soundType.getVolume() * 0.15f, soundType.getPitch());
			} else {
				this.playSound("mob.horse.soft", soundType.getVolume() * 0.15f, soundType.getPitch());
			}
		}
	}

	/**
	 * Registering the jump attribute here lets later getAttributeInstance calls find it. The
	 * health 53 and speed 0.225 bases hold until onInitialSpawn or createChild replaces them.
	 */
	@Override
	protected void applyEntityAttributes() {
		super.applyEntityAttributes();
		this.getAttributeMap().registerAttribute(Horse.jumpStrengthAttr);
		this.getAttributeInstance(SharedMonsterAttributes.maxHealth).setBaseValue(53.0);
		this.getAttributeInstance(SharedMonsterAttributes.movementSpeed).setBaseValue(0.22499999403953552);
	}

	@Override
	public int getMaxSpawnedInChunk() {
		return 6;
	}

	/**
	 * Upper bound used by increaseTemper.
	 */
	public int getMaxTemper() {
		return 100;
	}

	@Override
	protected float getSoundPitch() {
		return 0.8f;
	}

	@Override
	public int getTalkInterval() {
		return 400;
	}

	/**
	 * True for type 0, or for any horse whose armor code is above zero.
	 */
	public boolean isMountable() {
		return this.getType() == 0 || this.getArmorType() > 0;
	}

	/**
	 * A null key makes the next texture getter rebuild both the key and the layers.
	 */
	private void resetTexturePath() {
		this.texturePath = null;
	}

	public boolean isTextureValid() {
		return this.textureValid;
	}

	/**
	 * Example: type 0 with variant 0x0302 gives body index 2 and marking index 3. The key becomes
	 * "horse/" plus those two table codes plus the armor entry. Other types get an empty body
	 * layer and "_<type>_" in the key. An out-of-range index marks the texture invalid and leaves
	 * a partial but non-null key, so no rebuild happens until the next reset.
	 */
	private void updateTexturePath() {
		this.texturePath = "horse/";
		this.textureLayers[0] = null;
		this.textureLayers[1] = null;
		this.textureLayers[2] = null;
		final int type = this.getType();
		final int n = this.getVariant();
		if (type == 0) {
			// Masking keeps both indexes in 0..255 even for a negative variant; only the upper
			// bound needs checking.
			final int _base = n & 0xFF;
			final int _marking = (n & 0xFF00) >> 8;
			if (_base >= Horse.bodyTextures.length) {
				this.textureValid = false;
				return;
			}
			this.textureLayers[0] = Horse.bodyTextures[_base];
			this.texturePath = String.valueOf(this.texturePath) + Horse.bodyTextureCodes[_base];
			if (_marking >= Horse.markingTextures.length) {
				this.textureValid = false;
				return;
			}
			this.textureLayers[1] = Horse.markingTextures[_marking];
			this.texturePath = String.valueOf(this.texturePath) + Horse.markingTextureCodes[_marking];
		} else {
			this.textureLayers[0] = "";
			this.texturePath = String.valueOf(this.texturePath) + "_" + type + "_";
		}
		final int armorType = this.getArmorType();
		if (armorType >= Horse.armorTextures.length) {
			this.textureValid = false;
			return;
		}
		this.textureLayers[2] = Horse.armorTextures[armorType];
		this.texturePath = String.valueOf(this.texturePath) + Horse.armorMarkingNames[armorType];
		this.textureValid = true;
	}

	/**
	 * Lazily rebuilds through updateTexturePath when the key has been cleared.
	 */
	public String getTexturePath() {
		if (this.texturePath == null) {
			this.updateTexturePath();
		}
		return this.texturePath;
	}

	/**
	 * Returns the shared internal array; callers see it change on the next rebuild.
	 */
	public String[] getTextureLayers() {
		if (this.texturePath == null) {
			this.updateTexturePath();
		}
		return this.textureLayers;
	}

	/**
	 * Server side only, for tame horses whose rider is absent or is this player. The inventory
	 * title is refreshed first so it shows the current name.
	 */
	public void openHorseGui(final Player player) {
		if (!this.world.isRemote && (this.passenger == null || this.passenger == player) && this.isTame()) {
			this.horseChest.setCustomName(this.getName());
			player.displayGUIHorse(this, this.horseChest);
		}
	}

	/**
	 * Checks run in a fixed order, and the first match ends the call. Spawn eggs go to super;
	 * untamed undead ignore the player; a sneaking player opens a tame adult's inventory; a ridden
	 * adult defers to super. Then come held items, then mounting.
	 */
	@Override
	public boolean interact(final Player player) {
		final ItemStack usedItem = player.inventory.getCurrentItem();
		if (usedItem != null && usedItem.getItem() == Items.spawn_egg) {
			return super.interact(player);
		}
		if (!this.isTame() && this.isUndead()) {
			return false;
		}
		if (this.isTame() && this.isAdult() && player.isSneaking()) {
			this.openHorseGui(player);
			return true;
		}
		if (this.isHorseAdult() && this.passenger != null) {
			return super.interact(player);
		}
		if (usedItem != null) {
			boolean shouldFeed = false;
			if (this.isHorseType()) {
				// Armor is never equipped by a click: untamed type 0 horses get angry, and tame
				// ones open the inventory screen.
				int armorTypeRequired = -1;
				if (usedItem.getItem() == Items.IRON_HORSE_ARMOR) {
					armorTypeRequired = 1;
				} else if (usedItem.getItem() == Items.GOLDEN_HORSE_ARMOR) {
					armorTypeRequired = 2;
				} else if (usedItem.getItem() == Items.DIAMOND_HORSE_ARMOR) {
					armorTypeRequired = 3;
				}
				if (armorTypeRequired >= 0) {
					if (!this.isTame()) {
						this.makeAngry();
						return true;
					}
					this.openHorseGui(player);
					return true;
				}
			}
			if (!shouldFeed && !this.isUndead()) {
				float heal = 0.0f;
				int growthToAdd = 0;
				int healthToAdd = 0;
				// Heal, growth and temper amounts per food: carrot 2/20/3, sugar 1/30/3, hay block
				// 20/180/0, apple 3/60/3, golden apple 4/60/5, golden carrot 10/240/10. The two
				// golden foods also start love mode for a tame horse at growing age 0.
				if (usedItem.getItem() == Items.CARROT) {
					heal = 2.0f;
					growthToAdd = 20;
					healthToAdd = 3;
				} else if (usedItem.getItem() == Items.SUGAR) {
					heal = 1.0f;
					growthToAdd = 30;
					healthToAdd = 3;
				} else if (Block.getBlockFromItem(usedItem.getItem()) == Blocks.hay_block) {
					heal = 20.0f;
					growthToAdd = 180;
				} else if (usedItem.getItem() == Items.APPLE) {
					heal = 3.0f;
					growthToAdd = 60;
					healthToAdd = 3;
				} else if (usedItem.getItem() == Items.GOLDEN_APPLE) {
					heal = 4.0f;
					growthToAdd = 60;
					healthToAdd = 5;
					if (this.isTame() && this.getGrowingAge() == 0) {
						shouldFeed = true;
						this.setInLove(player);
					}
				} else if (usedItem.getItem() == Items.GOLDEN_CARROT) {
					heal = 10.0f;
					growthToAdd = 240;
					healthToAdd = 10;
					if (this.isTame() && this.getGrowingAge() == 0) {
						shouldFeed = true;
						this.setInLove(player);
					}
				}
				// Healing counts as eating only when the horse is hurt.
				if (this.getHealth() < this.getMaxHealth() && heal > 0.0f) {
					this.heal(heal);
					shouldFeed = true;
				}
				// Growth counts only for children.
				if (!this.isAdult() && growthToAdd > 0) {
					this.addGrowth(growthToAdd);
					shouldFeed = true;
				}
				// Temper rises when the food was already used or the horse is untamed. Example: an
				// untamed adult at full health given an apple gets +3 temper and uses the item. A
				// tame adult at full health given sugar eats nothing.
				if (healthToAdd > 0 && (shouldFeed || !this.isTame()) && healthToAdd < this.getMaxTemper()) {
					shouldFeed = true;
					this.increaseTemper(healthToAdd);
				}
				if (shouldFeed) {
					this.playEatingSound();
				}
			}
			// An untamed horse that ate nothing first lets the item's own entity interaction run,
			// and otherwise gets angry.
			if (!this.isTame() && !shouldFeed) {
				if (usedItem != null && usedItem.interactWithEntity(player, this)) {
					return true;
				}
				this.makeAngry();
				return true;
			}
			// Only types 1 and 2 take a chest; the flag is set before initHorseChest, so the new
			// inventory is created with 17 slots.
			if (!shouldFeed && this.canBreed() && !this.isChested() && usedItem.getItem() == Item.getItemFromBlock(Blocks.chest)) {
				this.setChested(true);
				this.playSound("mob.chickenplop", 1.0f, (this.random.nextFloat() - this.random.nextFloat()) * 0.2f + 1.0f);
				shouldFeed = true;
				this.initHorseChest();
			}
			if (!shouldFeed && this.isHorseAdult() && !this.isHorseSaddled() && usedItem.getItem() == Items.SADDLE) {
				this.openHorseGui(player);
				return true;
			}
			if (shouldFeed) {
				// Outside creative mode, one item is used up, and the selected slot is cleared
				// when the stack reaches zero.
				if (!player.capabilities.isCreativeMode && --usedItem.count == 0) {
					player.inventory.setInventorySlotContents(player.inventory.selectedSlot, null);
				}
				return true;
			}
		}
		// An unridden adult lets the held item interact first and otherwise mounts the player;
		// children and other cases fall through to super.
		if (this.isHorseAdult() && this.passenger == null) {
			if (usedItem != null && usedItem.interactWithEntity(player, this)) {
				return true;
			}
			this.mountPlayer(player);
			return true;
		}
		return super.interact(player);
	}

	/**
	 * Aligns the player's view with the horse and stops eating and rearing; only the server
	 * performs the actual mount.
	 */
	private void mountPlayer(final Player hostEntity) {
		hostEntity.rotationYaw = this.rotationYaw;
		hostEntity.rotationPitch = this.rotationPitch;
		this.setEating(false);
		this.setRearing(false);
		if (!this.world.isRemote) {
			hostEntity.mountHorse((Entity) this);
		}
	}

	public boolean isHorseType() {
		return this.getType() == 0;
	}

	/**
	 * True only for types 1 and 2; interact and setSlot use it to decide whether a chest may be
	 * attached.
	 */
	public boolean canBreed() {
		final int type = this.getType();
		return type == 2 || type == 1;
	}

	/**
	 * True while ridden and saddled, eating or rearing.
	 */
	@Override
	protected boolean isAngry() {
		return (this.passenger != null && this.isHorseSaddled()) || this.isEating() || this.isRearing();
	}

	public boolean isUndead() {
		final int type = this.getType();
		return type == 3 || type == 4;
	}

	/**
	 * Types 2, 3 and 4 are kept out of breeding through canBreedNow.
	 */
	public boolean isMuleOrUndead() {
		return this.isUndead() || this.getType() == 2;
	}

	/**
	 * Always false; breeding is started instead by the golden foods in interact.
	 */
	@Override
	public boolean isBreedingItem(final ItemStack itemStack) {
		return false;
	}

	private void startSnorting() {
		this.snortTicks = 1;
	}

	/**
	 * The inventory and any chest block drop on the server after the parent's death handling.
	 */
	@Override
	public void onDeath(final DamageSource cause) {
		super.onDeath(cause);
		if (!this.world.isRemote) {
			this.dropInventory();
		}
	}

	/**
	 * The snort roll runs on both sides, before super. On the server: a 1-in-900 heal of 1 while
	 * not dying; a 1-in-300 start of eating when idle, unridden and standing on a grass block;
	 * eating stops after 51 ticks; and bred children move toward the nearest match within 16
	 * blocks once it is more than 2 blocks away (squared distance above 4).
	 */
	@Override
	public void onLivingUpdate() {
		if (this.random.nextInt(200) == 0) {
			this.startSnorting();
		}
		super.onLivingUpdate();
		if (!this.world.isRemote) {
			if (this.random.nextInt(900) == 0 && this.deathTime == 0) {
				this.heal(1.0f);
			}
			if (!this.isEating() && this.passenger == null && this.random.nextInt(300) == 0 && this.world.getBlockState(new BlockPos(MathHelper.floor(this.posX), MathHelper.floor(this.posY) - 1, MathHelper.floor(this.posZ))).getBlock() == Blocks.grass) {
				this.setEating(true);
			}
			if (this.isEating() && ++this.eatingTicks > 50) {
				this.eatingTicks = 0;
				this.setEating(false);
			}
			if (this.isBred() && !this.isAdult() && !this.isEating()) {
				final Horse nearest = this.findNearestMate(this, 16.0);
				if (nearest != null && this.getDistanceSqToEntity(nearest) > 4.0) {
					this.navigator.getPathToEntity(nearest);
				}
			}
		}
	}

	/**
	 * On clients, any synced data change clears the texture key so new type, variant or armor
	 * values show. It then advances the tick counters and eases the three animation values.
	 */
	@Override
	public void updateLiving() {
		super.updateLiving();
		if (this.world.isRemote && this.dataWatcher.hasChanged()) {
			this.dataWatcher.clearChanged();
			this.resetTexturePath();
		}
		// Starting at 1, the counter passes 30 after 30 more ticks, and then the angry-animation
		// bit is cleared.
		if (this.rearingTicks > 0 && ++this.rearingTicks > 30) {
			this.rearingTicks = 0;
			this.setFlag(128, false);
		}
		if (!this.world.isRemote) {
			if (this.standingTicks > 0 && ++this.standingTicks > 20) {
				this.standingTicks = 0;
				this.setRearing(false);
			}
		}
		if (this.snortTicks > 0 && ++this.snortTicks > 8) {
			this.snortTicks = 0;
		}
		if (this.tailTicks > 0) {
			++this.tailTicks;
			if (this.tailTicks > 300) {
				this.tailTicks = 0;
			}
		}
		this.prevEatAnimation = this.eatAnimation;
		if (this.isEating()) {
			// Eases toward 1 with a 0.05 floor step. From 0 the values are 0.45, 0.72, 0.882,
			// 0.979, then clamped to 1 on the fifth tick.
			this.eatAnimation += (1.0f - this.eatAnimation) * 0.4f + 0.05f;
			if (this.eatAnimation > 1.0f) {
				this.eatAnimation = 1.0f;
			}
		} else {
			this.eatAnimation += (0.0f - this.eatAnimation) * 0.4f - 0.05f;
			if (this.eatAnimation < 0.0f) {
				this.eatAnimation = 0.0f;
			}
		}
		this.prevRearAnimation = this.rearAnimation;
		if (this.isRearing()) {
			// Rearing forces the eat animation and its previous value to 0, so the two head poses
			// never blend.
			this.prevEatAnimation = (this.eatAnimation = 0.0f);
			this.rearAnimation += (1.0f - this.rearAnimation) * 0.4f + 0.05f;
			if (this.rearAnimation > 1.0f) {
				this.rearAnimation = 1.0f;
			}
		} else {
			// Leaving the rear clears the jump charge marker. The cubic term makes the decay fast:
			// from 1 the first step is (0.8 - 1) * 0.6 - 0.05 = -0.25, giving 0.75.
			this.jumpPowerSet = false;
			this.rearAnimation += (0.8f * this.rearAnimation * this.rearAnimation * this.rearAnimation - this.rearAnimation) * 0.6f - 0.05f;
			if (this.rearAnimation < 0.0f) {
				this.rearAnimation = 0.0f;
			}
		}
		this.prevAngryAnimation = this.angryAnimation;
		if (this.getFlag(128)) {
			// Factor 0.7 eases faster than the other animations: from 0 one tick reaches 0.75.
			this.angryAnimation += (1.0f - this.angryAnimation) * 0.7f + 0.05f;
			if (this.angryAnimation > 1.0f) {
				this.angryAnimation = 1.0f;
			}
		} else {
			this.angryAnimation += (0.0f - this.angryAnimation) * 0.7f - 0.05f;
			if (this.angryAnimation < 0.0f) {
				this.angryAnimation = 0.0f;
			}
		}
	}

	/**
	 * Server side only: sets the angry-animation bit for about 30 ticks via rearingTicks.
	 */
	private void startRearing() {
		if (!this.world.isRemote) {
			this.rearingTicks = 1;
			this.setFlag(128, true);
		}
	}

	/**
	 * Every condition must hold: no rider, not riding, tame, adult, not type 2 or undead, at full
	 * health, and in love.
	 */
	private boolean canBreedNow() {
		return this.passenger == null && this.vehicle == null && this.isTame() && this.isAdult() && !this.isMuleOrUndead() && this.getHealth() >= this.getMaxHealth() && this.isInLove();
	}

	@Override
	public void setEatingFlag(final boolean eating) {
		this.setFlag(32, eating);
	}

	public void setEating(final boolean eating) {
		this.setEatingFlag(eating);
	}

	/**
	 * Starting a rear first clears eating, so this path never leaves both bits set.
	 */
	public void setRearing(final boolean rearing) {
		if (rearing) {
			this.setEating(false);
		}
		this.setFlag(64, rearing);
	}

	/**
	 * Server side only: sets rearing for about 20 ticks via standingTicks.
	 */
	private void startStanding() {
		if (!this.world.isRemote) {
			this.standingTicks = 1;
			this.setRearing(true);
		}
	}

	/**
	 * Starts a rear and plays the type's angry sound when one exists.
	 */
	public void makeAngry() {
		this.startStanding();
		final String s = this.getAngrySound();
		if (s != null) {
			this.playSound(s, this.getSoundPitch(), this.getSoundVolume());
		}
	}

	/**
	 * Drops every inventory stack, then drops the chest block item and clears the chested flag if
	 * one was attached.
	 */
	public void dropInventory() {
		this.dropInventoryItems(this, this.horseChest);
		this.playSaddleSound();
	}

	/**
	 * Does nothing for a null inventory or on clients; each non-empty slot is dropped with a zero
	 * vertical offset.
	 */
	private void dropInventoryItems(final Entity inventoryEntity, final AnimalInventory inventory) {
		if (inventory == null || this.world.isRemote) {
			return;
		}
		for (int i = 0; i < inventory.getSizeInventory(); ++i) {
			final ItemStack itemStack = inventory.getStackInSlot(i);
			if (itemStack != null) {
				this.dropItemStack(itemStack, 0.0f);
			}
		}
	}

	/**
	 * Records the player's UUID string as the owner and sets the tame bit; always returns true.
	 */
	public boolean tameWithName(final Player player) {
		this.setOwnerName(player.getUniqueID().toString());
		this.setTame(true);
		return true;
	}

	/**
	 * Without a living rider or a saddle, the horse moves normally with step height 0.5. When
	 * ridden, it faces the rider's yaw with half the rider's pitch, strafes at half speed and
	 * backs up at quarter speed. Backing or stopping resets gallopCount.
	 */
	@Override
	public void moveEntityWithHeading(float strafe, float forward) {
		if (this.passenger == null || !(this.passenger instanceof LivingEntity) || !this.isHorseSaddled()) {
			this.stepHeight = 0.5f;
			this.jumpMovementFactor = 0.02f;
			super.moveEntityWithHeading(strafe, forward);
			return;
		}
		this.prevRotationYaw = (this.rotationYaw = this.passenger.rotationYaw);
		this.rotationPitch = this.passenger.rotationPitch * 0.5f;
		this.setRotation(this.rotationYaw, this.rotationPitch);
		this.renderYawOffset = (this.rotationYawHead = this.rotationYaw);
		strafe = ((LivingEntity) this.passenger).moveStrafing * 0.5f;
		forward = ((LivingEntity) this.passenger).moveForward;
		if (forward <= 0.0f) {
			forward *= 0.25f;
			this.gallopCount = 0;
		}
		// A grounded rearing horse with no charged jump ignores rider input until the rear ends.
		if (this.onGround && this.jumpPower == 0.0f && this.isRearing() && !this.jumpPowerSet) {
			strafe = 0.0f;
			forward = 0.0f;
		}
		if (this.jumpPower > 0.0f && !this.isJumping() && this.onGround) {
			// Example: jump strength 0.7 at full power 1.0 gives motionY 0.7; a Jump potion with
			// amplifier 1 adds 0.2. Moving forward adds a 0.4 * power push along the facing: -sin
			// of the yaw for X and cos of the yaw for Z.
			this.motionY = this.getJumpStrength() * this.jumpPower;
			if (this.isPotionActive(Potion.jump)) {
				this.motionY += (this.getActivePotionEffect(Potion.jump).getAmplifier() + 1) * 0.1f;
			}
			this.setJumping(true);
			this.needsSync = true;
			if (forward > 0.0f) {
				final float f2 = MathHelper.sin(this.rotationYaw * 3.1415927f / 180.0f);
				final float f3 = MathHelper.cos(this.rotationYaw * 3.1415927f / 180.0f);
				this.motionX += -0.4f * f2 * this.jumpPower;
				this.motionZ += 0.4f * f3 * this.jumpPower;
				this.playSound("mob.horse.jump", 0.4f, 1.0f);
			}
			this.jumpPower = 0.0f;
		}
		// Step height 1 lets a ridden horse walk up full blocks; air control scales with the
		// current move speed.
		this.stepHeight = 1.0f;
		this.jumpMovementFactor = this.getAIMoveSpeed() * 0.1f;
		// Only the server runs the physics step; clients skip it but still update landing state
		// and limb swing.
		if (!this.world.isRemote) {
			this.setAIMoveSpeed((float) this.getAttributeInstance(SharedMonsterAttributes.movementSpeed).getAttributeValue());
			super.moveEntityWithHeading(strafe, forward);
		}
		if (this.onGround) {
			this.jumpPower = 0.0f;
			this.setJumping(false);
		}
		this.prevLimbSwingAmount = this.limbSwingAmount;
		final double d0 = this.posX - this.prevX;
		final double d2 = this.posZ - this.prevZ;
		// Horizontal distance times 4, capped at 1, is eased into limbSwingAmount by 0.4 per tick.
		float f4 = MathHelper.sqrt_double(d0 * d0 + d2 * d2) * 4.0f;
		if (f4 > 1.0f) {
			f4 = 1.0f;
		}
		this.limbSwingAmount += (f4 - this.limbSwingAmount) * 0.4f;
		this.limbSwing += this.limbSwingAmount;
	}

	/**
	 * Chest slots 2 and up are saved with their slot byte only when chested; saddle and armor are
	 * saved as separate compounds whenever present.
	 */
	@Override
	public void writeEntityToNBT(final NbtCompound tag) {
		super.writeEntityToNBT(tag);
		tag.setBoolean("EatingHaystack", this.isEating());
		tag.setBoolean("ChestedHorse", this.isChested());
		tag.setBoolean("HasReproduced", this.hasReproduced());
		tag.setBoolean("Bred", this.isBred());
		tag.setInteger("Type", this.getType());
		tag.setInteger("Variant", this.getVariant());
		tag.setInteger("Temper", this.getTemper());
		tag.setBoolean("Tame", this.isTame());
		tag.setString("OwnerUUID", this.getOwnerName());
		if (this.isChested()) {
			final ListTag nbtlist = new ListTag();
			for (int i = 2; i < this.horseChest.getSizeInventory(); ++i) {
				final ItemStack itemstack = this.horseChest.getStackInSlot(i);
				if (itemstack != null) {
					final NbtCompound nbttagcompound1 = new NbtCompound();
					nbttagcompound1.setByte("Slot", (byte) i);
					itemstack.writeToNBT(nbttagcompound1);
					nbtlist.appendTag(nbttagcompound1);
				}
			}
			tag.setTag("Items", nbtlist);
		}
		if (this.horseChest.getStackInSlot(1) != null) {
			tag.setTag("ArmorItem", this.horseChest.getStackInSlot(1).writeToNBT(new NbtCompound()));
		}
		if (this.horseChest.getStackInSlot(0) != null) {
			tag.setTag("SaddleItem", this.horseChest.getStackInSlot(0).writeToNBT(new NbtCompound()));
		}
	}

	/**
	 * The chested flag and type are read before initHorseChest, so the loaded inventory gets the
	 * right size; unchested horses keep the constructor's 2-slot inventory. NBT tag type 8 is a
	 * string and 10 a compound.
	 */
	@Override
	public void readEntityFromNBT(final NbtCompound tag) {
		super.readEntityFromNBT(tag);
		this.setEating(tag.getBoolean("EatingHaystack"));
		this.setBred(tag.getBoolean("Bred"));
		this.setChested(tag.getBoolean("ChestedHorse"));
		this.setHasReproduced(tag.getBoolean("HasReproduced"));
		this.setType(tag.getInteger("Type"));
		this.setVariant(tag.getInteger("Variant"));
		this.setTemper(tag.getInteger("Temper"));
		this.setTame(tag.getBoolean("Tame"));
		String owner = "";
		if (tag.hasKey("OwnerUUID", 8)) {
			owner = tag.getString("OwnerUUID");
		} else {
			// With no "OwnerUUID" string, the old "Owner" name is converted; an empty result
			// leaves the owner unchanged.
			owner = PlayerUtil.convertToUuid(tag.getString("Owner"));
		}
		if (owner.length() > 0) {
			this.setOwnerName(owner);
		}
		final AttributeInstance attributeInstance = this.getAttributeMap().getInstanceByName("Speed");
		if (attributeInstance != null) {
			// If a "Speed" attribute is registered, its base value times 0.25 becomes the movement
			// speed base.
			this.getAttributeInstance(SharedMonsterAttributes.movementSpeed).setBaseValue(attributeInstance.getBaseValue() * 0.25);
		}
		if (this.isChested()) {
			final ListTag nbtlist = tag.getTagList("Items", 10);
			this.initHorseChest();
			for (int i = 0; i < nbtlist.tagCount(); ++i) {
				final NbtCompound nbttagcompound1 = nbtlist.getCompoundTagAt(i);
				// The slot byte is masked to 0..255, and only chest slots 2..size-1 are accepted.
				final int j = nbttagcompound1.getByte("Slot") & 0xFF;
				if (j >= 2 && j < this.horseChest.getSizeInventory()) {
					this.horseChest.setInventorySlotContents(j, ItemStack.loadItemStackFromNBT(nbttagcompound1));
				}
			}
		}
		if (tag.hasKey("ArmorItem", 10)) {
			final ItemStack itemstack = ItemStack.loadItemStackFromNBT(tag.getCompoundTag("ArmorItem"));
			// Only genuine armor and saddle items are restored; the boolean "Saddle" tag instead
			// creates a fresh saddle.
			if (itemstack != null && isArmorItem(itemstack.getItem())) {
				this.horseChest.setInventorySlotContents(1, itemstack);
			}
		}
		if (tag.hasKey("SaddleItem", 10)) {
			final ItemStack itemstack = ItemStack.loadItemStackFromNBT(tag.getCompoundTag("SaddleItem"));
			if (itemstack != null && itemstack.getItem() == Items.SADDLE) {
				this.horseChest.setInventorySlotContents(0, itemstack);
			}
		} else if (tag.getBoolean("Saddle")) {
			this.horseChest.setInventorySlotContents(0, new ItemStack(Items.SADDLE));
		}
		// Syncs the saddled flag and armor code with the loaded slots.
		this.updateHorseSlots();
	}

	/**
	 * Requires a different instance of exactly this class with both sides ready to breed, and then
	 * either equal types or a type 0 and type 1 pair.
	 */
	@Override
	public boolean canMate(final Animal animal) {
		if (animal == this) {
			return false;
		}
		if (animal.getClass() != this.getClass()) {
			return false;
		}
		final Horse mate = (Horse) animal;
		if (this.canBreedNow() && mate.canBreedNow()) {
			final int type = this.getType();
			final int otherType = mate.getType();
			return type == otherType || (type == 0 && otherType == 1) || (type == 1 && otherType == 0);
		}
		return false;
	}

	/**
	 * Equal types give the same type, a 0 and 1 pair gives type 2, and any other pair gives 0.
	 * Stats are (this parent + other parent + a fresh random roll) / 3. Example: health bases 20
	 * and 24 with a roll of 22 give 66 / 3 = 22.
	 */
	@Override
	public AgeableCreature createChild(final AgeableCreature ageable) {
		final Horse mate = (Horse) ageable;
		final Horse child = new Horse(this.world);
		final int type = this.getType();
		final int paternalType = mate.getType();
		int childType = 0;
		if (type == paternalType) {
			childType = type;
		} else if ((type == 0 && paternalType == 1) || (type == 1 && paternalType == 0)) {
			childType = 2;
		}
		// Only type 0 children get a variant. The body comes 4/9 from this parent, 4/9 from the
		// mate and 1/9 random 0..6; the marking comes 2/5, 2/5 and 1/5 random 0..4. Example:
		// variants 0x0203 and 0x0405 with rolls 5 and 1 give 0x0205.
		if (childType == 0) {
			final int randomType = this.random.nextInt(9);
			int childVariations;
			if (randomType < 4) {
				childVariations = (this.getVariant() & 0xFF);
			} else if (randomType < 8) {
				childVariations = (mate.getVariant() & 0xFF);
			} else {
				childVariations = this.random.nextInt(7);
			}
			final int randomMarking = this.random.nextInt(5);
			if (randomMarking < 2) {
				childVariations |= (this.getVariant() & 0xFF00);
			} else if (randomMarking < 4) {
				childVariations |= (mate.getVariant() & 0xFF00);
			} else {
				childVariations |= (this.random.nextInt(5) << 8 & 0xFF00);
			}
			child.setVariant(childVariations);
		}
		child.setType(childType);
		double maxHealth = this.getAttributeInstance(SharedMonsterAttributes.maxHealth).getBaseValue() + ageable.getAttributeInstance(SharedMonsterAttributes.maxHealth).getBaseValue() + this.getRandomHealth();
		child.getAttributeInstance(SharedMonsterAttributes.maxHealth).setBaseValue(maxHealth / 3.0);
		double jumpStrength = this.getAttributeInstance(Horse.jumpStrengthAttr).getBaseValue() + ageable.getAttributeInstance(Horse.jumpStrengthAttr).getBaseValue() + this.getRandomJumpStrength();
		child.getAttributeInstance(Horse.jumpStrengthAttr).setBaseValue(jumpStrength / 3.0);
		double movementSpeed = this.getAttributeInstance(SharedMonsterAttributes.movementSpeed).getBaseValue() + ageable.getAttributeInstance(SharedMonsterAttributes.movementSpeed).getBaseValue() + this.getRandomSpeed();
		child.getAttributeInstance(SharedMonsterAttributes.movementSpeed).setBaseValue(movementSpeed / 3.0);
		return child;
	}

	/**
	 * Members of a spawn group share the group's type and body byte but roll their own marking.
	 * Without group data, 1 in 10 becomes type 1 with variant 0, and the rest become type 0 with
	 * random body and marking; the new group data is returned for later group members.
	 */
	@Override
	public SpawnData onInitialSpawn(LocalDifficulty difficulty, SpawnData spawnData) {
		SpawnData data = super.onInitialSpawn(difficulty, spawnData);
		int type = 0;
		int variant = 0;
		if (data instanceof HorseGroupData) {
			type = ((HorseGroupData) data).type;
			variant = ((HorseGroupData) data).variant & 0xFF | this.random.nextInt(5) << 8;
		} else {
			if (this.random.nextInt(10) == 0) {
				type = 1;
			} else {
				int randomBase = this.random.nextInt(7);
				int randomMarking = this.random.nextInt(5);
				type = 0;
				variant = (randomBase | randomMarking << 8);
			}
			data = new HorseGroupData(type, variant);
		}
		this.setType(type);
		this.setVariant(variant);
		// One spawn in five starts as a child at age -24000, which gives half size through
		// getSizeScale.
		if (this.random.nextInt(5) == 0) {
			this.setGrowingAge(-24000);
		}
		// Non-undead types roll health 15..30; type 0 rolls its speed, while types 1 and 2 get
		// 0.175. Undead get fixed health 15 and speed 0.2. Types 1 and 2 jump at 0.5, and the rest
		// roll 0.4..1.0.
		if (type != 4 && type != 3) {
			this.getAttributeInstance(SharedMonsterAttributes.maxHealth).setBaseValue(this.getRandomHealth());
			if (type == 0) {
				this.getAttributeInstance(SharedMonsterAttributes.movementSpeed).setBaseValue(this.getRandomSpeed());
			} else {
				this.getAttributeInstance(SharedMonsterAttributes.movementSpeed).setBaseValue(0.17499999701976776);
			}
		} else {
			this.getAttributeInstance(SharedMonsterAttributes.maxHealth).setBaseValue(15.0);
			this.getAttributeInstance(SharedMonsterAttributes.movementSpeed).setBaseValue(0.20000000298023224);
		}
		if (type == 2 || type == 1) {
			this.getAttributeInstance(Horse.jumpStrengthAttr).setBaseValue(0.5);
		} else {
			this.getAttributeInstance(Horse.jumpStrengthAttr).setBaseValue(this.getRandomJumpStrength());
		}
		// Run last so current health fills the newly set maximum.
		this.setHealth(this.getMaxHealth());
		return data;
	}

	/**
	 * Interpolates by the partial tick: previous 0.45, current 0.72 and offset 0.5 give 0.585.
	 */
	public float getEatAnimation(final float offset) {
		return this.prevEatAnimation + (this.eatAnimation - this.prevEatAnimation) * offset;
	}

	public float getRearAnimation(final float offset) {
		return this.prevRearAnimation + (this.rearAnimation - this.prevRearAnimation) * offset;
	}

	public float getAngryAnimation(final float offset) {
		return this.prevAngryAnimation + (this.angryAnimation - this.prevAngryAnimation) * offset;
	}

	/**
	 * Ignored unless saddled. A negative input becomes 0 and gives power 0.4 without starting a
	 * rear. Otherwise the charge marker is set and a rear starts. Inputs of 90 or more give 1.0;
	 * smaller ones give 0.4 + 0.4 * p / 90, so 45 gives 0.6.
	 */
	public void setJumpPower(int jumpPower) {
		if (this.isHorseSaddled()) {
			if (jumpPower < 0) {
				jumpPower = 0;
			} else {
				this.jumpPowerSet = true;
				this.startStanding();
			}
			if (jumpPower >= 90) {
				this.jumpPower = 1.0f;
			} else {
				this.jumpPower = 0.4f + 0.4f * jumpPower / 90.0f;
			}
		}
	}

	/**
	 * Seven particles, hearts or smoke, placed randomly across a box one width either side
	 * horizontally and from 0.5 up to 0.5 + height vertically, with small Gaussian velocities.
	 */
	protected void spawnParticles(final boolean spawnHearts) {
		final ParticleType particleType = spawnHearts ? ParticleType.HEART : ParticleType.SMOKE_NORMAL;
		for (int i = 0; i < 7; ++i) {
			final double xa = this.random.nextGaussian() * 0.02;
			final double ya = this.random.nextGaussian() * 0.02;
			final double za = this.random.nextGaussian() * 0.02;
			this.world.spawnParticle(particleType, this.posX + this.random.nextFloat() * this.width * 2.0f - this.width, this.posY + 0.5 + this.random.nextFloat() * this.height, this.posZ + this.random.nextFloat() * this.width * 2.0f - this.width, xa, ya, za);
		}
	}

	/**
	 * Status 7 shows hearts, status 6 shows smoke, and any other id goes to the parent.
	 */
	@Override
	public void handleStatusUpdate(final byte id) {
		if (id == 7) {
			this.spawnParticles(true);
		} else if (id == 6) {
			this.spawnParticles(false);
		} else {
			super.handleStatusUpdate(id);
		}
	}

	/**
	 * While the rear animation is above zero, the rider is pushed forward along the head yaw by up
	 * to 0.7 and raised by up to 0.15 at a full rear, and the rider's head yaw follows the
	 * horse's.
	 */
	@Override
	public void updatePassenger() {
		super.updatePassenger();
		if (this.prevRearAnimation > 0.0f) {
			final float h1 = MathHelper.sin(this.rotationYawHead * 3.1415927f / 180.0f);
			final float h2 = MathHelper.cos(this.rotationYawHead * 3.1415927f / 180.0f);
			final float mueck = 0.7f * this.prevRearAnimation;
			final float verticalMueck = 0.15f * this.prevRearAnimation;
			this.passenger.setPosition(this.posX + mueck * h1, this.posY + this.getMountedYOffset() + this.passenger.getYOffset() + verticalMueck, this.posZ - mueck * h2);
			if (this.passenger instanceof LivingEntity) {
				((LivingEntity) this.passenger).rotationYawHead = this.rotationYawHead;
			}
		}
	}

	/**
	 * 15 plus 0..7 plus 0..8 gives a range of 15 to 30.
	 */
	private float getRandomHealth() {
		return 15.0f + this.random.nextInt(8) + this.random.nextInt(9);
	}

	/**
	 * 0.4 plus three draws in [0, 0.2) gives a range of 0.4 up to just under 1.0, peaking near
	 * 0.7.
	 */
	private double getRandomJumpStrength() {
		return 0.4000000059604645 + this.random.nextDouble() * 0.2 + this.random.nextDouble() * 0.2 + this.random.nextDouble() * 0.2;
	}

	/**
	 * (0.45 plus three draws in [0, 0.3)) * 0.25 gives a range of about 0.1125 up to just under
	 * 0.3375.
	 */
	private double getRandomSpeed() {
		return (0.44999998807907104 + this.random.nextDouble() * 0.3 + this.random.nextDouble() * 0.3 + this.random.nextDouble() * 0.3) * 0.25;
	}

	/**
	 * Shared by setSlot and NBT loading to accept only the three horse armor items.
	 */
	public static boolean isArmorItem(final Item item) {
		return item == Items.IRON_HORSE_ARMOR || item == Items.GOLDEN_HORSE_ARMOR || item == Items.DIAMOND_HORSE_ARMOR;
	}

	/**
	 * Always false, so collisions never let the horse climb.
	 */
	@Override
	public boolean canClimbOnCollision() {
		return false;
	}

	/**
	 * The eyes sit at the full hitbox height.
	 */
	@Override
	public float getEyeHeight() {
		return this.height;
	}

	// Slot 499 toggles the chest, 400 and 401 are saddle and armor, 500 onwards map to chest slots from 2.
	@Override
	public boolean setSlot(final int inventorySlot, final ItemStack itemStack) {
		// Toggling the chest works only for types 1 and 2. Removing it rebuilds a 2-slot
		// inventory, which keeps only the saddle and armor slots.
		if (inventorySlot == 499 && this.canBreed()) {
			if (itemStack == null && this.isChested()) {
				this.setChested(false);
				this.initHorseChest();
				return true;
			}
			if (itemStack != null && itemStack.getItem() == Item.getItemFromBlock(Blocks.chest) && !this.isChested()) {
				this.setChested(true);
				this.initHorseChest();
				return true;
			}
		}
		final int n = inventorySlot - 400;
		// The saddle slot accepts a saddle or null. The armor slot accepts armor or null, and only
		// on type 0.
		if (n >= 0 && n < 2 && n < this.horseChest.getSizeInventory()) {
			if (n == 0 && itemStack != null && itemStack.getItem() != Items.SADDLE) {
				return false;
			}
			if (n == 1 && ((itemStack != null && !isArmorItem(itemStack.getItem())) || !this.isHorseType())) {
				return false;
			}
			this.horseChest.setInventorySlotContents(n, itemStack);
			this.updateHorseSlots();
			return true;
		} else {
			// Chest slots map 500 to 2 and 514 to 16 when the size is 17. Slot 499 calls that
			// toggle nothing map to 1 here and return false.
			final int n2 = inventorySlot - 500 + 2;
			if (n2 >= 2 && n2 < this.horseChest.getSizeInventory()) {
				this.horseChest.setInventorySlotContents(n2, itemStack);
				return true;
			}
			return false;
		}
	}

	static {
		// These tables are built after the first static block but still before any instance
		// exists. The lengths 4, 7 and 5 match the armor codes and the random ranges for body and
		// marking.
		armorTextures = new String[] { null, "textures/entity/horse/armor/horse_armor_iron.png", "textures/entity/horse/armor/horse_armor_gold.png", "textures/entity/horse/armor/horse_armor_diamond.png" };
		armorMarkingNames = new String[] { "", "meo", "goo", "dio" };
		armorColors = new int[] { 0, 5, 7, 11 };
		bodyTextures = new String[] { "textures/entity/horse/horse_white.png", "textures/entity/horse/horse_creamy.png", "textures/entity/horse/horse_chestnut.png", "textures/entity/horse/horse_brown.png", "textures/entity/horse/horse_black.png", "textures/entity/horse/horse_gray.png", "textures/entity/horse/horse_darkbrown.png" };
		bodyTextureCodes = new String[] { "hwh", "hcr", "hch", "hbr", "hbl", "hgr", "hdb" };
		markingTextures = new String[] { null, "textures/entity/horse/horse_markings_white.png", "textures/entity/horse/horse_markings_whitefield.png", "textures/entity/horse/horse_markings_whitedots.png", "textures/entity/horse/horse_markings_blackdots.png" };
		markingTextureCodes = new String[] { "", "wo_", "wmo", "wdo", "bdo" };
	}

	/**
	 * Same answer as isHorseSaddled: whether flag bit 4 is set.
	 */
	public boolean hasSaddle() {
		return this.isHorseSaddled();
	}
}
