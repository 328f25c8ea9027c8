/*
 * Defines a horizontally facing plant block with three growth stages and packs both into metadata:
 * the low two bits hold the horizontal facing index and the next two hold the age. Drops, creative
 * entries and meta conversion all use the same 0 to 2 age, so an item's damage value carries over
 * into a placed stage.
 */
package unnamed;

import java.util.List;

public class BlockCocoa extends DirectionalBlock {
	public static final PlantTypeProperty FACING = PlantTypeProperty.create("facing", Plane.HORIZONTAL);
	/**
	 * Age runs from 0 to 2 and is also the damage value of the dropped item.
	 */
	public static final PropertyInteger AGE = PropertyInteger.create("damage", 0, 2);

	protected BlockCocoa() {
		super(Material.PLANTS);
		setDefaultState(this.blockState.getBaseState().withProperty(FACING, Direction.NORTH).withProperty(AGE, Integer.valueOf(0)));
		setLightOpacity(0);
		setCreativeTab(CreativeTabs.DECORATIONS);
	}

	@Override
	public boolean isNormalCube() {
		return false;
	}

	@Override
	public boolean isFullCube4() {
		return false;
	}

	@Override
	public BlockState onBlockPlaced(World worldIn, BlockPos pos, Direction facing, float hitX, float hitY, float hitZ, int meta, LivingEntity placer) {
		// Rotating the placer's horizontal facing gives a facing perpendicular to the player's
		// view, whatever side was clicked.
		Direction rotatedFacing = placer.getHorizontalFacing().rotateY();
		// Item metadata is shifted right by two to read the age bits, the same layout
		// getMetaFromState writes.
		return super.onBlockPlaced(worldIn, pos, facing, hitX, hitY, hitZ, meta, placer).withProperty(FACING, rotatedFacing).withProperty(AGE, Integer.valueOf(meta >> 2));
	}

	@Override
	public boolean onBlockActivated(World worldIn, BlockPos pos, BlockState state, Player playerIn, Direction side, float hitX, float hitY, float hitZ) {
		if (!worldIn.isRemote) {
			playerIn.displayBlockContext(new WorldBlockSource(worldIn, pos));
		}

		// Returning true on both client and server marks the click as handled, even though only
		// the server opens the context.
		return true;
	}

	@Override
	public int damageDropped(BlockState state) {
		return ((Integer)state.getValue(AGE)).intValue();
	}

	@Override
	public void setBlockBoundsBasedOnState(BlockAccess blockAccess, BlockPos pos) {
		// The block is narrower across its facing axis
		if (((Direction)blockAccess.getBlockState(pos).getValue(FACING)).getAxis() == Axis.X) {
			this.setBlockBounds(0.0F, 0.0F, 0.125F, 1.0F, 1.0F, 0.875F);
		} else {
			this.setBlockBounds(0.125F, 0.0F, 0.0F, 0.875F, 1.0F, 1.0F);
		}
	}

	@Override
	public void getSubBlocks(Item itemIn, CreativeTabs tab, List list) {
		list.add(new ItemStack(itemIn, 1, 0));
		list.add(new ItemStack(itemIn, 1, 1));
		list.add(new ItemStack(itemIn, 1, 2));
	}

	@Override
	protected void configureBlock(Block builder) {
		builder.setTickRandomly(true);
	}

	@Override
	public void breakBlock(World worldIn, BlockPos pos) {
		worldIn.playEvent(1022, pos, 0);
	}

	@Override
	public boolean canPlaceBlockOnSide(BlockAccess blockAccess, BlockPos pos, Direction side) {
		return true;
	}

	@Override
	public BlockState getStateForEntityRender(BlockState state) {
		return this.getDefaultStateOrNull().withProperty(FACING, Direction.SOUTH);
	}

	@Override
	public BlockState getStateFromMeta(int meta) {
		return this.getDefaultStateOrNull().withProperty(FACING, Direction.byHorizontalIndex(meta & 3)).withProperty(AGE, Integer.valueOf((meta & 15) >> 2));
	}

	@Override
	public int getMetaFromState(BlockState state) {
		byte base = 0;
		int meta = base | ((Direction)state.getValue(FACING)).getHorizontalIndex();
		// Example: facing index 3 and age 2 give 3 | (2 << 2) = 11, and getStateFromMeta(11) reads
		// back 11 & 3 = 3 and 11 >> 2 = 2.
		meta |= ((Integer)state.getValue(AGE)).intValue() << 2;
		return meta;
	}

	@Override
	protected BlockStateContainer createBlockState() {
		return new BlockStateContainer(this, FACING, AGE);
	}
}
