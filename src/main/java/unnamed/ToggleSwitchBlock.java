package unnamed;

public class ToggleSwitchBlock extends Block
{
	// blockstate properties
	public static final PropertyEnum FACING = PropertyEnum.create("facing", LeverOrientation.class);
	public static final BooleanProperty POWERED = BooleanProperty.create("powered");
	
	protected ToggleSwitchBlock()
	{
		super(BlockProperties.CIRCUITS);
		
		// set default state
		this.setDefaultState(this.blockState.getBaseState()
			.withProperty(FACING, LeverOrientation.NORTH)
			.withProperty(POWERED, Boolean.valueOf(false))
		);
		
		// creative menu category
		this.setCreativeTab(CreativeTabs.REDSTONE);
	}
	
	@Override
	public TileEntity createTileEntity(World world, BlockPos newPos, BlockState newState)
	{
		return null; // don't use a tile entity
	}
	
	@Override
	public boolean isOpaqueCube()
	{
		return false;
	}
	
	@Override
	public boolean isNormalCube()
	{
		return false;
	}
	
	/**
	* checks if the block can be attached to the block side indicated by the direction argument
	*/
	@Override
	public boolean canPlaceBlockOnSide(World world, BlockPos position, Direction side)
	{
		// A floor attachment is tested with World.isSolid on the block below; every other side
		// uses isSolidSupport on the block behind that side.
		return (side == Direction.UP && World.isSolid(world, position.down())) || isSolidSupport(world, position.relative(side.getOpposite()));
	}
	
	/**
	* checks if there's at least one solid block adjacent to the given position
	*/
	@Override
	public boolean canPlaceBlockAt(World world, BlockPos position)
	{
		return (isSolidSupport(world, position.west()) || isSolidSupport(world, position.east()) || isSolidSupport(world, position.north()) || isSolidSupport(world, position.south()) || World.isSolid(world, position.down()) || isSolidSupport(world, position.up()));
	}
	
	/**
	* helper method that determines whether the given position is a viable attachment surface
	*/
	protected boolean isSolidSupport(World world, BlockPos position)
	{
		return world.getBlockState(position).getBlock().canRenderInPass();
	}
	
	/**
	* determine the blockstate for a new switch that is placed against a given face
	*/
	@Override
	public BlockState getStateForPlacement(World world, BlockPos position, Direction face, float x, float y, float z, int damage, LivingEntity placer)
	{
		// physical orientation is based on what face switch is placed on
		// orientation state is also based on the player's facing direction
		
		BlockState placedState = getDefaultStateOrNull().withProperty(POWERED, Boolean.valueOf(false));
		
		// Placement order: the block behind the clicked face first, then the other horizontal
		// sides, then the floor. If none qualifies, the default NORTH unpowered state is returned.
		if (isSolidSupport(world, position.relative(face.getOpposite())))
		{
			// attach to the block behind the clicked face
			return placedState.withProperty(FACING, LeverOrientation.fromFacing(face, placer.getHorizontalFacing()));
		}
		for (Direction side : Plane.HORIZONTAL)
		{
			// prefer horizontal attachments over vertical
			if (side != face && isSolidSupport(world, position.relative(side.getOpposite())))
			{
				return placedState.withProperty(FACING, LeverOrientation.fromFacing(side, placer.getHorizontalFacing()));
			}
		}
		if (World.isSolid(world, position.down())) // fall back to a floor switch
		{
			return placedState.withProperty(FACING, LeverOrientation.fromFacing(Direction.UP, placer.getHorizontalFacing()));
		}
		return placedState;
	}
	
	/**
	* gets the index of the orientation object that corresponds to an attachment face
	*/
	public static int orientationIndex(Direction direction)
	{
		// Each direction maps to a distinct index from 0 to 5; callers must handle the -1 default.
		switch (direction)
		{
		case DOWN:
		
			return 0;
		case UP:
		
			return 5;
		case NORTH:
		
			return 4;
		case SOUTH:
		
			return 3;
		case WEST:
		
			return 2;
		case EAST:
		
			return 1;
		default:
		
			return -1;
		}
	}
	
	@Override
	public void onNeighborBlockChange(World world, BlockPos position, BlockState state, Block neighborType)
	{
		if (attemptAttach(world, position))
		{
			// attemptAttach has already dropped the block if no side can hold it; this also drops
			// it when the one block it hangs from stops supporting it.
			Direction facing = ((LeverOrientation)state.getValue(FACING)).getFacing().getOpposite();
			
			if (!isSolidSupport(world, position.relative(facing)))
			{
				dropBlockAsItem(world, position, state, 0);
				world.setBlockToAir(position);
			}
		}
	}
	
	/**
	* drops the switch if no adjacent surface can support it
	*/
	private boolean attemptAttach(World world, BlockPos position)
	{
		if (canPlaceBlockAt(world, position))
		{
			return true;
		}
		else
		{
			dropBlockAsItem(world, position, world.getBlockState(position), 0);
			world.setBlockToAir(position);
			
			return false;
		}
	}
	
