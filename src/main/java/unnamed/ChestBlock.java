/*
 * Runs a chest block that can pair with a horizontally adjacent chest of the same block. On
 * placement, the facing comes from the placer's yaw, and an adjacent chest on the matching axis is
 * given the same facing. getConnectedState later recomputes facing from the partner's facing and
 * from full blocks beside the pair, writing the result into the world on the server only.
 * getInventoryAt wraps this chest's entity and an adjacent one in a CompositeContainer, which the
 * GUI and comparator output both use. Variant 1 also emits redstone power from the entity's viewer
 * count.
 */
package unnamed;

import java.util.Random;

public class ChestBlock extends AbstractPlantBlock
{
	/**
	 * Only horizontal directions are allowed, so vertical ids coming from metadata must be
	 * remapped (see getStateFromMeta).
	 */
	public static final PlantTypeProperty FACING = PlantTypeProperty.create("facing", Direction.HORIZONTAL);
	private final Random random = new Random();
	/**
	 * Only the value 1 has an effect, turning on redstone output in canProvidePower.
	 */
	public final int variant;

	protected ChestBlock(int variant)
	{
		super(BlockProperties.DEFAULT);
		this.setDefaultState(blockState.getBaseState().withProperty(FACING, Direction.NORTH));
		this.variant = variant;
		setCreativeTab(CreativeTabs.DECORATIONS);
		// The default box is inset 0.0625 on each horizontal side and stops 0.125 below the top,
		// so it spans 0.0625 to 0.9375 across and 0 to 0.875 high.
		this.setBlockBounds(0.0625f, 0.0f, 0.0625f, 1.0f - 0.0625f, 1.0f - 0.125f, 1.0f - 0.0625f);
	}

	@Override
	public boolean isOpaqueCube()
	{
		return false;
	}

	@Override
	public boolean isFullCube()
	{
		return false;
	}

	@Override
	public int getRenderType()
	{
		return 2;
	}

	@Override
	public void setBlockBoundsBasedOnState(final BlockAccess world, final BlockPos pos)
	{
		// Only the first chest neighbour found, in the order north, south, west, east, widens the
		// box, and only that face is pushed out to the block edge. For example, a chest to the
		// north sets min z from 0.0625 to 0.
		if (world.getBlockState(pos.north()).getBlock() == this)
		{
			this.setBlockBounds(0.0625f, 0.0f, 0.0f, 1.0f - 0.0625f, 1.0f - 0.125f, 1.0f - 0.0625f);
		}
		else if (world.getBlockState(pos.south()).getBlock() == this)
		{
			this.setBlockBounds(0.0625f, 0.0f, 0.0625f, 1.0f - 0.0625f, 1.0f - 0.125f, 1.0f);
		}
		else if (world.getBlockState(pos.west()).getBlock() == this)
		{
			this.setBlockBounds(0.0f, 0.0f, 0.0625f, 1.0f - 0.0625f, 1.0f - 0.125f, 1.0f - 0.0625f);
		}
		else if (world.getBlockState(pos.east()).getBlock() == this)
		{
			this.setBlockBounds(0.0625f, 0.0f, 0.0625f, 1.0f, 1.0f - 0.125f, 1.0f - 0.0625f);
		}
		else
		{
			this.setBlockBounds(0.0625f, 0.0f, 0.0625f, 1.0f - 0.0625f, 1.0f - 0.125f, 1.0f - 0.0625f);
		}
	}

	@Override
	public void updateConnections(final World world, final BlockPos pos, final BlockState state)
	{
		// This position is recomputed first, then each horizontal chest neighbour, so a partner's
		// facing is re-derived after this one has changed.
		getConnectedState(world, pos, state);
		for (final Direction direction : (Iterable<Direction>) Direction.HORIZONTAL)
		{
			final BlockPos neighbour = pos.offset(direction);
			final BlockState neighbourState = world.getBlockState(neighbour);
			if (neighbourState.getBlock() == this)
			{
				getConnectedState(world, neighbour, neighbourState);
			}
		}
	}


