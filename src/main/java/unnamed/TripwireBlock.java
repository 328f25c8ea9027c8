/*
 * Models a tripwire segment whose four stored flags are packed into metadata, while its four
 * connection flags are worked out from its neighbors each time the state is read. Entity contact
 * and scheduled ticks check the wire's box for entities. When the powered flag changes, the new
 * state is written back and passed along the wire to hooks up to 41 blocks away. Whether the wire
 * is suspended depends on whether the block below has a solid top. The current block bounds, set
 * by updateShape, also make up the box used to detect entities.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class TripwireBlock extends Block {
	public static final BooleanProperty POWERED = BooleanProperty.create("powered");
	
	public static final BooleanProperty SUSPENDED = BooleanProperty.create("suspended");
	
	public static final BooleanProperty ATTACHED = BooleanProperty.create("attached");
	
	public static final BooleanProperty DISARMED = BooleanProperty.create("disarmed");
	
	public static final BooleanProperty NORTH = BooleanProperty.create("north");
	
	public static final BooleanProperty EAST = BooleanProperty.create("east");
	
	public static final BooleanProperty SOUTH = BooleanProperty.create("south");
	
	public static final BooleanProperty WEST = BooleanProperty.create("west");
	
	public TripwireBlock() {
		super(Material.CIRCUITS);
		setDefaultState(blockState.getBaseState().withProperty(POWERED, Boolean.valueOf(false)).withProperty(SUSPENDED, Boolean.valueOf(false)).withProperty(ATTACHED, Boolean.valueOf(false)).withProperty(DISARMED, Boolean.valueOf(false)).withProperty(NORTH, Boolean.valueOf(false)).withProperty(EAST, Boolean.valueOf(false)).withProperty(SOUTH, Boolean.valueOf(false)).withProperty(WEST, Boolean.valueOf(false)));
		// These starting bounds match the suspended-and-attached shape. updateShape later replaces
		// them per state, and updateTripwireState reads whichever bounds were set last.
		setBlockBounds(0.0F, 0, 0.0F, 1.0F, 0.15625F, 1.0F);
		setTickRandomly(true);
	}

	@Override
	public BlockState getActualState(BlockState state, BlockAccess access, BlockPos pos) {
		// Connection flags are never stored; each read rebuilds them from the four neighbors
		// through isConnectedTo.
		return state.withProperty(NORTH, Boolean.valueOf(isConnectedTo(access, pos, state, Direction.NORTH))).withProperty(EAST, Boolean.valueOf(isConnectedTo(access, pos, state, Direction.EAST))).withProperty(SOUTH, Boolean.valueOf(isConnectedTo(access, pos, state, Direction.SOUTH))).withProperty(WEST, Boolean.valueOf(isConnectedTo(access, pos, state, Direction.WEST)));
	}

	@Override
	public AxisAlignedBB getBlockEntity(World world, BlockPos pos, BlockState state) {
		return null;
	}

	@Override
	public boolean isOpaqueCube2() {
		return false;
	}

	@Override
	public boolean isNormalCube() {
		return false;
	}

	@Override
	public RenderLayer getBlockRenderLayer() {
		return RenderLayer.TRANSLUCENT;
	}

	@Override
	public Item getPistonPushReaction(BlockState state, Random random, int i) {
		return Items.STRING;
	}

	@Override
	public Item getPushReactionAt(World world, BlockPos pos) {
		return Items.STRING;
	}

	@Override
	public void updateShape(BlockAccess access, BlockPos pos) {
		// A resting wire is 0.09375 high. A suspended, unattached wire reaches half a block. A
		// suspended, attached wire is a thin slab from 0.0625 to 0.15625.
		BlockState state = access.getBlockState(pos);
		boolean attached = ((Boolean)state.getValue(ATTACHED)).booleanValue();
		if (!((Boolean)state.getValue(SUSPENDED)).booleanValue()) {
			setBlockBounds(0.0F, 0, 0.0F, 1.0F, 0.09375F, 1.0F);
		} else if (!attached) {
			setBlockBounds(0.0F, 0, 0.0F, 1.0F, 0.5F, 1.0F);
		} else {
			setBlockBounds(0.0F, 0.0625F, 0.0F, 1.0F, 0.15625F, 1.0F);
		}
	}

	@Override
	public void onBlockAdded(World world, BlockPos pos, BlockState state) {
		// The wire counts as suspended when the block below has no solid top, for example when it
		// is placed over air.
		state = state.withProperty(SUSPENDED, Boolean.valueOf(!World.hasSolidTopSurface(world, pos.below())));
		world.setBlockState(pos, state, 3);
		notifyWireNeighbors(world, pos, state);
	}

	@Override
	public void notifyPowered(World world, BlockPos pos, BlockState state) {
		// Only the state handed to the hooks carries POWERED as true; the state stored in the
		// world is not changed here.
		notifyWireNeighbors(world, pos, state.withProperty(POWERED, Boolean.valueOf(true)));
	}

	@Override
	public void onEntityStep(World world, BlockPos pos, BlockState state, Entity entity) {
		// Contact only starts a check while the wire is unpowered; once it is powered, scheduled
		// ticks do the rechecking.
		if (!world.isRemote && 
				!((Boolean)state.getValue(POWERED)).booleanValue()) {
			updateTripwireState(world, pos);
		}
	}

	@Override
	public void randomTick(World world, BlockPos pos, BlockState state, Random random) {}

	@Override
	public void updateTick(World world, BlockPos pos, BlockState state, Random random) {
		// Reads the live world state rather than the tick's argument, so a wire that has already
		// switched off stops rechecking.
		if (!world.isRemote && 
				((Boolean)world.getBlockState(pos).getValue(POWERED)).booleanValue()) {
			updateTripwireState(world, pos);
		}
	}

	private void updateTripwireState(World world, BlockPos pos) {
		BlockState state = world.getBlockState(pos);
		boolean powered = ((Boolean)state.getValue(POWERED)).booleanValue();
		boolean hasEntities = false;
		// The box is this block's current bounds offset to pos, so its height depends on the last
		// setBlockBounds call.
		List<Entity> entities = world.getEntitiesInAABB(null, new AxisAlignedBB(pos.getX() + minX, pos.getY() + minY, pos.getZ() + minZ, pos.getX() + maxX, pos.getY() + maxY, pos.getZ() + maxZ));
		// Only entities that do not ignore the wire count as touching it
		if (!entities.isEmpty()) {
			for (Iterator<Entity> iterator = entities.iterator(); iterator.hasNext();) {
				Entity entity = (Entity)iterator.next();
				if (!entity.isIgnoringTripwire()) {
					hasEntities = true;
					break;
				}
			}
		}
		// The state is written and the hooks are notified only when the powered flag actually
		// flips, so repeated contact with an occupied wire causes no extra updates.
		if (hasEntities != powered) {
			state = state.withProperty(POWERED, Boolean.valueOf(hasEntities));
			world.setBlockState(pos, state, 3);
			notifyWireNeighbors(world, pos, state);
		}
		// While anything is still on the wire, another tick is scheduled. The first tick that
		// finds the wire empty turns the power off and ends the chain.
		if (hasEntities) {
			world.scheduleBlockUpdate(pos, this, tickRate(world));
		}
	}

	public static boolean isConnectedTo(BlockAccess access, BlockPos pos, BlockState state, Direction direction) {
		BlockPos p = pos.relative(direction);
		BlockState neighbor = access.getBlockState(p);
		Block neighborBlock = neighbor.getBlock();
		// A hook connects only if its FACING points back at this wire; for example, a hook to the
		// east must face west.
		if (neighborBlock == Blocks.TRIPWIRE_HOOK) {
			Direction opposite = direction.getOpposite();
			if (neighbor.getValue(TripwireHookBlock.FACING) == opposite) {
				return true;
			}
			return false;
		}
		if (neighborBlock == Blocks.TRIPWIRE) {
			// Two wires link only when both are suspended or both are resting.
			if ((((Boolean)state.getValue(SUSPENDED)).booleanValue() == ((Boolean)neighbor.getValue(SUSPENDED)).booleanValue())) {
				return true;
			}
			return false;
		}
		return false;
	}

	@Override
	public void updateTripState(World world, BlockPos pos, BlockState state, Block block) {
		// Acts only when SUSPENDED disagrees with whether the block below has a solid top, such as
		// after that support is removed.
		if (((Boolean)state.getValue(SUSPENDED)).booleanValue() != !World.hasSolidTopSurface(world, pos.below())) {
			setWireState(world, pos, state, 0);
			world.markBlockForUpdate(pos);
		}
	}

	@Override
	public void onEntityCollision(World world, BlockPos pos, BlockState state, Player entity) {
		// On the server, a player holding shears marks the wire DISARMED; no hook notification
		// follows here.
		if (!world.isRemote && 
				entity.getHeldItem() != null && entity.getHeldItem().getItem() == Items.SHEARS) {
			world.setBlockState(pos, state.withProperty(DISARMED, Boolean.valueOf(true)), 4);
		}
	}

	// Follows the wire southward and westward; a hook at the end that faces back along the wire gets updated
	private void notifyWireNeighbors(World world, BlockPos pos, BlockState state) {
		for (Direction direction : new Direction[] { Direction.SOUTH, Direction.WEST }) {
			// i runs from 1 to 41 and is passed to the hook as its distance. Any block other than
			// wire or hook ends the scan in that direction.
			for (int i = 1; i < 42; ++i) {
				BlockPos p = pos.relative(direction, i);
				BlockState s = world.getBlockState(p);
				if (s.getBlock() == Blocks.TRIPWIRE_HOOK) {
					if (s.getValue(TripwireHookBlock.FACING) == direction.getOpposite()) {
						Blocks.TRIPWIRE_HOOK.updateHook(world, p, s, false, true, i, state);
					}
					break;
				} else if (s.getBlock() != Blocks.TRIPWIRE) {
					break;
				}
			}
		}
	}

	@Override
	public BlockState getBlockById(int meta) {
		// Bits 1, 2, 4 and 8 hold POWERED, SUSPENDED, ATTACHED and DISARMED; for example, meta 5
		// gives a wire that is powered and attached.
		return getDefaultStateOrNull().withProperty(POWERED, Boolean.valueOf((meta & 1) > 0)).withProperty(SUSPENDED, Boolean.valueOf((meta & 2) > 0)).withProperty(ATTACHED, Boolean.valueOf((meta & 4) > 0)).withProperty(DISARMED, Boolean.valueOf((meta & 8) > 0));
	}

	@Override
	public int getMetaFromState(BlockState state) {
		// Reverses getBlockById for the four stored flags. The connection flags are left out
		// because getActualState rebuilds them.
		int meta = 0;
		if (((Boolean)state.getValue(POWERED)).booleanValue()) {
			meta |= 1;
		}
		if (((Boolean)state.getValue(SUSPENDED)).booleanValue()) {
			meta |= 2;
		}
		if (((Boolean)state.getValue(ATTACHED)).booleanValue()) {
			meta |= 4;
		}
		if (((Boolean)state.getValue(DISARMED)).booleanValue()) {
			meta |= 8;
		}
		return meta;
	}

	@Override
	protected BlockStateContainer createBlockState() {
		return new BlockStateContainer(this, POWERED, SUSPENDED, ATTACHED, DISARMED, NORTH, EAST, WEST, SOUTH);
	}
}
