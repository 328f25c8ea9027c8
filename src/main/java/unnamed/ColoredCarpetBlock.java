package unnamed;

import java.util.List;

public class ColoredCarpetBlock extends Block
{
	// block properties
	public static final PropertyEnum COLOR = PropertyEnum.create("color", DyeColor.class); // dye color
	
	protected ColoredCarpetBlock()
	{
		super(BlockProperties.CARPET);
		
		// set default state
		this.setDefaultState(this.blockState.getBaseState()
			.withProperty(COLOR, DyeColor.WHITE)
		);
		
		// set the hitbox bounds
		float height = 0.0625f;
		this.setBlockBounds(0f, 0f, 0f, 1f, height, 1f);
		
		this.setTranslucent(true);
		this.setCreativeTab(CreativeTabs.DECORATIONS);
		this.setLayerHeight(0);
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
	* resets the bounds to a single layer
	*/
	@Override
	public void registerBlocks()
	{	
		this.setLayerHeight(0);
	}
	
	/**
	* modifies the collision / hit box of the block based on block properties
	*/
	@Override
	public void setBlockBoundsBasedOnState(BlockAccess world, BlockPos position)
	{
		// Bounds are stored on the block object, so each query resets them to the single 1/16
		// layer.
		this.setLayerHeight(0);
	}
	
	/**
	* sets the collision box to a single layer; the argument is not used
	*/
	protected void setLayerHeight(int layers)
	{
		float unit = 1f / 16f;
		// 1 + 0 layers gives 1/16 = 0.0625, the same height set in the constructor.
		float height = unit * (1 + 0);
		this.setBlockBounds(0f, 0f, 0f, 1f, height, 1f);
	}
	
	/**
	* checks if the block can be placed at the given position
	*/
	@Override
	public boolean canPlaceBlockAt(World world, BlockPos position)
	{
		// Any non-air block below counts as support, not only solid ones; the same test drops the
		// carpet later in updateLayer.
		return super.canPlaceBlockAt(world, position) && hasSupportBelow(world, position);
	}
	
	/**
	* called when a nearby block is changed
	*/
	@Override
	public void onNeighborBlockChange(World world, BlockPos position, BlockState state, Block neighborType)
	{
		this.updateLayer(world, position, state);
	}
	
	private boolean updateLayer(World world, BlockPos position, BlockState state)
	{
		if (!this.hasSupportBelow(world, position))
		{
			this.dropBlockAsItem(world, position, state, 0);
			world.setBlockToAir(position);
			return false;
		}
		return true;
	}
	
	/**
	* checks that the block below is not air
	*/
	private boolean hasSupportBelow(World world, BlockPos position)
	{
		return !world.isAirBlock(position.down());
	}
	
	/**
	* always true for the upper side, otherwise defers to the default
	*/
	@Override
	public boolean shouldRenderSide(BlockAccess world, BlockPos position, Direction side)
	{
		// The top face is drawn regardless of what is above it.
		return side == Direction.UP ? true : super.shouldRenderSide(world, position, side);
	}
	
	/**
	* get the block's damage value (for use with item blocks)
	*/
	@Override
	public int damageDropped(BlockState state)
	{
		// Uses the same color id as getMetaFromState, so the dropped item places the same color
		// again.
		return ((DyeColor)state.getValue(COLOR)).getColorId();
	}

	/**
	* gets a list of all the subitems of the item and adds them to the list
	*/
	@Override
	public void getSubBlocks(Item itemIn, CreativeTabs tab, List list)
	{
		// Damage values 0 to 15, one item per metadata value read by getStateFromMeta.
		for (int color = 0; color < 16; ++color)
		{
			list.add(new ItemStack(itemIn, 1, color));
		}
	}
	
	/**
	* creates a state object from a given metadata value
	*/
	@Override
	public BlockState getStateFromMeta(int meta)
	{	
		return getDefaultStateOrNull().withProperty(COLOR, DyeColor.fromColorId(meta));
	}
	
	/**
	* gets the metadata value determined by the state of this block
	*/
	@Override
	public int getMetaFromState(BlockState state)
	{
		return ((DyeColor)state.getValue(COLOR)).getColorId();
	}
	
	/**
	* defines the blockstate properties of this class
	*/
	@Override
	protected BlockStateContainer createBlockState()
	{
		return new BlockStateContainer(this, COLOR);
	}
}
