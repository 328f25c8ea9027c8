package unnamed;

/**
 * Base for rooms on a 5x5 cell grid where each cell is 8 blocks wide and 4 blocks high. The room's
 * own grid index is in owner.
 */
public abstract class PieceBase extends StructurePiece
{
	protected static final BlockState outerWall = BlockList.variantBlock.withVariant(WallVariant.PRIMARY);
	protected static final BlockState interiorWall = BlockList.variantBlock.withVariant(WallVariant.SECONDARY);
	protected static final BlockState trimWall = BlockList.variantBlock.withVariant(WallVariant.TERTIARY);
	protected static final BlockState altInteriorWall = interiorWall;
	protected static final BlockState accentBlock = BlockList.accentBlock.getDefaultStateOrNull();
	protected static final BlockState fillBlock = BlockList.fillBlock.getDefaultStateOrNull();
	/**
	 * Indices from packPosition. For example, topMiddleIndex is 2 * 25 + 0 + 2 = 52,
	 * middleLeftIndex is 25 and middleRightIndex is 29.
	 */
	protected static final int bottomMiddleIndex = packPosition(2, 0, 0);
	protected static final int topMiddleIndex = packPosition(2, 2, 0);
	protected static final int middleLeftIndex = packPosition(0, 1, 0);
	protected static final int middleRightIndex = packPosition(4, 1, 0);
	protected RoomDefinition owner;

	// Packs grid coordinates into one index: x + z * 5 + y * 25
	protected static final int packPosition(int x, int y, int z)
	{
		return y * 25 + z * 5 + x;
	}

	public PieceBase()
	{
		super(0);
	}

	public PieceBase(int id)
	{
		super(id);
	}

	public PieceBase(Direction facing, BoundingBox boundingBox)
	{
		super(1);
		this.orientation = facing;
		this.boundingBox2 = boundingBox;
	}

	/**
	 * Sizes are counted in cells, so the box spans sizeX * 8 by sizeY * 4 by sizeZ * 8 blocks.
	 */
	protected PieceBase(int id, Direction facing, RoomDefinition owner, int sizeX, int sizeY, int sizeZ)
	{
		super(id);
		this.orientation = facing;
		this.owner = owner;
		// Unpack the owner's grid index into x, z and y
		int index = owner.index;
		// For example, index 52 gives x = 2, z = 0 and y = 2.
		int x = index % 5;
		int z = index / 5 % 5;
		int y = index / 25;

		// East and west swap the horizontal spans, so the room's X size runs along world Z.
		if(facing == Direction.NORTH || facing == Direction.SOUTH)
		{
			this.boundingBox2 = new BoundingBox(0, 0, 0, sizeX * 8 - 1, sizeY * 4 - 1, sizeZ * 8 - 1);
		}
		else
		{
			this.boundingBox2 = new BoundingBox(0, 0, 0, sizeZ * 8 - 1, sizeY * 4 - 1, sizeX * 8 - 1);
		}

		switch(facing)
		{
			case NORTH:
				// The box grows toward negative Z. With z = 0 and sizeZ = 1, the box 0..7 moves by
				// -7 and ends up at -7..0.
				this.boundingBox2.move(x * 8, y * 4, -(z + sizeZ) * 8 + 1);
				break;
			case SOUTH:
				this.boundingBox2.move(x * 8, y * 4, z * 8);
				break;
			case WEST:
				this.boundingBox2.move(-(z + sizeZ) * 8 + 1, y * 4, x * 8);
				break;
			// This branch also covers EAST and every other facing that is not listed.
			default:
				this.boundingBox2.move(z * 8, y * 4, x * 8);
				break;
		}
	}

	@Override
	protected void writeAdditional(NbtCompound nbt)
	{
	}

	@Override
	protected void readAdditional(NbtCompound nbt)
	{
	}

	/**
	 * Lays one 8x8 layer at y = 0. With a door, the 2x2 centre (x+3..4, z+3..4) is left untouched
	 * and ringed with interiorWall.
	 */
	protected void fillWalls(World world, BoundingBox box, int x, int z, boolean hasDoor)
	{
		if(hasDoor)
		{
			fillWithEdgeAndInterior(world, box, x + 0, 0, z + 0, x + 2, 0, z + 8 - 1, outerWall, outerWall, false);
			fillWithEdgeAndInterior(world, box, x + 5, 0, z + 0, x + 8 - 1, 0, z + 8 - 1, outerWall, outerWall, false);
			fillWithEdgeAndInterior(world, box, x + 3, 0, z + 0, x + 4, 0, z + 2, outerWall, outerWall, false);
			fillWithEdgeAndInterior(world, box, x + 3, 0, z + 5, x + 4, 0, z + 8 - 1, outerWall, outerWall, false);
			// These lines overwrite cells the outer fills just placed, so they must come after
			// them.
			fillWithEdgeAndInterior(world, box, x + 3, 0, z + 2, x + 4, 0, z + 2, interiorWall, interiorWall, false);
			fillWithEdgeAndInterior(world, box, x + 3, 0, z + 5, x + 4, 0, z + 5, interiorWall, interiorWall, false);
			fillWithEdgeAndInterior(world, box, x + 2, 0, z + 3, x + 2, 0, z + 4, interiorWall, interiorWall, false);
			fillWithEdgeAndInterior(world, box, x + 5, 0, z + 3, x + 5, 0, z + 4, interiorWall, interiorWall, false);
		}
		else
		{
			fillWithEdgeAndInterior(world, box, x + 0, 0, z + 0, x + 8 - 1, 0, z + 8 - 1, outerWall, outerWall, false);
		}
	}

