package unnamed;

public class RedstoneWire2 extends RedstoneDiode {
	public static final PropertyEnum SHAPE = PropertyEnum.createFiltered("shape", RedstoneShape.class,
			new CardinalShapePredicate());
	public static final BooleanProperty POWERED = BooleanProperty.create("powered");

	protected RedstoneWire2() {
		super(true);
		this.setDefaultState(blockState.getDefaultCombination().withProperty(SHAPE, RedstoneShape.NORTH_SOUTH)
				.withProperty(POWERED, false));
	}

	// Follows the line one step in the given direction, giving up after 8 steps
	protected boolean searchConnection(World world, BlockPos pos, BlockState state, boolean fromSuper, int distance) {
		// The cap also ends the recursion when a line loops back on itself.
		if (distance >= 8) {
			return false;
		}
		int x = pos.getX(), y = pos.getY(), z = pos.getZ();
		boolean checkDown = true;
		RedstoneShape shape = (RedstoneShape) state.getValue(SHAPE);

		switch (shape) {
		case NORTH_SOUTH:
			if (fromSuper) {
				++z;
			} else {
				--z;
			}
			break;
		case EAST_WEST:
			if (fromSuper) {
				--x;
			} else {
				++x;
			}
			break;
		case ASCENDING_EAST:
			if (fromSuper) {
				--x;
			} else {
				++x;
				++y;
				// When climbing, the next piece sits one block up, so the fallback check one block
				// below is skipped.
				checkDown = false;
			}
			// A slope is matched as the straight shape of its own axis.
			shape = RedstoneShape.EAST_WEST;
			break;
		case ASCENDING_WEST:
			if (fromSuper) {
				--x;
				++y;
				checkDown = false;
			} else {
				++x;
			}
			shape = RedstoneShape.EAST_WEST;
			break;
		case ASCENDING_NORTH:
			if (fromSuper) {
				++z;
			} else {
				--z;
				++y;
				checkDown = false;
			}
			shape = RedstoneShape.NORTH_SOUTH;
			break;
		case ASCENDING_SOUTH:
			if (fromSuper) {
				++z;
				++y;
				checkDown = false;
			} else {
				--z;
			}
			shape = RedstoneShape.NORTH_SOUTH;
		}
		// A level or falling step tries the same height first, then one block lower for a slope
		// leading down.
		return canConnectTo(world, new BlockPos(x, y, z), fromSuper, distance, shape) ? true
				: (checkDown ? canConnectTo(world, new BlockPos(x, y - 1, z), fromSuper, distance, shape) : false);
	}

	protected boolean canConnectTo(World world, BlockPos pos, boolean fromSuper, int distance, RedstoneShape shape) {
		BlockState state = world.getBlockState(pos);
		if (state.getBlock() != this) {
			return false;
		} else {
			RedstoneShape shape2 = (RedstoneShape) state.getValue(SHAPE);
			// A perpendicular piece never links. An unpowered piece ends the chain. A powered
			// piece counts if it has direct power, otherwise the search goes on in the same
			// direction.
			return shape == RedstoneShape.EAST_WEST && (shape2 == RedstoneShape.NORTH_SOUTH
					|| shape2 == RedstoneShape.ASCENDING_NORTH || shape2 == RedstoneShape.ASCENDING_SOUTH) ? false
							: (shape == RedstoneShape.NORTH_SOUTH && (shape2 == RedstoneShape.EAST_WEST
									|| shape2 == RedstoneShape.ASCENDING_EAST
									|| shape2 == RedstoneShape.ASCENDING_WEST) ? false
											: (((Boolean) state.getValue(POWERED)).booleanValue()
													? (world.isBlockPowered(pos) ? true
															: this.searchConnection(world, pos, state, fromSuper,
																	distance + 1))
													: false));
		}
	}

	@Override
	protected void updatePower(World world, BlockPos pos, BlockState state, Block neighborBlock) {
		boolean powered = ((Boolean) state.getValue(POWERED)).booleanValue();
		// The piece is powered by direct power, or by a chain in either direction.
		boolean shouldPower = world.isBlockPowered(pos) || searchConnection(world, pos, state, true, 0)
				|| searchConnection(world, pos, state, false, 0);
		if (powered != shouldPower) {
			world.setBlockState(pos, state.withProperty(POWERED, Boolean.valueOf(shouldPower)), 3);
			world.notifyNeighbors(pos.below(), this);
			// A sloped piece also touches the block above, so those neighbours are told too.
			if (((RedstoneShape) state.getValue(SHAPE)).isAscending()) {
				world.notifyNeighbors(pos.above(), this);
			}
		}
	}

	@Override
	public Property2 getShapeProperty() {
		return SHAPE;
	}

	@Override
	public BlockState getBlockById(int meta) {
		// Bits 0-2 hold the shape and bit 3 holds powered, so meta 9 gives shape 1, powered.
		return this.getDefaultStateOrNull().withProperty(SHAPE, RedstoneShape.fromMeta(meta & 7))
				.withProperty(POWERED, (meta & 8) > 0);
	}

	/**
	 * Convert the BlockState into the correct metadata value
	 */
	@Override
	public int getMetaFromState(BlockState state) {
		int i = 0;
		// A shape meta of 8 or more would overlap the powered bit.
		i = i | ((RedstoneShape) state.getValue(SHAPE)).getMeta();
		if (((Boolean) state.getValue(POWERED)).booleanValue()) {
			i |= 8;
		}
		return i;
	}

	@Override
	protected StateContainer createStateDefinition() {
		return new StateContainer(this, SHAPE, POWERED);
	}
}