	@Override
	public BlockState getStateForPlacement(final World world, final BlockPos pos, final Direction facing, final float f, final float f1, final float f2, final int i, final LivingEntity placer)
	{
		// This is only an initial facing; onBlockPlacedBy computes its own facing from the yaw and
		// writes it over this one.
		return getDefaultStateOrNull().withProperty(FACING, placer.getHorizontalFacing());
	}

	@Override
	public void onBlockPlacedBy(final World world, final BlockPos pos, final BlockState state, final LivingEntity placer, final ItemStack stack)
	{
		// The chest faces the placer: yaw quadrant, turned around
		final Direction direction = Direction.byHorizontalIndex(MathHelper.floor(placer.rotationYaw * 4.0F / 360.0F + 0.5D) & 3).getOpposite();
		// Holds the placement state carrying the facing computed above, not necessarily NORTH.
		BlockState stateNorth = state.withProperty(FACING, direction);
		final BlockPos north = pos.north();
		final BlockPos south = pos.south();
		final BlockPos west = pos.west();
		final BlockPos east = pos.east();
		final boolean i = this == world.getBlockState(north).getBlock();
		final boolean i1 = this == world.getBlockState(south).getBlock();
		final boolean i2 = this == world.getBlockState(west).getBlock();
		final boolean i3 = this == world.getBlockState(east).getBlock();
		// With no chest on any side, the chest stands alone. When there are neighbours but none
		// lies on the axis paired with the facing, no branch writes, so pos keeps the state it was
		// placed with.
		if (!i && !i1 && !i2 && !i3)
		{
			world.setBlockState(pos, stateNorth, 3);
		}
		else if (direction.getAxis() == Axis.X && (i || i1))
		{
			if (i)
			{
				world.setBlockState(north, stateNorth, 3);
			}
			else
			{
				world.setBlockState(south, stateNorth, 3);
			}
			world.setBlockState(pos, stateNorth, 3);
		}
		else if (direction.getAxis() == Axis.Z && (i2 || i3))
		{
			if (i2)
			{
				world.setBlockState(west, stateNorth, 3);
			}
			else
			{
				world.setBlockState(east, stateNorth, 3);
			}
			world.setBlockState(pos, stateNorth, 3);
		}
		// A custom name is applied only when the entity at pos is a ChestBlockEntity.
		if (stack.hasDisplayName())
		{
			final TileEntity tileEntity = world.getTileEntity(pos);
			if (tileEntity instanceof ChestBlockEntity)
			{
				((ChestBlockEntity) tileEntity).setCustomName(stack.getDisplayName());
			}
		}
	}

