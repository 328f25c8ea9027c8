/*
 * Models tilled ground whose MOISTURE (0 to 7) changes on random ticks: nearby water or rain above
 * sets it to 7, otherwise it falls by one, and at 0 it turns to dirt unless a crop or stem stands
 * on it. Living entities landing on it may trample it to dirt, and it drops as dirt.
 */
package unnamed;

import java.util.Random;

public class FarmlandBlock extends Block {
	/**
	 * Seven is the largest value three bits can hold, so getBlockById masks with 7 and
	 * getMetaFromState returns the value unchanged.
	 */
	public static final PropertyInteger MOISTURE = PropertyInteger.create("moisture", 0, 7);

	protected FarmlandBlock() {
		super(BlockProperties.GROUND);
		setDefaultState(blockState.getBaseState().withProperty(MOISTURE, 0));
		setTickRandomly(true);
		setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.9375F, 1.0F);
		setLightOpacity(255);
	}

	@Override
	public AxisAlignedBB getBoundingBox(World world, BlockPos pos, BlockState state) {
		return new AxisAlignedBB(pos.getX(), pos.getY(), pos.getZ(),
		pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1);
}

	@Override
	public boolean isOpaque() {
		return false;
	}

	@Override
	public boolean isNormalCube() {
		return false;
	}

	@Override
	public void updateTick(World world, BlockPos pos, BlockState state, Random rand) {
		int moisture = state.getValue(MOISTURE);

		// The wet branch jumps straight to 7 rather than counting up, while the dry branch steps
		// down one per tick, e.g. 3 becomes 2.
		if (!hasWaterNearby(world, pos) && !world.isRainingAt(pos.above())) {
			if (moisture > 0)
				world.setBlockState(pos, state.withProperty(MOISTURE, moisture - 1), 2);
			else if (!hasCropAbove(world, pos))
				world.setBlockState(pos, Blocks.DIRT.getDefaultStateOrNull());
		} else if (moisture < 7)
			world.setBlockState(pos, state.withProperty(MOISTURE, 7), 2);
	}

	@Override
	public void onFallenUpon(World world, BlockPos pos, Entity entity, float fallDist) {
		if (entity instanceof LivingEntity) {
			// nextFloat is in [0,1), so a fall of 0.5 or less never tramples, 1.0 tramples half
			// the time, and 1.5 or more always does.
			if (!world.isRemote && world.rand.nextFloat() < fallDist - 0.5F) {
				// This return also skips super.onFallenUpon for those non-player entities.
				if (!(entity instanceof Player) && !world.getGameRules().getBoolean("mobGriefing"))
					return;

				world.setBlockState(pos, Blocks.DIRT.getDefaultStateOrNull());
			}

			super.onFallenUpon(world, pos, entity, fallDist);
		}
	}

	@Override
	public void onPlace(World world, BlockPos pos, BlockState state, Block meta) {
		super.onPlace(world, pos, state, meta);

		// Reverts to dirt when the block above is solid.
		if (world.getBlockState(pos.above()).getBlock().getMaterial().isSolid()) {
			world.setBlockState(pos, Blocks.DIRT.getDefaultStateOrNull());
		}
	}

	@Override
	public Item getItemDrop(BlockState state, Random rand, int level) {
		return Blocks.DIRT.getItemDrop(Blocks.DIRT.getDefaultStateOrNull().withProperty(BlockDirt.VARIANT, DirtType.DIRT), rand, level);
	}

	@Override
	public Item getPickBlock(World world, BlockPos pos) {
		return Item.getItemFromBlock(Blocks.DIRT);
	}

	@Override
	public BlockState getBlockById(int meta) {
		// The mask keeps any int inside the MOISTURE range, e.g. 13 maps to 5.
		return getDefaultStateOrNull().withProperty(MOISTURE, (meta & 7));
	}

	@Override
	public int getMetaFromState(BlockState state) {
		return state.getValue(MOISTURE);
	}

	@Override
	protected BlockStateContainer createBlockState() {
		return new BlockStateContainer(this, MOISTURE);
	}

	private boolean hasCropAbove(World world, BlockPos pos) {
		Block plant = world.getBlockState(pos.above()).getBlock();
		if (plant instanceof CropsBlock || plant instanceof StemBlock)
			return true;
		else
			return false;
	}

	private boolean hasWaterNearby(World world, BlockPos pos) {
		// The box runs from offset (-4,0,-4) to (4,1,4), and the scan stops at the first block of
		// WATER material.
		for (BlockPos tile : BlockPos.betweenClosed2(pos.offset(-4, 0, -4), pos.offset(4, 1, 4))) {
			if (world.getBlockState(tile).getBlock().getMaterial() == BlockProperties.WATER)
				return true;
		}

		return false;
	}
}
