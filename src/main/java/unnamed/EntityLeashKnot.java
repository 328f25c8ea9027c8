/*
 * A hanging entity centred on a block, which can stay only while a fence block sits at its hanging
 * position. On the server, interacting while holding a lead moves every entity within 7 blocks
 * that is leashed to that player onto this knot. If none were moved, the knot resets its position
 * from its box and, for a creative-mode player, drops the leashes of nearby entities it holds.
 * create builds and spawns a knot, and findAt looks one up by exact hanging position. Facing,
 * breaking and NBT saving do nothing.
 */
package unnamed;

import java.util.List;

public class EntityLeashKnot extends EntityHanging
{
	public EntityLeashKnot(World world)
	{
		super(world);
	}

	public EntityLeashKnot(World world, BlockPos pos)
	{
		super(world, pos);
		this.setPosition((double)pos.getX() + 0.5D, (double)pos.getY() + 0.5D, (double)pos.getZ() + 0.5D);
		float yOffset = 0.125F;
		float halfWidth = 0.1875F;
		float halfHeight = 0.25F;
		// The centre is at y + 0.5, and the box is 0.375 wide and 0.5 tall, raised by 0.125. For
		// block y = 64, it spans 64.375 to 64.875.
		this.setBoundingBox(new AxisAlignedBB(posX - (double)halfWidth, posY - (double)halfHeight + (double)yOffset, posZ - (double)halfWidth, posX + (double)halfWidth, posY + (double)halfHeight + (double)yOffset, posZ + (double)halfWidth));
	}

	@Override
	protected void entityInit()
	{
		super.entityInit();
	}

	@Override
	public void setFacing(Direction facing) {}

	@Override
	public int getWidthX()
	{
		return 9;
	}

	@Override
	public int getWidthZ()
	{
		return 9;
	}

	@Override
	public float getEyeHeight()
	{
		return -0.0625F;
	}

	@Override
	public boolean isWithinRange(double distance)
	{
		return distance < 1024.0D;
	}

	@Override
	public void onBroken(Entity entity) {}

	@Override
	public boolean canInteract(NbtCompound nbt)
	{
		return false;
	}

	@Override
	public void writeToNbt(NbtCompound nbt) {}

	@Override
	public void readFromNbt(NbtCompound nbt) {}

	@Override
	public boolean interact(Player player)
	{
		ItemStack stack = player.getHeldItem();
		boolean foundLeashed = false;

		if (stack != null && stack.getItem() == Items.LEAD && !world.isRemote)
		{
			double radius = 7.0D;
			List<EntityLiving> list = world.getEntitiesWithinAABB(EntityLiving.class, new AxisAlignedBB(posX - radius, posY - radius, posZ - radius, posX + radius, posY + radius, posZ + radius));

			for (EntityLiving leashable : list)
			{
				if (leashable.isLeashed() && leashable.getLeashHolder() == player)
				{
					leashable.setLeashHolder(this, true);
					foundLeashed = true;
				}
			}
		}

		// This runs whenever no leash was moved, including when the player holds no lead. Both
		// paths return true.
		if (!world.isRemote && !foundLeashed)
		{
			resetPositionFromBox();
			if (player.capabilities.isCreativeMode)
			{
				double radius = 7.0D;
				List<EntityLiving> list = world.getEntitiesWithinAABB(EntityLiving.class, new AxisAlignedBB(posX - radius, posY - radius, posZ - radius, posX + radius, posY + radius, posZ + radius));

				for (EntityLiving leashable : list)
				{
					if (leashable.isLeashed() && leashable.getLeashHolder() == this)
					{
						leashable.dropLeash(true, false);
					}
				}

				return true;
			}
		}

		return true;
	}

	@Override
	public boolean canSurvive()
	{
		return world.getBlockState(tilePos).getBlock() instanceof FenceBlock;
	}

	/**
	 * Creates a new leash knot entity at position and spawns it in the world.
	 * 
	 * @return the new entity
	 */
	public static EntityLeashKnot create(World world, BlockPos pos)
	{
		EntityLeashKnot leashKnot = new EntityLeashKnot(world, pos);
		leashKnot.preventSpawn = true;
		world.spawnEntity(leashKnot);
		return leashKnot;
	}

	/**
	 * Finds a leash knot at position.
	 * 
	 * @return the leash knot, or null if there is none
	 */
	public static EntityLeashKnot findAt(World worldIn, BlockPos pos)
	{
		int i = pos.getX();
		int j = pos.getY();
		int k = pos.getZ();

		// The one-block box around pos only narrows the search. A knot is returned only if its
		// hanging position equals pos.
		for (EntityLeashKnot entityleashknot : (List<EntityLeashKnot>)worldIn.getEntitiesWithinAABB(EntityLeashKnot.class, new AxisAlignedBB((double)i - 1.0D, (double)j - 1.0D, (double)k - 1.0D, (double)i + 1.0D, (double)j + 1.0D, (double)k + 1.0D)))
		{
			if (entityleashknot.getHangingPosition().equals(pos))
			{
				return entityleashknot;
			}
		}

		return null;
	}
}
