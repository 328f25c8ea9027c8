/*
 * Stands in for a block while a piston moves it. The PistonBlockEntity at the same position holds
 * the moved state, its facing, whether it is extending, and its progress. Most methods read that
 * entity through getPistonEntity and act on the moved block rather than on this one.
 * getCollisionBox and setBlockBoundsBasedOnState turn the progress into a fraction f, flipped when
 * extending, and offset the moved block's box along the facing. Drops come from the moved state,
 * and metadata packs the facing id with bit 8 for the sticky type.
 */
package unnamed;

import java.util.Random;

public class PistonBaseBlock extends AbstractPlantBlock {
	public static final PlantTypeProperty FACING = PistonHead.FACING;
	public static final PropertyEnum TYPE = PistonHead.TYPE;

	public PistonBaseBlock() {
		super(BlockProperties.PISTON);
		this.setDefaultState(blockState.getBaseState().withProperty(FACING, Direction.NORTH).withProperty(TYPE, PistonType.DEFAULT));
		setHardness(-1f);
	}

	/**
	 * createTileEntity returns null, so this factory is how a PistonBlockEntity gets attached to
	 * the block.
	 */
	public static TileEntity createTilePiston(BlockState blockState, Direction direction, boolean extending, boolean shouldHeadBeRendering) {
		return new PistonBlockEntity(blockState, direction, extending, shouldHeadBeRendering);
	}

	@Override
	public void onBlockRemoved(World worldIn, BlockPos pos, BlockState state) {
		TileEntity tileentity = worldIn.getTileEntity(pos);

		// A moving entity is cleared instead of calling super; super runs only when the entity is
		// missing or is of another type.
		if (tileentity instanceof PistonBlockEntity) {
			((PistonBlockEntity) tileentity).clearPistonTileEntity();
		} else {
			super.onBlockRemoved(worldIn, pos, state);
		}
	}

	@Override
	public boolean isReplaceable(World worldIn, BlockPos pos) {
		return false;
	}

	@Override
	public boolean canPlaceBlockOnSide(World worldIn, BlockPos pos, Direction facing) {
		return false;
	}

	@Override
	public void neighborChanged(World worldIn, BlockPos pos, BlockState blockState)  {
		// Looks one step against FACING, behind the moving block; an extended PistonBlock found
		// there is replaced with air.
		BlockPos blockpos = pos.relative(((Direction) blockState.get(FACING)).getOpposite());
		BlockState iblockstate = worldIn.getBlockState(blockpos);

		if (iblockstate.getBlock() instanceof PistonBlock && ((Boolean) iblockstate.get(PistonBlock.EXTENDED)).booleanValue()) {
			worldIn.setBlockToAir(blockpos);
		}
	}

	@Override
	public boolean isFullCube() {
		return false;
	}

	@Override
	public boolean isNormalCube() {
		return false;
	}

	@Override
	public boolean onBlockActivated(World worldIn, BlockPos pos, BlockState blockState, Player playerIn, Direction side, float hitX, float hitY, float hitZ) {
		// On the server, a block with no entity is removed when used and the click reports
		// handled; with an entity, or on the client, nothing happens.
		if (!worldIn.isRemote && worldIn.getTileEntity(pos) == null) {
			worldIn.setBlockToAir(pos);
			return true;
		} else {
			return false;
		}
	}

	@Override
	public Item getItemDropped(BlockState state, Random rand, int fortune) {
		return null;
	}

	@Override
	public void dropBlockAsItemWithChance(World worldIn, BlockPos pos, BlockState state, float chance, int fortune) {
		// Runs on the server only. The chance and fortune arguments are ignored, and the moved
		// state drops its own items here with fortune 0, so nothing drops once the entity is gone.
		if (!worldIn.isRemote) {
			PistonBlockEntity tile = this.getPistonEntity(worldIn, pos);

			if (tile != null) {
				BlockState iblockstate = tile.getPistonState();
				Block block = iblockstate.getBlock();
				block.dropBlockAsItem(worldIn, pos, iblockstate, 0);
			}
		}
	}

	@Override
	public RayTraceResult collisionRayTrace(World worldIn, BlockPos pos, Vec3 start, Vec3 end) {
		return null;
	}

	@Override
	public void breakBlock(World worldIn, BlockPos pos, BlockState blockState, Block block) {
		if (!worldIn.isRemote) {
			// Looks up the tile entity without using the result
			worldIn.getTileEntity(pos);
		}
	}

	@Override
	public AxisAlignedBB getCollisionBox(World world, BlockPos pos, BlockState blockState) {
		PistonBlockEntity tileentitypiston = this.getPistonEntity(world, pos);

		if (tileentitypiston == null) {
			return null;
		} else {
			float f = tileentitypiston.getProgress(0.0F);

			// Example: progress 0.25 while extending gives f = 0.75, which getMovedBox then
			// applies along the facing.
			if (tileentitypiston.isExtending()) {
				f = 1.0F - f;
			}

			return this.getMovedBox(world, pos, tileentitypiston.getPistonState(), f, tileentitypiston.getFacing());
		}
	}