	public BlockState getConnectedState(final World world, final BlockPos pos, BlockState state)
	{
		// Clients get the state back unchanged and nothing is written.
		if (world.isRemote)
		{
			return state;
		}
		final BlockState stateNorth = world.getBlockState(pos.north());
		final BlockState stateSouth = world.getBlockState(pos.south());
		final BlockState stateWest = world.getBlockState(pos.west());
		final BlockState stateEast = world.getBlockState(pos.east());
		Direction direction = (Direction) state.getValue(FACING);
		final Block block1 = stateNorth.getBlock();
		final Block block2 = stateSouth.getBlock();
		final Block block3 = stateWest.getBlock();
		final Block block4 = stateEast.getBlock();

		// With no partner to the north or south, a west or east partner is looked for. If there is
		// none, the facing stays as it was but is still written back below.
		if (block1 != this && block2 != this)
		{
			final boolean opaque1 = block1.isFullBlock();
			final boolean opaque2 = block2.isFullBlock();
			if (block3 == this || block4 == this)
			{
				final BlockPos pos1 = block3 == this ? pos.west() : pos.east();
				final BlockState state5 = world.getBlockState(pos1.north());
				final BlockState state6 = world.getBlockState(pos1.south());
				// Defaults to SOUTH and copies NORTH from the partner. A full block north of this
				// chest or of the partner, with none south, then forces SOUTH, and the mirror case
				// forces NORTH. For example, with a west partner facing EAST and only a full block
				// to the north, the result stays SOUTH.
				direction = Direction.SOUTH;
				Direction direction1;

				if (block3 == this)
				{
					direction1 = (Direction) stateWest.getValue(FACING);
				}
				else
				{
					direction1 = (Direction) stateEast.getValue(FACING);
				}

				if (direction1 == Direction.NORTH)
				{
					direction = Direction.NORTH;
				}

				final Block block5 = state5.getBlock();
				final Block block6 = state6.getBlock();

				if ((opaque1 || block5.isFullBlock()) && !opaque2 && !block6.isFullBlock())
				{
					direction = Direction.SOUTH;
				}

				if ((opaque2 || block6.isFullBlock()) && !opaque1 && !block5.isFullBlock())
				{
					direction = Direction.NORTH;
				}
			}
		}
		else
		{
			final BlockPos pos1 = block1 == this ? pos.north() : pos.south();
			final BlockState state5 = world.getBlockState(pos1.west());
			final BlockState state6 = world.getBlockState(pos1.east());
			// Same rule turned a quarter: defaults to EAST and copies WEST from the partner. A
			// full block west forces EAST and a full block east forces WEST.
			direction = Direction.EAST;
			Direction direction1;

			if (block1 == this)
			{
				direction1 = (Direction) stateNorth.getValue(FACING);
			}
			else
			{
				direction1 = (Direction) stateSouth.getValue(FACING);
			}

			if (direction1 == Direction.WEST)
			{
				direction = Direction.WEST;
			}

			final Block block5 = state5.getBlock();
			final Block block6 = state6.getBlock();

			if ((block3.isFullBlock() || block5.isFullBlock()) && !block4.isFullBlock() && !block6.isFullBlock())
			{
				direction = Direction.EAST;
			}

			if ((block4.isFullBlock() || block6.isFullBlock()) && !block3.isFullBlock() && !block5.isFullBlock())
			{
				direction = Direction.WEST;
			}
		}
		state = state.withProperty(FACING, direction);
		// Flag 3 is passed on every write, including when the facing is unchanged.
		world.setBlockState(pos, state, 3);
		return state;
	}

	public BlockState getDefaultConnectedState(final World world, final BlockPos pos, final BlockState state)
	{
		// Any chest found before the loop stops returns the state untouched. Exactly one
		// full-block side makes the chest face away from it. Two or more clear the choice and
		// break out, leaving it to the fallback below.
		Direction direction = null;
		for (final Direction direction1 : (Iterable<Direction>) Direction.HORIZONTAL)
		{
			final BlockState state1 = world.getBlockState(pos.offset(direction1));
			if (state1.getBlock() == this)
			{
				return state;
			}
			if (state1.getBlock().isFullBlock())
			{
				if (direction != null)
				{
					direction = null;
					break;
				}
				direction = direction1;
			}
		}
		if (direction != null)
		{
			return state.withProperty(FACING, direction.getOpposite());
		}
		// Fallback: from the current facing, turn around if that side is full, then take rotateY
		// if the new side is full, then turn around again if that side is full too.
		Direction direction1 = (Direction) state.getValue(FACING);
		if (world.getBlockState(pos.offset(direction1)).getBlock().isFullBlock())
		{
			direction1 = direction1.getOpposite();
		}
		if (world.getBlockState(pos.offset(direction1)).getBlock().isFullBlock())
		{
			direction1 = direction1.rotateY();
		}
		if (world.getBlockState(pos.offset(direction1)).getBlock().isFullBlock())
		{
			direction1 = direction1.getOpposite();
		}
		return state.withProperty(FACING, direction1);
	}

