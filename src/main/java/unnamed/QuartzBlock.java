package unnamed;

import java.util.List;

public class QuartzBlock extends Block {
	public static final PropertyEnum VARIANT = PropertyEnum.create("variant", LogVariant.class);
	
	public QuartzBlock() {
		super(Material.ROCK);
		setDefaultState(blockState.getBaseState().withProperty(VARIANT, LogVariant.DEFAULT));
		setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
	}
	
	@Override
	public BlockState getStateForPlacement(World world, BlockPos pos, Direction facing, float hitX, float hitY, float hitZ, int meta, LivingEntity placer) {
		// The axis of the clicked face decides the orientation of the lined variant
		if (meta == LogVariant.LINES_Y.getMetadata()) {
			// Mapped axis case 1 yields LINES_Z and case 2 yields LINES_X. Anything else keeps
			// LINES_Y.
			switch (AxisMap.ordinalMap[facing.getAxis().ordinal()]) {
				case 1:
					return getDefaultStateOrNull().withProperty(VARIANT, LogVariant.LINES_Z);
				case 2:
					return getDefaultStateOrNull().withProperty(VARIANT, LogVariant.LINES_X);
				default:
					return getDefaultStateOrNull().withProperty(VARIANT, LogVariant.LINES_Y);
			}
		} 
		// Any meta other than LINES_Y or CHISELED falls back to DEFAULT.
		return meta == LogVariant.CHISELED.getMetadata() ? getDefaultStateOrNull().withProperty(VARIANT, LogVariant.CHISELED) : getDefaultStateOrNull().withProperty(VARIANT, LogVariant.DEFAULT);
	}
	
	@Override
	public int getMetaFromState2(BlockState state) {
		LogVariant variant = (LogVariant)state.getValue(VARIANT);
		// LINES_X and LINES_Z report LINES_Y's metadata, so all three orientations share one item
		// value. getMetaFromState keeps them apart.
		return variant != LogVariant.LINES_X && variant != LogVariant.LINES_Z ? variant.getMetadata() : LogVariant.LINES_Y.getMetadata();
	}
	
	@Override
	protected ItemStack createDropStack(BlockState state) {
		LogVariant variant = (LogVariant)state.getValue(VARIANT);
		// Sideways lined logs drop as the LINES_Y item, matching the value placement expects.
		return variant != LogVariant.LINES_X && variant != LogVariant.LINES_Z ? super.createDropStack(state) : new ItemStack(Item.getItemFromBlock(this), 1, LogVariant.LINES_Y.getMetadata());
	}
	
	@Override
	public void getSubBlocks(Item item, CreativeTabs tab, List list) {
		// Only one lined entry is listed, since placement picks its orientation.
		list.add(new ItemStack(item, 1, LogVariant.DEFAULT.getMetadata()));
		list.add(new ItemStack(item, 1, LogVariant.CHISELED.getMetadata()));
		list.add(new ItemStack(item, 1, LogVariant.LINES_Y.getMetadata()));
	}
	
	@Override
	public MapColor getOffsetType(BlockState state) {
		return MapColor.MAP_COLOR_14;
	}
	
	@Override
	public BlockState getBlockById(int meta) {
		return getDefaultStateOrNull().withProperty(VARIANT, LogVariant.byMetadata(meta));
	}
	
	@Override
	public int getMetaFromState(BlockState state) {
		return ((LogVariant)state.getValue(VARIANT)).getMetadata();
	}
	
	@Override
	protected BlockStateContainer createBlockState() {
		return new BlockStateContainer(this, VARIANT);
	}
}
