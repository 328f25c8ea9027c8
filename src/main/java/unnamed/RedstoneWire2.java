/*
 * A rail-shaped block whose powered flag spreads along straight runs of the same block.
 * updatePower recomputes the flag from direct power or from searchConnection in both directions.
 * searchConnection moves one position along the current shape and asks canConnectTo. canConnectTo
 * recurses back into searchConnection through powered, aligned neighbours until a directly powered
 * one or the distance limit is reached. Shape and power are packed into metadata bits.
 */
package unnamed;

public class RedstoneWire2 extends BaseRailBlock {
	public static final PropertyEnum SHAPE = PropertyEnum.createFiltered("shape", RailShape.class,
			new CardinalPredicate());
	public static final BooleanProperty POWERED = BooleanProperty.create("powered");

	protected RedstoneWire2() {
		super(true);
		this.setDefaultState(blockState.getDefaultCombination().withProperty(SHAPE, RailShape.NORTH_SOUTH)
				.withProperty(POWERED, false));
	}

	// Follows the line one step in the given direction, giving up after 8 steps
	protected boolean searchConnection(World world, BlockPos pos, BlockState state, boolean fromSuper, int distance) {
		// Caps the recursion: updatePower starts at 0 and each hop adds 1, so at most eight
		// neighbours are followed in one direction.
		if (distance >= 8) {
			return false;
		}
		int x = pos.getX(), y = pos.getY(), z = pos.getZ();
		boolean checkDown = true;
		RailShape shape = (RailShape) state.getValue(SHAPE);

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
		// On slopes the uphill step also raises y and clears checkDown. The shape is then
		// flattened so canConnectTo compares only the axis.
		case ASCENDING_EAST:
			if (fromSuper) {
				--x;
			} else {
				++x;
				++y;
				checkDown = false;
			}
			shape = RailShape.EAST_WEST;
			break;
		case ASCENDING_WEST:
			if (fromSuper) {
				--x;
				++y;
				checkDown = false;
			} else {
				++x;
			}
			shape = RailShape.EAST_WEST;
			break;
		case ASCENDING_NORTH:
			if (fromSuper) {
				++z;
			} else {
				--z;
				++y;
				checkDown = false;
			}
			shape = RailShape.NORTH_SOUTH;
			break;
		case ASCENDING_SOUTH:
			if (fromSuper) {
				++z;
				++y;
				checkDown = false;
			} else {
				--z;
			}
			shape = RailShape.NORTH_SOUTH;
		}
		// Tries the same level first, then one block lower, so a line continuing down a slope is
		// still found.
		return canConnectTo(world, new BlockPos(x, y, z), fromSuper, distance, shape) ? true
				: (checkDown ? canConnectTo(world, new BlockPos(x, y - 1, z), fromSuper, distance, shape) : false);
	}

	protected boolean canConnectTo(World world, BlockPos pos, boolean fromSuper, int distance, RailShape shape) {
		BlockState state = world.getBlockState(pos);
		if (state.getBlock() != this) {
			return false;
		} else {
			RailShape shape2 = (RailShape) state.getValue(SHAPE);
			// A neighbour on the crossing axis breaks the chain. An aligned one counts only if it
			// is itself powered, and then only if it has direct power or the search succeeds one
			// step further on.
			return shape == RailShape.EAST_WEST && (shape2 == RailShape.NORTH_SOUTH
					|| shape2 == RailShape.ASCENDING_NORTH || shape2 == RailShape.ASCENDING_SOUTH) ? false
							: (shape == RailShape.NORTH_SOUTH && (shape2 == RailShape.EAST_WEST
									|| shape2 == RailShape.ASCENDING_EAST
									|| shape2 == RailShape.ASCENDING_WEST) ? false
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
		boolean shouldPower = world.isBlockPowered(pos) || searchConnection(world, pos, state, true, 0)
				|| searchConnection(world, pos, state, false, 0);
		// Only a change writes the state with flag 3 and notifies the block below, plus the block
		// above for slopes.
		if (powered != shouldPower) {
			world.setBlockState(pos, state.withProperty(POWERED, Boolean.valueOf(shouldPower)), 3);
			world.notifyNeighbors(pos.below(), this);
			if (((RailShape) state.getValue(SHAPE)).isAscending()) {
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
		// The low three bits hold the shape and bit 8 the powered flag; for example, meta 9 gives
		// shape fromMeta(1), powered.
		return this.getDefaultStateOrNull().withProperty(SHAPE, RailShape.fromMeta(meta & 7))
				.withProperty(POWERED, (meta & 8) > 0);
	}

	/**
	 * Convert the BlockState into the correct metadata value
	 */
	@Override
	public int getMetaFromState(BlockState state) {
		int i = 0;
		i = i | ((RailShape) state.getValue(SHAPE)).getMeta();
		if (((Boolean) state.getValue(POWERED)).booleanValue()) {
			i |= 8;
		}
		return i;
	}

	@Override
	protected BlockStateContainer createStateDefinition() {
		return new BlockStateContainer(this, SHAPE, POWERED);
	}
}