	/**
	* modifies the collision / hit box of the block based on physical orientation
	*/
	@Override
	public void setBlockBoundsBasedOnState(BlockAccess world, BlockPos position)
	{
		// defines the hitbox for each orientation
		final float base = 0.1875f; // half the width of the base box
		
		BlockState state = world.getBlockState(position);
		
		// Wall boxes are 0.375 deep (base * 2), span 0.3125 to 0.6875 across and 0.2 to 0.8 high;
		// EAST sits against x = 0, WEST against x = 1.
		switch ((LeverOrientation)state.getValue(FACING))
		{
		case EAST:
		
			setBlockBounds(0f, 0.2f, 0.5f - base, base * 2f, 0.8f, 0.5f + base);
			break;
			
		case WEST:
		
			setBlockBounds(1f - base * 2f, 0.2f, 0.5f - base, 1f, 0.8f, 0.5f + base);
			break;
			
		case SOUTH:
		
			setBlockBounds(0.5f - base, 0.2f, 0f, 0.5f + base, 0.8f, base * 2f);
			break;
			
		case NORTH:
		
			setBlockBounds(0.5f - base, 0.2f, 1f - base * 2f, 0.5f + base, 0.8f, 1f);
			break;
			
		case UP_X:
		case UP_Z:
		
			// Floor box covers 0.25 to 0.75 on x and z and is 0.6 tall.
			final float pedestalRadius = 0.25f;
			final float pedestalHeight = 0.6f;
			setBlockBounds(0.5f - pedestalRadius, 0f, 0.5f - pedestalRadius, 0.5f + pedestalRadius, pedestalHeight, 0.5f + pedestalRadius);
			break;
			
		case DOWN_X:
		case DOWN_Z:
		
			final float clearance = 0.4f; // distance between ceiling and model base
			final float ceilingRadius = 0.25f;
			// Ceiling box runs from y = 0.4 up to the ceiling at 1.
			setBlockBounds(0.5f - ceilingRadius, clearance, 0.5f - ceilingRadius, 0.5f + ceilingRadius, 1f, 0.5f + ceilingRadius);
			break;
		}
	}
	
	/**
	* flips the switch state when activated via right-click
	*/
	@Override
	public boolean onBlockActivated(World world, BlockPos position, BlockState state, Player player, Direction side, float hitX, float hitY, float hitZ)
	{
		// Returning true on the client still consumes the click; only the server toggles the
		// state.
		if (world.isRemote) // do nothing on the client side
		{
			return true;
		}
		else
		{
			// toggle the powered state
			BlockState newState = state.cycleProperty(POWERED);
			world.setBlockState(position, newState, 3);
			
			// Pitch is 0.6 when switched on and 0.5 when off, so the two clicks sound different.
			world.playSoundEffect(position.getX() + 0.5d, position.getY() + 0.5d, position.getZ() + 0.5d, "random.click", 0.3f, ((Boolean)newState.getValue(POWERED)).booleanValue() ? 0.6f : 0.5f);
			
			// trigger updates
			world.notifyNeighborsOfStateChange(position, this);
			// Neighbours of the supporting block are notified too, since power passing through
			// that block may have changed.
			Direction attachedFace = ((LeverOrientation)newState.getValue(FACING)).getFacing().getOpposite();
			world.notifyNeighborsOfStateChange(position.relative(attachedFace), this);
			
			return true;
		}
	}
	
	/**
	* called when the block is broken; notifies neighbours if it was powered
	*/
	@Override
	public void breakBlock(World world, BlockPos position, BlockState state)
	{
		// An unpowered switch emits 0 on every side, so removing it changes nothing for
		// neighbours.
		if (((Boolean)state.getValue(POWERED)).booleanValue())
		{
			world.notifyNeighborsOfStateChange(position, this);
			Direction attachedFace = ((LeverOrientation)state.getValue(FACING)).getFacing().getOpposite();
			world.notifyNeighborsOfStateChange(position.relative(attachedFace), this);
		}
		super.breakBlock(world, position, state);
	}
	
	/**
	* gets the strength of the weak (indirect) redstone power being provided to adjacent blocks
	*/
	@Override
	public int getWeakPower(BlockAccess world, BlockPos position, BlockState state, Direction side)
	{
		// Weak power is 15 on every side while powered, whatever the side argument.
		return ((Boolean)state.getValue(POWERED)).booleanValue() ? 15 : 0;
	}
	
	/**
	* gets the strength of the strong (direct) redstone power being provided to adjacent blocks
	*/
	@Override
	public int getStrongPower(BlockAccess world, BlockPos position, BlockState state, Direction side)
	{
		if (!((Boolean)state.getValue(POWERED)).booleanValue())
		{
			return 0;
		}
		else
		{
			// Strong power goes only to the side equal to the orientation's facing.
			return ((LeverOrientation)state.getValue(FACING)).getFacing() == side ? 15 : 0;
		}
	}
	
	@Override
	public boolean canProvidePower()
	{
		return true;
	}
	
	/**
	* creates a state object from a given metadata value
	*/
	@Override
	public BlockState getStateFromMeta(int meta)
	{
		// Bits 0-2 hold the orientation and bit 3 (value 8) the powered flag; meta 13 is
		// orientation meta 5, powered.
		return getDefaultStateOrNull()
			.withProperty(FACING, LeverOrientation.fromMeta(meta & 7))
			.withProperty(POWERED, Boolean.valueOf((meta & 8) > 0));
	}
	
	/**
	* gets the metadata value determined by the state of this block
	*/
	@Override
	public int getMetaFromState(BlockState state)
	{
		int meta = 0;
		
		// Orientation metadata must stay below 8, or it overlaps the powered bit and does not
		// round-trip through getStateFromMeta.
		meta = meta | ((LeverOrientation)state.getValue(FACING)).getMetadata();
		if (((Boolean)state.getValue(POWERED)).booleanValue())
		{
			meta |= 8;
		}
		
		return meta;
	}
	
	/**
	* defines the blockstate properties of this class
	*/
	@Override
	protected BlockStateContainer createBlockState()
	{
		return new BlockStateContainer(this, FACING, POWERED);
	}
}
