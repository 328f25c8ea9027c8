package unnamed;

import java.util.List;
import java.util.Random;

public abstract class BlockRedSandstone extends AbstractSlabBlock {
	public static final BooleanProperty SEAMLESS = BooleanProperty.create("seamless");
	public static final PropertyEnum VARIANT = PropertyEnum.create("variant", SandstoneType.class);

	public BlockRedSandstone() {
		super(Material.ROCK);
		BlockState defaultState = this.blockState.getBaseState();

		if (isDoubleSlab()) {
			defaultState = defaultState.withProperty(SEAMLESS, Boolean.valueOf(false));
		} else {
			defaultState = defaultState.withProperty(this.halfProperty, EnumBlockHalf.BOTTOM);
		}

		this.setDefaultState(defaultState.withProperty(VARIANT, SandstoneType.RED_SANDSTONE));
		this.setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
	}

	@Override
	public Item getItemDropped(BlockState state, Random rand, int fortune) {
		// Both slab forms drop the STONE_SLAB2 item; damageDropped supplies the variant.
		return Item.getItemFromBlock(Blocks.STONE_SLAB2);
	}

	@Override
	public Item getItem(World worldIn, BlockPos pos) {
		return Item.getItemFromBlock(Blocks.STONE_SLAB2);
	}

	@Override
	public String getVariantName(int damage) {
		return super.getUnlocalizedNameKey() + "." + SandstoneType.byMeta(damage).getDisplayName();
	}

	@Override
	public Property2 createStateDefinition() {
		return VARIANT;
	}

	@Override
	public Object getVariant(ItemStack stack) {
		// Masking with 7 drops bit 3, so a stack's damage maps only to a variant.
		return SandstoneType.byMeta(stack.getMetadata() & 7);
	}

	@Override
	public void getSubBlocks(Item itemIn, CreativeTabs tab, List list) {
		// The double-slab item gets no creative entries; any other item gets one stack per
		// SandstoneType, with its damage set to that type's meta.
		if (itemIn != Item.getItemFromBlock(Blocks.DOUBLE_STONE_SLAB2)) {
			SandstoneType[] types = SandstoneType.values();
			int count = types.length;

			for (int index = 0; index < count; ++index) {
				SandstoneType type = types[index];
				list.add(new ItemStack(itemIn, 1, type.getMeta()));
			}
			return;
		}
	}

	@Override
	public BlockState getStateFromMeta(int meta) {
		BlockState state = this.getDefaultStateOrNull().withProperty(VARIANT, SandstoneType.byMeta(meta & 7));

		if (isDoubleSlab()) {
			state = state.withProperty(SEAMLESS, Boolean.valueOf((meta & 8) != 0));
		} else {
			// Example: meta 8 on a single slab gives the variant with meta 0 in the top half, and
			// getMetaFromState turns that back into 0 | 8 = 8.
			state = state.withProperty(this.halfProperty, (meta & 8) == 0 ? EnumBlockHalf.BOTTOM : EnumBlockHalf.TOP);
		}

		return state;
	}

	@Override
	public int getMetaFromState(BlockState state) {
		byte base = 0;
		int meta = base | ((SandstoneType)state.getValue(VARIANT)).getMeta();

		// Bit 3 marks a seamless double slab or a top half slab
		if (isDoubleSlab()) {
			if (((Boolean)state.getValue(SEAMLESS)).booleanValue()) {
				meta |= 8;
			}
		} else if (state.getValue(this.halfProperty) == EnumBlockHalf.TOP) {
			meta |= 8;
		}

		return meta;
	}

	@Override
	protected BlockStateContainer createBlockState() {
		return isDoubleSlab() ? new BlockStateContainer(this, SEAMLESS, VARIANT) : new BlockStateContainer(this, this.halfProperty, VARIANT);
	}

	@Override
	public int damageDropped(BlockState state) {
		return ((SandstoneType)state.getValue(VARIANT)).getMeta();
	}

	@Override
	public Object getSlabVariant(ItemStack stack) {
		return this.getVariant(stack);
	}

	/**
	 * The single slab; the double one overrides this.
	 */
	@Override
	public boolean isDouble() {
		return false;
	}

	/**
	 * Every branch that picks a state layout goes through this method, so a subclass switches
	 * between the single and double forms by overriding isDouble.
	 */
	public boolean isDoubleSlab() {
		return this.isDouble();
	}
}