	/**
	 * Only positions holding fillBlock are replaced. The == test compares states by identity.
	 */
	protected void replaceBlocks(World world, BoundingBox box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, BlockState state)
	{
		for(int y = minY; y <= maxY; ++y)
		{
			for(int x = minX; x <= maxX; ++x)
			{
				for(int z = minZ; z <= maxZ; ++z)
				{
					if(getBlockStateInBounds(world, x, y, z, box) == fillBlock)
					{
						setBlockInBounds(world, state, x, y, z, box);
					}
				}
			}
		}
	}

	/**
	 * Rotation can swap which corner is smaller, so the world corners are reordered with min and
	 * max.
	 */
	protected boolean intersectsArea(BoundingBox box, int x1, int z1, int x2, int z2)
	{
		int ax = getXWithOffset(x1, z1);
		int az = getZWithOffset(x1, z1);
		int bx = getXWithOffset(x2, z2);
		int bz = getZWithOffset(x2, z2);
		return box.intersectsXZ(Math.min(ax, bx), Math.min(az, bz), Math.max(ax, bx), Math.max(az, bz));
	}

	/**
	 * Spawns a persistent SpawnedMob at full health, centred on the block. It spawns only if the
	 * position lies inside box, and the method returns whether it did.
	 */
	protected boolean placeChest(World world, BoundingBox box, int x, int y, int z)
	{
		int worldX = getXWithOffset(x, z);
		int worldY = getYWithOffset(y);
		int worldZ = getZWithOffset(x, z);
		if(box.contains(new BlockPos(worldX, worldY, worldZ)))
		{
			Guardian chest = new Guardian(world);
			chest.setPersistent(true);
			chest.setHealth(chest.getMaxHealth());
			chest.setPositionAndAngles(worldX + 0.5D, worldY, worldZ + 0.5D, 0.0F, 0.0F);
			chest.onInitialSpawn(world.getDifficultyAt(new BlockPos(chest)), null);
			world.spawnEntity(chest);
			return true;
		}
		return false;
	}

	// Block slots that only some of the rooms use, under their own names: the water their
	// openings and the main building's insides are filled with, the rough, brick and dark
	// prismarine of their floors and walls, and the sea lanterns that light the main building.
	protected static final BlockState caseBlock = Blocks.WATER.getDefaultState();
	protected static final BlockState forWall = outerWall;
	protected static final BlockState byteBlock = interiorWall;
	protected static final BlockState newWall = trimWall;
	protected static final BlockState baseBlock = outerWall;
	protected static final BlockState fillerBlock = Blocks.WATER.getDefaultState();
	protected static final BlockState lampBlock = Blocks.SEA_LANTERN.getDefaultState();
	protected static final BlockState decorBlock = trimWall;

	// Other spellings of fillWalls and replaceBlocks.

	protected void placeDoor(World world, BoundingBox box, int x, int z, boolean hasDoor)
	{
		this.fillWalls(world, box, x, z, hasDoor);
	}

	protected void placeColumn(World world, BoundingBox box, int x, int z, boolean hasDoor)
	{
		this.fillWalls(world, box, x, z, hasDoor);
	}

	protected void fillWithBlock(World world, BoundingBox box, int minX, int minY, int minZ, int maxX, int maxY, int maxZ, BlockState state)
	{
		this.replaceBlocks(world, box, minX, minY, minZ, maxX, maxY, maxZ, state);
	}

	// Another spelling of placeChest.
	protected boolean placeMarkerAt(World world, BoundingBox box, int x, int y, int z)
	{
		return this.placeChest(world, box, x, y, z);
	}

	// Another spelling of intersectsArea.
	protected boolean isAreaClear(BoundingBox box, int x1, int z1, int x2, int z2)
	{
		return this.intersectsArea(box, x1, z1, x2, z2);
	}
}