	@Override
	public boolean isLinkable(final World world, final BlockPos pos)
	{
		// Counts adjacent chests and fails as soon as one of them already has a chest neighbour of
		// its own. For example, two adjacent lone chests give i = 2, which returns false.
		int i = 0;
		final BlockPos west = pos.west();
		final BlockPos east = pos.east();
		final BlockPos north = pos.north();
		final BlockPos south = pos.south();
		if (world.getBlockState(west).getBlock() == this)
		{
			if (hasConnectedNeighbour(world, west))
			{
				return false;
			}
			++i;
		}
		if (world.getBlockState(east).getBlock() == this)
		{
			if (hasConnectedNeighbour(world, east))
			{
				return false;
			}
			++i;
		}
		if (world.getBlockState(north).getBlock() == this)
		{
			if (hasConnectedNeighbour(world, north))
			{
				return false;
			}
			++i;
		}
		if (world.getBlockState(south).getBlock() == this)
		{
			if (hasConnectedNeighbour(world, south))
			{
				return false;
			}
			++i;
		}
		return i <= 1;
	}

	private boolean hasConnectedNeighbour(final World world, final BlockPos pos)
	{
		// Any horizontal neighbour of pos that is this block counts as a connection.
		if (world.getBlockState(pos).getBlock() != this)
		{
			return false;
		}
		for (final Direction facing : (Iterable<Direction>) Direction.HORIZONTAL)
		{
			if (world.getBlockState(pos.offset(facing)).getBlock() == this)
			{
				return true;
			}
		}
		return false;
	}

	@Override
	public void onBlockAdded(final World world, final BlockPos pos, final BlockState state, final Block block)
	{
		super.onBlockAdded(world, pos, state, block);
		final TileEntity tileEntity = world.getTileEntity(pos);
		if (tileEntity instanceof ChestBlockEntity)
		{
			// Lets the entity refresh its cached block information once the block is in place.
			tileEntity.updateContainingBlockInfo();
		}
	}

	@Override
	public void breakBlock(final World world, final BlockPos pos, final BlockState state)
	{
		// The entity is read before super.breakBlock, and items drop and neighbours are notified
		// only when that entity is an Inventory.
		final TileEntity tileEntity = world.getTileEntity(pos);
		if (tileEntity instanceof Inventory)
		{
			InventoryHelper.dropInventoryItems(world, pos, (Inventory) tileEntity);
			world.notifyNeighborsOfStateChange(pos, this);
		}
		super.breakBlock(world, pos, state);
	}

	@Override
	public boolean onBlockActivated(final World world, final BlockPos pos, final BlockState state, final Player player, final Direction side, final float f, final float f1, final float f2)
	{
		if (world.isRemote)
		{
			// The client reports success without opening anything. The server opens a GUI only
			// when getInventoryAt returns non-null, yet still returns true.
			return true;
		}
		final Inventory inventory = getInventoryAt(world, pos);
		if (inventory != null)
		{
			player.openGui((Inventory) inventory);
		}
		return true;
	}

	public Inventory getInventoryAt(final World world, final BlockPos pos)
	{
		final TileEntity tileEntity = world.getTileEntity(pos);
		if (!(tileEntity instanceof ChestBlockEntity))
		{
			return null;
		}
		Object o = (ChestBlockEntity) tileEntity;
		// A blocked chest, or a blocked adjacent chest, yields null, so neither half can be opened
		// or read by the comparator.
		if (this.isBlocked(world, pos))
		{
			return null;
		}
		// West and north halves come first in a double chest
		for (final Direction direction : (Iterable<Direction>) Direction.HORIZONTAL)
		{
			final BlockPos pos1 = pos.offset(direction);
			if (world.getBlockState(pos1).getBlock() == this)
			{
				if (this.isBlocked(world, pos1))
				{
					return null;
				}
				final TileEntity tileEntity2 = world.getTileEntity(pos1);
				if (tileEntity2 instanceof ChestBlockEntity)
				{
					if (direction != Direction.WEST && direction != Direction.NORTH)
					{
						o = new CompositeContainer("container.chestDouble", (WatcherHolder) o, (ChestBlockEntity) tileEntity2);
					}
					else
					{
						o = new CompositeContainer("container.chestDouble", (ChestBlockEntity) tileEntity2, (WatcherHolder) o);
					}
				}
			}
		}
		return (Inventory) o;
	}