	@Override
	public void setBlockBoundsBasedOnState(BlockAccess blockAccess, BlockPos pos) {
		PistonBlockEntity tileentitypiston = this.getPistonEntity(blockAccess, pos);

		if (tileentitypiston != null) {
			Block block = tileentitypiston.getPistonState().getBlock();
			// Bounds are left unchanged when the moved state is this block or air, since there is
			// no shape to borrow.
			if (block == this || block.getMaterial() == BlockProperties.AIR) {
				return;
			}

			float f = tileentitypiston.getProgress(0.0F);

			if (tileentitypiston.isExtending()) {
				f = 1.0F - f;
			}

			// The moved block's bounds are refreshed first, so the getMin and getMax reads below
			// reflect its current state.
			block.setBlockBoundsBasedOnState(blockAccess, pos);

			// Piston extension and head states keep their own bounds without any shift.
			if (block == Blocks.PISTON_EXTENSION || block == Blocks.PISTON_HEAD) {
				f = 0.0F;
			}

			Direction enumfacing = tileentitypiston.getFacing();
			// The whole box shifts by -step*f on each axis; for example, step Y 1 and f 0.5 turn Y
			// 0..1 into -0.5..0.5.
			minX = block.getMinX() - (double) ((float) enumfacing.getStepX() * f);
			minY = block.getMinY() - (double) ((float) enumfacing.getStepY() * f);
			minZ = block.getMinZ() - (double) ((float) enumfacing.getStepZ() * f);
			maxX = block.getMaxX() - (double) ((float) enumfacing.getStepX() * f);
			maxY = block.getMaxY() - (double) ((float) enumfacing.getStepY() * f);
			maxZ = block.getMaxZ() - (double) ((float) enumfacing.getStepZ() * f);
		}
	}

	public AxisAlignedBB getMovedBox(World worldIn, BlockPos pos, BlockState state, float progress, Direction facing) {
		// Returns null for this block, for air, or for a moved block without a collision box.
		if (state.getBlock() != this && state.getBlock().getMaterial() != BlockProperties.AIR) {
			AxisAlignedBB axisalignedbb = state.getBlock().getCollisionBox(worldIn, pos, state);

			if (axisalignedbb == null) {
				return null;
			} else {
				double minX = axisalignedbb.minX;
				double minY = axisalignedbb.minY;
				double minZ = axisalignedbb.minZ;
				double maxX = axisalignedbb.maxX;
				double maxY = axisalignedbb.maxY;
				double maxZ = axisalignedbb.maxZ;

				// Only one face moves per axis. With step X -1 and progress 0.75, minX rises by
				// 0.75, so 0..1 becomes 0.75..1; with step +1, maxX drops to 0.25.
				if (facing.getStepX() < 0) {
					minX -= (double) ((float) facing.getStepX() * progress);
				} else {
					maxX -= (double) ((float) facing.getStepX() * progress);
				}

				if (facing.getStepY() < 0) {
					minY -= (double) ((float) facing.getStepY() * progress);
				} else {
					maxY -= (double) ((float) facing.getStepY() * progress);
				}

				if (facing.getStepZ() < 0) {
					minZ -= (double) ((float) facing.getStepZ() * progress);
				} else {
					maxZ -= (double) ((float) facing.getStepZ() * progress);
				}

				return new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ);
			}
		} else {
			return null;
		}
	}

	private PistonBlockEntity getPistonEntity(BlockAccess blockAccess, BlockPos pos) {
		TileEntity tileentity = blockAccess.getTileEntity(pos);
		// Gives null when there is no entity or it is of another type; each caller in this class
		// checks for null.
		return tileentity instanceof PistonBlockEntity ? (PistonBlockEntity) tileentity : null;
	}

	@Override
	public Item getPickBlock(World world, BlockPos pos) {
		return null;
	}

	@Override
	public BlockState getStateFromMeta(int meta) {
		// Bit 8 selects STICKY; the facing comes from PistonHead.fromMeta.
		return this.getDefaultStateOrNull().withProperty(FACING, PistonHead.fromMeta(meta)).withProperty(TYPE, (meta & 8) > 0 ? PistonType.STICKY : PistonType.DEFAULT);
	}

	@Override
	public int getMetaFromState(BlockState blockState) {
		int meta = 0;
		// Example: facing id 3 with the sticky type gives 3 | 8 = 11.
		meta = meta | ((Direction) blockState.get(FACING)).getId();

		if (blockState.get(TYPE) == PistonType.STICKY) {
			meta |= 8;
		}

		return meta;
	}

	@Override
	protected BlockStateContainer createBlockState() {
		return new BlockStateContainer(this, FACING, TYPE);
	}

	@Override
	public TileEntity createTileEntity(World worldIn, int meta) {
		return null;
	}

	/**
	 * Passes progress straight through to getMovedBox, which does not flip it for extending, so
	 * the caller must apply that flip itself.
	 */
	public AxisAlignedBB getBoundingBox(World world, BlockPos pos, BlockState state, float progress, Direction facing) {
		return this.getMovedBox(world, pos, state, progress, facing);
	}
}
