/*
 * Keeps a tameable animal's owner and sitting state in synced data-watcher slots, with slot 16
 * holding a flag byte and slot 17 the owner id string, and round-trips both through NBT. The owner
 * id, once resolved to a player, drives team lookup, same-team checks and the owner's death
 * message. Status bytes 6 and 7 play smoke or heart particles, and the begging flag is a plain
 * field that is neither synced nor saved.
 */
package unnamed;

import java.util.UUID;

public abstract class AbstractMob extends Animal implements Ownable
{
    protected EntityAISit snortTicks;

    public AbstractMob(World world)
    {
        super(world);
        // The sit AI is created before setupSitting runs, so an override of that hook can use it.
        snortTicks = new EntityAISit(this);
        setupSitting();
    }

    @Override
    protected void entityInit()
    {
        super.entityInit();
        // 16: flags (1 = sitting, 4 = tamed), 17: owner UUID
        dataWatcher.addObject(16, Byte.valueOf((byte) 0));
        dataWatcher.addObject(17, "");
    }

    @Override
    public void writeEntityToNBT(NbtCompound tag)
    {
        super.writeEntityToNBT(tag);
        // A null id is stored as an empty string, so the OwnerUUID key is written in both cases.
        if (getOwnerId() == null)
        {
            tag.setString("OwnerUUID", "");
        }
        else
        {
            tag.setString("OwnerUUID", getOwnerId());
        }
        tag.setBoolean("Sitting", isSitting());
    }

    @Override
    public void readEntityFromNBT(NbtCompound tag)
    {
        super.readEntityFromNBT(tag);
        String s = "";

        String s1;

        // Type 8 is the NBT string tag. Without that key, the older "Owner" name field is read and
        // passed through PlayerUtil.convertUsername.
        if (tag.hasKey("OwnerUUID", 8)) {
            s1 = tag.getString("OwnerUUID");
        } else {
            String s2 = tag.getString("Owner");
            s1 = PlayerUtil.convertUsername(s2);
        }

        // Only a non-empty id marks the mob tamed; an empty one leaves the tamed bit as it was.
        if (s1.length() > 0)
        {
            setOwnerId(s1);
            setTamed(true);
        }
        // Both the AI and the watcher flag get the saved value, so they agree after loading.
        snortTicks.setSitting(tag.getBoolean("Sitting"));
        setSitting(tag.getBoolean("Sitting"));
    }

    protected void playTameEffect(boolean infatuated)
    {
        ParticleType enumparticletypes = ParticleType.HEART;

        if (!infatuated)
        {
            enumparticletypes = ParticleType.SMOKE_NORMAL;
        }

        // Seven particles go to random spots within one width of the centre horizontally and
        // between 0.5 and 0.5 plus height above the feet, each with a small Gaussian velocity.
        for (int i = 0; i < 7; ++i)
        {
            double d0 = random.nextGaussian() * 0.02D;
            double d1 = random.nextGaussian() * 0.02D;
            double d2 = random.nextGaussian() * 0.02D;
            world.spawnParticle(enumparticletypes, posX + (double)(random.nextFloat() * width * 2.0F) - (double)width, posY + 0.5D + (double)(random.nextFloat() * height), posZ + (double)(random.nextFloat() * width * 2.0F) - (double)width, d0, d1, d2, new int[0]);
        }
    }

    @Override
    public void handleStatusUpdate(byte flag)
    {
        if (flag == 7)
        {
            playTameEffect(true);
        }
        else if (flag == 6)
        {
            playTameEffect(false);
        }
        else
        {
            super.handleStatusUpdate(flag);
        }
    }

    public boolean isTamed()
    {
        if ((dataWatcher.getWatchableObjectByte(16) & 4) != 0)
        {
            return true;
        }
        return false;

    }