	@Override
	public TileEntity createTileEntity(final World world, final int i)
	{
		// Each call returns a new ChestBlockEntity.
		return new ChestBlockEntity();
	}

	@Override
	public boolean canProvidePower()
	{
		return variant == 1;
	}

	@Override
	public int getWeakPower(final BlockAccess world, final BlockPos pos, final BlockState state, final Direction side)
	{
		if (!canProvidePower())
		{
			return 0;
		}
		int i = 0;
		final TileEntity tileEntity = world.getTileEntity(pos);
		if (tileEntity instanceof ChestBlockEntity)
		{
			i = ((ChestBlockEntity) tileEntity).viewers;
		}
		// Viewer count clamped to 0..15: for example, 20 viewers give 15, and a missing entity
		// gives 0.
		return MathHelper.clamp(i, 0, 15);
	}

	@Override
	public int getStrongPower(final BlockAccess world, final BlockPos pos, final BlockState state, final Direction side)
	{
		// Strong power is given only on the UP side and equals the weak power there.
		return (side == Direction.UP) ? getWeakPower(world, pos, state, side) : 0;
	}

	private boolean isBlocked(final World world, final BlockPos pos)
	{
		// A chest is blocked by a collidable block directly above it or by a living Ocelot in the
		// space above.
		return isBlockedAbove(world, pos) || isEntityBlocking(world, pos);
	}

	private boolean isBlockedAbove(final World world, final BlockPos pos)
	{
		return world.getBlockState(pos.above()).getBlock().isCollidable();
	}

	private boolean isEntityBlocking(final World world, final BlockPos pos)
	{
		// The box covers exactly the one block above pos, from y+1 to y+2.
		for (final Ocelot entityocelot : world.getEntitiesWithinAABB(Ocelot.class, new AxisAlignedBB(pos.getX(), pos.getY() + 1, pos.getZ(), pos.getX() + 1, pos.getY() + 2, pos.getZ() + 1)))
		{
			if (entityocelot.isEntityAlive())
			{
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean hasComparatorInputOverride()
	{
		return true;
	}

	@Override
	public int getComparatorInputOverride(final World world, final BlockPos pos)
	{
		return Container.computeFillLevel(getInventoryAt(world, pos));
	}

	@Override
	public BlockState getStateFromMeta(final int i)
	{
		// UP and DOWN ids become NORTH, so any metadata value decodes to a horizontal facing.
		// getMetaFromState returns the id, so the round trip keeps horizontal facings.
		Direction direction = Direction.byId(i);

		if (direction.getAxis() == Axis.Y)
		{
			direction = Direction.NORTH;
		}

		return getDefaultStateOrNull().withProperty(FACING, direction);
	}

	@Override
	public int getMetaFromState(final BlockState state)
	{
		return ((Direction) state.getValue(FACING)).getId();
	}

	@Override
	protected BlockStateContainer createBlockState()
	{
		// FACING is the only property, so metadata stores nothing but the facing.
		return new BlockStateContainer(this, FACING);
	}

	/** The state a chest placed at pos takes: turned away from its neighbours. */
	public BlockState getPlacementState(final World world, final BlockPos pos, final BlockState state)
	{
		return this.getDefaultConnectedState(world, pos, state);
	}

	/**
	 * Returns the same result as getPlacementState, through getDefaultConnectedState.
	 */
	public BlockState crossProduct(final World world, final BlockPos pos, final BlockState state)
	{
		return this.getDefaultConnectedState(world, pos, state);
	}

	/**
	 * Returns getInventoryAt unchanged, including null when the chest or its partner is blocked.
	 */
	public Inventory getLockableContainer(final World world, final BlockPos pos)
	{
		return this.getInventoryAt(world, pos);
	}
}
