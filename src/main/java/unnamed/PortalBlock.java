/*
 * A randomly ticking portal block whose AXIS property, X or Z, tells which plane it fills.
 * trySpawnPortal measures a frame with PortalSize and fills it, while onNeighborBlockChange
 * measures again along the block's own axis and clears the block once the frame stops holding a
 * full portal. Entities have no collision box here, so they move into the block, and those neither
 * riding nor ridden are marked as in a portal. Metadata keeps only the axis, as 1 for X and 2 for
 * Z.
 */
package unnamed;

import java.util.Random;

public class PortalBlock extends ConnectingBlock {
	public static final PropertyEnum AXIS = PropertyEnum.createFromEnums("axis", Axis.class, new Axis[] { Axis.X, Axis.Z });

	public PortalBlock() {
		super(Material.PORTAL, false);
		this.setDefaultState(this.blockState.getDefaultCombination().withProperty(
				PortalBlock.AXIS, Axis.X));
		this.setTickRandomly(true);
	}

	/**
	 * Occasionally spawns a mob below the portal block.
	 */
	@Override
	public void updateTick(final World world, final BlockPos pos, final BlockState state, final Random random) {
		super.updateTick(world, pos, state, random);
		// Spawning needs a surface world, the doMobSpawning rule and a roll below the difficulty
		// id; with id 3 that is 3 chances in 2000 per tick.
		if (world.provider.isSurfaceWorld() && world.getGameRules().getBoolean("doMobSpawning") && random.nextInt(2000) < world.getDifficulty().getDifficultyId()) {
			final int originalY = pos.getY();
			BlockPos groundPos;
			// Walk down from the portal block to find the spawn position
			for (groundPos = pos; !World.isAir(world, groundPos) && groundPos.getY() > 0; groundPos = groundPos.below()) {
				;
			}
			if (originalY > 0 && !world.getBlockState(groundPos.above()).getBlock().canRenderInPass()) {
				// The entity is centred on the found column and placed 1.1 above groundPos;
				// spawnAt may return null, which the next check allows for.
				final Entity entity = EntityList.spawnAt(world, 57, groundPos.getX() + 0.5, groundPos.getY() + 1.1, groundPos.getZ() + 0.5);
				if (entity != null) {
					// Starts the new entity's portalCooldown at the value getPortalCooldown
					// reports for it.
					entity.portalCooldown = entity.getPortalCooldown();
				}
			}
		}
	}

	@Override
	public TileEntity createTileEntity(final World world, final BlockPos pos, final BlockState state) {
		return null;
	}

	/**
	 * Updates the block's bounds based on its current state.
	 */
	@Override
	public void setBlockBoundsBasedOnState(final BlockAccess blockAccess, final BlockPos pos) {
		final Axis axis = (Axis) blockAccess.getBlockState(pos).getValue(
				PortalBlock.AXIS);
		// A slab a full block wide along the axis and 0.25 thick across it; for Axis.X this gives
		// x 0 to 1 and z 0.375 to 0.625.
		float halfWidthX = 0.125F;
		float halfWidthZ = 0.125F;
		if (axis == Axis.X) {
			halfWidthX = 0.5F;
		}
		if (axis == Axis.Z) {
			halfWidthZ = 0.5F;
		}
		this.setBlockBounds(0.5F - halfWidthX, 0.0F, 0.5F - halfWidthZ, 0.5F + halfWidthX, 1.0F, 0.5F + halfWidthZ);
	}

	/**
	 * Entities pass through a portal.
	 */
	@Override
	public AxisAlignedBB getCollisionBoundingBox(final World world, final BlockPos pos, final BlockState state) {
		return null;
	}

	/**
	 * Returns the metadata value for the given axis.
	 */
	public static int getAxisIndex(final Axis axis) {
		return axis == Axis.X ? 1 : axis == Axis.Z ? 2 : 0;
	}

	/**
	 * Is this block full-sized as a regular cube.
	 */
	@Override
	public boolean isNormalCube() {
		return false;
	}