    public void setTamed(boolean tamed)
    {
        byte b = dataWatcher.getWatchableObjectByte(16);
        if (tamed)
        {
            // OR with 4 sets the tamed bit, and AND with -5 (every bit but 4) clears it, so flags
            // 5 become 1 and the sitting bit survives.
            dataWatcher.updateObject(16, Byte.valueOf((byte)(b | 4)));
        }
        else
        {
            dataWatcher.updateObject(16, Byte.valueOf((byte)(b & -5)));
        }
        // This hook re-runs on every tamed change and is empty here.
        setupSitting();
    }

    protected void setupSitting()
    {
    }

    public boolean isSitting()
    {
        if ((dataWatcher.getWatchableObjectByte(16) & 1) != 0)
        {
            return true;
        }
        return false;

    }

    public void setSitting(boolean sitting)
    {
        byte b = dataWatcher.getWatchableObjectByte(16);
        if (sitting)
        {
            dataWatcher.updateObject(16, Byte.valueOf((byte)(b | 1)));
        }
        else
        {
            // -2 keeps all bits but 1, so clearing sitting on flags 5 gives 4.
            dataWatcher.updateObject(16, Byte.valueOf((byte)(b & -2)));
        }
    }

    @Override
    public String getOwnerId()
    {
        return dataWatcher.getWatchableObjectString(17);
    }

    public void setOwnerId(String ownerId)
    {
        dataWatcher.updateObject(17, ownerId);
    }

    public LivingEntity getOwner()
    {
        try
        {
            // An id that does not parse as a UUID makes fromString throw, which is caught below
            // and treated as no owner.
            UUID uuid = UUID.fromString(getOwnerId());
            // The lookup is by player UUID, so the owner resolves only while that player is found
            // in this world.
            return uuid == null ? null : world.getPlayerEntityByUUID(uuid);
        }
        catch (IllegalArgumentException illegalargumentexception)
        {
            return null;
        }
    }

    public boolean isOwner(LivingEntity entity)
    {
        // This is an identity comparison; when no owner resolves, a null argument also returns
        // true.
        if (entity == getOwner())
        {
            return true;
        }
        return false;
    }

    public EntityAISit getSnortTicks()
    {
        return snortTicks;
    }

    public boolean canAttackEntity(LivingEntity entity,
            LivingEntity attacker)
    {
        return true;
    }

    @Override
    public Team getTeam()
    {
        // A tamed mob whose owner resolves uses the owner's team; otherwise it falls back to its
        // own.
        if (isTamed())
        {
            LivingEntity entity = getOwner();

            if (entity != null)
            {
                return entity.getTeam();
            }
        }

        return super.getTeam();
    }

    @Override
    public boolean isOnSameTeam(LivingEntity entity)
    {
        if (isTamed())
        {
            LivingEntity entity1 = getOwner();

            // The owner itself counts as a teammate, and any other entity is judged by the owner's
            // own team check.
            if (entity == entity1)
            {
                return true;
            }

            if (entity1 != null)
            {
                return entity1.isOnSameTeam(entity);
            }
        }

        return super.isOnSameTeam(entity);
    }

    @Override
    public void onDeath(DamageSource cause)
    {
        // The message is sent only on the server, with the death-message rule on, for a named mob
        // whose owner is a TrackedEntity, and before the parent death handling runs.
        if (!world.isRemote && world.getGameRules().getBoolean("showDeathMessages") && hasCustomName() && getOwner() instanceof TrackedEntity)
        {
            ((TrackedEntity) getOwner()).sendMessage(getCombatTracker().getDeathMessage());
        }

        super.onDeath(cause);
    }

	@Override
	public Entity getOwnerEntity() {
		return getOwner();
	}

    private boolean begging;

    /** Whether it is begging a player for the item the player holds. */
    public boolean isBegging() {
        return this.begging;
    }

    /**
     * Sets the flag that isBegging returns.
     */
    public void setAttacking(boolean begging) {
        this.begging = begging;
    }

    /** Whether an item a player holds makes it beg: the item it is bred with. */
    public boolean isTargetableItem(ItemStack stack) {
        return this.isBreedingItem(stack);
    }
}
