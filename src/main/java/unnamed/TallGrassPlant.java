/*
 * A plant block whose TYPE property is stored as metadata through TallGrassType ids. Placement
 * needs a support block directly below, and the block can be replaced. Breaking it drops seeds by
 * chance, or drops the block itself when shears are used. Bonemeal turns any type except the dead
 * bush into a double plant, using FERN for ferns and GRASS for everything else.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class TallGrassPlant extends FencePostBlock implements Growable {
	public static final PropertyEnum TYPE = PropertyEnum.create("type", TallGrassType.class);

	protected TallGrassPlant() {
		super(BlockProperties.plants);
		this.setDefaultState(blockState.getDefaultCombination().withProperty(TYPE, TallGrassType.DEAD_BUSH));
		float f = 0.4F;
		// f = 0.4 gives a box from 0.1 to 0.9 on X and Z and 0.8 high, centred in the cell.
		this.setBlockBounds(0.5F - f, 0.0F, 0.5F - f, 0.5F + f, 0.8F, 0.5F + f);
	}

	@Override
	public int getBlockColor() {
		return FoliageColor.lookupColor(0.5D, 1.0D);
	}

	@Override
	public boolean isSupported(World world, BlockPos pos, BlockState state) {
		return isSupportBlock(world.getBlockState(pos.below()).getBlock());
	}

	@Override
	public boolean isReplaceable(World world, BlockPos blockpos) {
		return true;
	}

	@Override
	public int getRenderColor(BlockState state) {
		if (state.getBlock() != this) return super.getRenderColor(state);
		// States of other blocks defer to the parent. 16777215 is 0xFFFFFF, so the dead bush is
		// drawn untinted while other types get the fixed foliage colour.
		return state.getValue(TYPE) == TallGrassType.DEAD_BUSH ? 16777215 : FoliageColor.lookupColor(0.5D, 1.0D);
	}

	@Override
	public int getColorMultiplier(BlockAccess access, BlockPos pos, int tintIndex) {
		return access.getBiome(pos).getFoliageColorAtPos(pos);
	}

	@Override
	public Item getItemDropped(BlockState state, Random rand, int fortune) {
		// Seeds drop with a 1 in 8 chance, and null means nothing drops.
		return rand.nextInt(8) == 0 ? Items.WHEAT_SEEDS : null;
	}

	@Override
	public int quantityDroppedWithBonus(int fortune, Random random) {
		// Fortune 0 always gives 1, and fortune 2 gives 1 + nextInt(5), so 1 to 5.
		return 1 + random.nextInt(fortune * 2 + 1);
	}

	@Override
	public void harvestBlock(World world, Player player, BlockPos pos, BlockState state, TileEntity blockEntity) {
		// Only server-side harvesting with shears takes this path: it records the mine stat and
		// drops the block as an item, with its type id as the damage value.
		if (!world.isRemote && player.getHeldItem() != null && player.getHeldItem().getItem() == Items.SHEARS) {
			player.addStat(StatList.mineBlockStatArray[Block.getIdFromBlock(this)]);
			spawnAsEntity(world, pos, new ItemStack(Blocks.TALL_GRASS, 1, ((TallGrassType) state.getValue(TYPE)).getId()));
		} else {
			super.harvestBlock(world, player, pos, state, blockEntity);
		}
	}

	@Override
	public int getDamageValue(World world, BlockPos pos) {
		BlockState state = world.getBlockState(pos);
		return state.getBlock().getMetaFromState(state);
	}

	@Override
	public void getSubBlocks(Item itemIn, CreativeTabs tab, List list) {
		// Only ids 1 and 2 are listed, so id 0 never appears among the sub-blocks.
		for(int i = 1; i < 3; ++i) {
			list.add(new ItemStack(itemIn, 1, i));
		}

	}

	@Override
	public boolean canGrow(World world, BlockPos pos, BlockState state, boolean isClient) {
		// The dead bush is the only type that cannot grow.
		return state.getValue(TYPE) != TallGrassType.DEAD_BUSH;
	}

	@Override
	public boolean canUseBonemeal(World world, Random rand, BlockPos pos, BlockState state) {
		return true;
	}

	@Override
	public void grow(World world, Random rand, BlockPos pos, BlockState state) {
		Blocks2 blocks = Blocks2.GRASS;
		if (state.getValue(TYPE) == TallGrassType.FERN) blocks = Blocks2.FERN;

		// The double plant is placed only if canPlaceAt allows it at this position, and the final
		// argument is passed on as a flag.
		if (Blocks.DOUBLE_PLANT.canPlaceAt(world, pos)) Blocks.DOUBLE_PLANT.placeAt(world, pos, blocks, 2);
	}

	@Override
	public BlockState getBlockById(int meta) {
		return getDefaultStateOrNull().withProperty(TYPE, TallGrassType.fromId(meta));
	}

	@Override
	public int getMetaFromState(BlockState state) {
		return ((TallGrassType) state.getValue(TYPE)).getId();
	}

	@Override
	protected BlockStateContainer createBlockState() {
		return new BlockStateContainer(this, TYPE);
	}

	@Override
	public PlantOffsetType getOffsetType() {
		return PlantOffsetType.XYZ;
	}
}
