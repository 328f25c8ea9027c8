package unnamed;

public class LadderBlock extends FencePostBlock2 {
	public static final PlantTypeProperty FACING = PlantTypeProperty.create("facing", Direction.HORIZONTAL);

	public LadderBlock() {
		this.setDefaultState(this.blockState.getDefaultCombination().withProperty(
				LadderBlock.FACING, Direction.NORTH));
	}

	/**
	 * Updates the block's bounds based on its current state.
	 */
	@Override
	public void setBlockBoundsBasedOnState(final BlockAccess blockAccess, final BlockPos pos) {
		// Each case leaves a plate 0.125 thick and 0.5 tall (y 0.28125 to 0.78125) across the full
		// width of one side face.
		final Direction facing = (Direction) blockAccess.getBlockState(pos).getValue(FACING);
		final float minY = 0.28125F;
		final float maxY = 0.78125F;
		final float minSide = 0.0F;
		final float maxSide = 1.0F;
		final float thickness = 0.125F;
		// Reset to a full cube first, so a facing the switch does not map keeps full bounds
		// instead of the previous box.
		this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
		switch (DirectionSwitchMap.map[facing.ordinal()]) {
			case 1:
				this.setBlockBounds(minSide, minY, 1.0F - thickness, maxSide, maxY, 1.0F);
				break;
			case 2:
				this.setBlockBounds(minSide, minY, 0.0F, maxSide, maxY, thickness);
				break;
			case 3:
				this.setBlockBounds(1.0F - thickness, minY, minSide, 1.0F, maxY, maxSide);
				break;
			case 4:
				this.setBlockBounds(0.0F, minY, minSide, thickness, maxY, maxSide);
				break;
		}
	}

	/**
	 * A ladder stops what walks into it at its plate, not at the post its parent's bounds give.
	 */
	@Override
	public AxisAlignedBB getCollisionBoundingBox(final World world, final BlockPos pos, final BlockState state) {
		this.setBlockBoundsBasedOnState(world, pos);
		return super.getCollisionBoundingBox(world, pos, state);
	}

	/**
	 * Drops the ladder when the block behind it is no longer solid.
	 */
	@Override
	public void onNeighborBlockChange(final World world, final BlockPos pos, final BlockState state, final Block neighborBlock) {
		// The supporting block is the one opposite the facing; a non-solid material there drops
		// the ladder.
		if (!world.getBlockState(pos.relative(((Direction) state.getValue(FACING)).getOpposite())).getBlock().getMaterial().isSolid()) {
			this.dropBlockAsItem(world, pos, state, 0);
			world.setBlockToAir(pos);
		}
		super.onNeighborBlockChange(world, pos, state, neighborBlock);
	}

	/**
	 * Convert the given metadata into a BlockState for this Block
	 */
	@Override
	public BlockState getBlockById(final int i) {
		Direction facing = Direction.byId(i);
		// FACING holds only horizontal values, so vertical directions from metadata fall back to
		// NORTH.
		if (facing.getAxis() == Axis.Y) {
			facing = Direction.NORTH;
		}
		return this.getDefaultStateOrNull().withProperty(LadderBlock.FACING, facing);
	}

	/**
	 * Convert the BlockState into the correct metadata value
	 */
	@Override
	public int getMetaFromState(final BlockState state) {
		return ((Direction) state.getValue(FACING)).getId();
	}

	@Override
	protected BlockStateContainer createBlockState() {
		return new BlockStateContainer(this, FACING);
	}
}
