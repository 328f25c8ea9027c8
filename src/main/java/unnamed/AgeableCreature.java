/*
 * Tracks a growth counter where a negative value means child: each server update moves it one step
 * toward zero, and reaching zero from below calls onGrowingAdult. Only the sign of the age is
 * mirrored to clients through watched slot 12, and every age change rescales the hitbox to half
 * size for children. Using a spawn egg of this same class spawns a child, and addGrowth adds
 * growth in steps of 20 and can start a 40-update particle timer that client updates count down.
 * setSize stores base dimensions so that applySize can scale them.
 */
package unnamed;

public abstract class AgeableCreature extends CreatureEntity {
	 protected int age, forcedAge, forcedAgeTimer;
	 private float moveForward = -1.0F, moveStrafe;
	 
	 public AgeableCreature(World entity) {
		 super(entity);
	 }
	 /**
	   * Override to create AgeableCreature of corresponding class.
	   */
	  public abstract AgeableCreature createChild(AgeableCreature parent);
	  
	  @Override
	  public boolean interact(Player player) {
		    ItemStack itemStack = player.inventory.getHeldItem();

		    // Any spawn egg takes the interaction and returns true on both sides, even when its
		    // class does not match; only the server spawns.
		    if (itemStack != null && itemStack.getItem() == Items.SPAWN_EGG) {
		      if (!world.isRemote) {
		        Class entityClass = EntityList.getEntityClass(itemStack.getMetadata());

		        // The egg must map to exactly this runtime class; an egg for a parent class or a
		        // subclass does nothing.
		        if (entityClass != null && this.getClass() == entityClass) {
		          AgeableCreature child = createChild(this);

		          if (child != null) {
		            // An age of -24000 climbs by one per server update, so the child becomes an
		            // adult after 24000 updates.
		            child.setGrowingAge(-24000);
		            child.setLocationAndAngles(posX, posY, posZ, 0.0F, 0.0F);
		            world.spawnEntityInWorld(child);

		            if (itemStack.hasCustomName()) {
		              child.setCustomNameTag(itemStack.getDisplayName());
		            }

		            if (!player.capabilities.isCreativeMode) {
		              // Outside creative mode one egg is used, and the slot is emptied when the
		              // stack reaches zero.
		              --itemStack.count;

		              if (itemStack.count <= 0) {
		                player.inventory.setInventorySlotContents(player.inventory.selectedSlot, null);
		              }
		            }
		          }
		        }
		      }

		      return true;
		    }
		    else {
		      return false;
		    }
		  }
	  @Override
	  protected void entityInit() {
		    super.entityInit();
		    this.dataWatcher.addObjectByDataType(12, Byte.valueOf((byte)0));
		  }
	  public int getGrowingAge() {
		    // Clients see only the clamped sign, so an age of -24000 reads as -1 there; isChild
		    // still works because it tests only the sign.
		    return this.world.isRemote ? this.dataWatcher.getWatchableObjectByte(12) : this.age;
		  }
	  public void addGrowth(int i, boolean woo) {
		    int growingAge = getGrowingAge();
		    int previousAge = growingAge;
		    // Each unit is 20 ticks: age -1000 with i=30 gives -400, while i=100 would give +1000,
		    // which is capped at 0 and fires onGrowingAdult.
		    growingAge += i * 20;

		    if (growingAge > 0) {
		      growingAge = 0;

		      if (previousAge < 0) {
		        onGrowingAdult();
		      }
		    }

		    // This is the change actually applied after capping, so previous -100 with i=10 gives
		    // 100, not 200.
		    int ageChange = growingAge - previousAge;
		    setGrowingAge(growingAge);

		    if (woo) {
		      forcedAge += ageChange;

		      // The timer restarts only when it has run out, so repeated calls within 40 updates
		      // do not lengthen the particles.
		      if (forcedAgeTimer == 0) {
		        forcedAgeTimer = 40;
		      }
		    }

		    // Once the age sits at zero, the accumulated forcedAge becomes the new age, and that
		    // value can be positive.
		    if (getGrowingAge() == 0) {
		      setGrowingAge(forcedAge);
		    }
		  }
	    public void getSlotIndexed(int i) {
		    addGrowth(i, false);
		  }
	  	public void setGrowingAge(int age) {
		    // clients only receive the sign of the age
		    this.dataWatcher.updateObject(12, (byte) MathHelper.clamp(age, -1, 1));
		    this.age = age;
		    setScale(isChild());
		  }
	  	@Override
	  	public void writeEntityToNBT2(NbtCompound nbt) {
		    super.writeEntityToNBT2(nbt);
		    nbt.setInteger("Age", getGrowingAge());
		    nbt.setInteger("ForcedAge", forcedAge);
		  }
	  	@Override
	  	public void readEntityFromNBT3(NbtCompound nbt) {
		    super.readEntityFromNBT3(nbt);
		    setGrowingAge(nbt.getInteger("Age"));
		    forcedAge = nbt.getInteger("ForcedAge");
		  }
	  	
	  
	    @Override
	    public void updateLiving() {
		    super.updateLiving();

		    if (world.isRemote) {
		      if (forcedAgeTimer > 0) {
		        // One particle every fourth update, so a timer of 40 gives 10 particles.
		        if (forcedAgeTimer % 4 == 0) {
		          world.spawnParticle(ParticleType.VILLAGER_HAPPY, posX + random.nextFloat() * width * 2.0F - width, (posY + 0.5D) + random.nextFloat() * height, posZ + random.nextFloat() * width * 2.0F - width, 0.0D, 0.0D, 0.0D);
		        }

		        --forcedAgeTimer;
		      }

		      // Clients learn the age only through the watched sign, so the scale is refreshed on
		      // every update.
		      setScale(isChild());
		    }
		    else {
		      int growingAge = getGrowingAge();

		      // Server side, the age moves one step toward zero per update, and onGrowingAdult
		      // runs only on the step from -1 to 0.
		      if (growingAge < 0) {
		        ++growingAge;
		        setGrowingAge(growingAge);

		        if (growingAge == 0) {
		          onGrowingAdult();
		        }
		      }
		      else if (growingAge > 0) {
		        --growingAge;
		        setGrowingAge(growingAge);
		      }
		    }
		  }
	  protected void onGrowingAdult() {}
	  
	  
	  @Override
	  public boolean isChild() {
		    if (getGrowingAge() < 0) {
		      return true;
		    }
		    else {
		      return false;
		    }
		  }
	  public void setScale(boolean child) {
		    applySize(child ? .5F : 1.0F);
		  }
	 
	  @Override
	  protected final void setSize(float width, float height) {
		    // moveForward starts at -1, so the first call (or any call while the stored width is
		    // not positive) applies the new size at once; later calls only store the base size for
		    // the next applySize.
		    boolean flag = moveForward > 0.0F;
		    moveForward = width;
		    moveStrafe = height;

		    if (!flag) {
		      applySize(1.0F);
		    }
		  }
	  protected final void applySize(float scale) {
		    // For example, a base size of 0.9 by 1.3 at child scale 0.5 gives 0.45 by 0.65.
		    super.setSize(moveForward * scale, moveStrafe * scale);
		  }

	  public void addGrowth(int growth) {
		    this.addGrowth(growth, false);
	  }
}
