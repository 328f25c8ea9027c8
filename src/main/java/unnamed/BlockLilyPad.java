package unnamed;

import java.util.List;

public class BlockLilyPad extends FencePostBlock {
	protected BlockLilyPad() {
		float halfWidth = 0.5F;
		// With halfWidth at 0.5 the box spans the whole block from 0 to 1 horizontally and is only
		// 1/64 of a block tall.
		setBlockBounds(0.5F - halfWidth, 0.0F, 0.5F - halfWidth, 0.5F + halfWidth, 0.015625F, 0.5F + halfWidth);
		setCreativeTab(CreativeTabs.DECORATIONS);
	}

	@Override
	public void addCollisionBoxesToList(World worldIn, BlockPos pos, BlockState state, AxisAlignedBB mask,
			List list, Entity collidingEntity) {
		// Boats get no collision boxes here, so they move through the block; every other entity,
		// and a null entity, gets the parent's boxes.
		if (collidingEntity == null || !(collidingEntity instanceof EntityBoat)) {
			super.addCollisionBoxesToList(worldIn, pos, state, mask, list, collidingEntity);
		}
	}

	@Override
	public AxisAlignedBB createTileEntity(World worldIn, BlockPos pos, BlockState state) {
		return new AxisAlignedBB(pos.getX() + this.minX, pos.getY() + this.minY, pos.getZ() + this.minZ, pos.getX() + this.maxX, pos.getY() + this.maxY, pos.getZ() + this.maxZ);
	}

	@Override
	public int getBlockColor() {
		return 7455580;
	}

	@Override
	public int getRenderColor(BlockState state) {
		return 7455580;
	}

	@Override
	public int colorMultiplier(BlockAccess blockAccess, BlockPos pos, int renderPass) {
		return 2129968;
	}

	@Override
	protected boolean isSupportBlock(Block blockState) {
		return blockState.getMaterial() == Material.WATER;
	}

	@Override
	public boolean isSupported(World worldIn, BlockPos pos, BlockState state) {
		if (pos.getY() >= 0 && pos.getY() < 256) {
			BlockState stateBelow = worldIn.getBlockState(pos.below());
			// Only a water block whose LEVEL is 0 counts as support; water at any other level does
			// not.
			return stateBelow.getBlock().getMaterial() == Material.WATER && ((Integer)stateBelow.getValue(LiquidBlock.LEVEL)).intValue() == 0;
		} else {
			return false;
		}
	}

	@Override
	public int getMetaFromState(BlockState state) {
		return 0;
	}
}