	public boolean trySpawnPortal(final World world, final BlockPos pos) {
		final PortalSize xSize = new PortalSize(world, pos, Axis.X);
		// The frame must be valid and hold no portal blocks yet; X is tried before Z, and true
		// means a portal was placed.
		if (xSize.isValid() && xSize.numPortalBlocks == 0) {
			xSize.placePortal();
			return true;
		} else {
			final PortalSize zSize = new PortalSize(world, pos, Axis.Z);
			if (zSize.isValid() && zSize.numPortalBlocks == 0) {
				zSize.placePortal();
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Removes the portal block when its frame is no longer complete.
	 */
	@Override
	public void onNeighborBlockChange(final World world, final BlockPos pos, final BlockState state, final Block neighborBlock) {
		// Only the block's own axis is measured again, so a frame along the other axis never
		// clears it.
		final Axis axis = (Axis) state.getValue(PortalBlock.AXIS);
		if (axis == Axis.X) {
			final PortalSize xSize = new PortalSize(world, pos, Axis.X);
			// Fewer portal blocks than width times height means the frame has a gap, so this block
			// becomes Blocks.AIR.
			if (!xSize.isValid() || xSize.numPortalBlocks < xSize.width * xSize.height) {
				world.setBlockState(pos, Blocks.AIR.getDefaultStateOrNull());
			}
		} else if (axis == Axis.Z) {
			final PortalSize zSize = new PortalSize(world, pos, Axis.Z);
			if (!zSize.isValid() || zSize.numPortalBlocks < zSize.width * zSize.height) {
				world.setBlockState(pos, Blocks.AIR.getDefaultStateOrNull());
			}
		}
	}

	/**
	 * Only the faces along the portal's plane are visible, and only at the portal's edges.
	 */
	@Override
	public boolean isSideVisible(final BlockAccess blockAccess, final BlockPos pos, final Direction side) {
		// axis stays null when pos holds another block, and then only the edge flags below decide.
		Axis axis = null;
		final BlockState state = blockAccess.getBlockState(pos);
		if (blockAccess.getBlockState(pos).getBlock() == this) {
			axis = (Axis) state.getValue(PortalBlock.AXIS);
			if (axis == null) {
				return false;
			}
			if (axis == Axis.Z && side != Direction.EAST && side != Direction.WEST) {
				return false;
			}
			if (axis == Axis.X && side != Direction.SOUTH && side != Direction.NORTH) {
				return false;
			}
		}
		// An edge flag is set when the neighbour is a portal block but the block two steps away is
		// not.
		final boolean westEdge = blockAccess.getBlockState(pos.west()).getBlock() == this
				&& blockAccess.getBlockState(pos.west(2)).getBlock() != this;
		final boolean eastEdge = blockAccess.getBlockState(pos.east()).getBlock() == this
				&& blockAccess.getBlockState(pos.east(2)).getBlock() != this;
		final boolean northEdge = blockAccess.getBlockState(pos.north()).getBlock() == this
				&& blockAccess.getBlockState(pos.north(2)).getBlock() != this;
		final boolean southEdge = blockAccess.getBlockState(pos.south()).getBlock() == this
				&& blockAccess.getBlockState(pos.south(2)).getBlock() != this;
		final boolean alongX = westEdge || eastEdge || axis == Axis.X;
		final boolean alongZ = northEdge || southEdge || axis == Axis.Z;
		// An X-axis block asked about NORTH passes the checks above but returns true only if
		// northEdge or southEdge holds, since its axis adds nothing to alongZ.
		return alongX && side == Direction.WEST ? true
				: alongX && side == Direction.EAST ? true
				: alongZ && side == Direction.NORTH ? true
				: alongZ && side == Direction.SOUTH;
	}

	@Override
	public int getDropCount(final Random random) {
		return 0;
	}

	@Override
	public RenderLayer getRenderLayer() {
		return RenderLayer.TRANSLUCENT;
	}

	@Override
	public void onEntityCollision(final World world, final BlockPos pos, final BlockState state, final Entity entity) {
		// Entities that are riding or carrying a passenger are left out.
		if ((entity.vehicle == null && entity.passenger == null)) {
			entity.setInPortal();
		}
	}

	@Override
	public void randomDisplayTick(final World world, final BlockPos pos, final BlockState state, final Random random) {
		// Sound on about 1 call in 100, at volume 0.5 and a pitch between 0.8 and 1.2.
		if (random.nextInt(100) == 0) {
			world.playSoundEffect(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, "portal.portal", 0.5F, random.nextFloat() * 0.4F + 0.8F, false);
		}
		for (int i = 0; i < 4; ++i) {
			double x = pos.getX() + random.nextFloat();
			final double y = pos.getY() + random.nextFloat();
			double z = pos.getZ() + random.nextFloat();
			double velocityX = (random.nextFloat() - 0.5) * 0.5;
			final double velocityY = (random.nextFloat() - 0.5) * 0.5;
			double velocityZ = (random.nextFloat() - 0.5) * 0.5;
			// direction is -1 or +1 and picks the side of the plane each particle starts on.
			final int direction = random.nextInt(2) * 2 - 1;
			// Without portal neighbours to the west or east, particles leave across x; with
			// direction -1, x is the block's x plus 0.25 and velocityX is between -2 and 0.
			if ((world.getBlockState(pos.west()).getBlock() != this) && (world.getBlockState(pos.east()).getBlock() != this)) {
				x = pos.getX() + 0.5 + 0.25 * direction;
				velocityX = random.nextFloat() * 2.0f * direction;
			} else {
				z = pos.getZ() + 0.5 + 0.25 * direction;
				velocityZ = random.nextFloat() * 2.0f * direction;
			}
			world.spawnParticle(ParticleType.PORTAL, x, y, z, velocityX, velocityY, velocityZ, new int[0]);
		}
	}

	@Override
	public Item getItem(final World world, final BlockPos pos) {
		return null;
	}

	/**
	 * Convert the given metadata into a BlockState for this Block
	 */
	@Override
	public BlockState getBlockById(final int meta) {
		// Only the low two bits count: 2 and 6 give Z, while 0, 1 and 3 give X.
		return this.getDefaultStateOrNull().withProperty(PortalBlock.AXIS, (meta & 3) == 2 ? Axis.Z : Axis.X);
	}

	/**
	 * Convert the BlockState into the correct metadata value
	 */
	@Override
	public int getMetaFromState(final BlockState state) {
		// Stores X as 1 and Z as 2, which getBlockById reads back to the same axis.
		return PortalBlock.getAxisIndex((Axis) state.getValue(PortalBlock.AXIS));
	}

	@Override
	protected BlockStateContainer createBlockState() {
		return new BlockStateContainer(this, PortalBlock.AXIS);
	}
}
