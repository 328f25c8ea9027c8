/*
 * Builds one stronghold room piece on an 11 by 7 by 11 box and stores a random decoration variant
 * from 0 to 4. createPiece returns a piece only when its box is tall enough and overlaps no listed
 * piece. postProcess attaches neighbouring pieces, and generate fills a stone shell, a door and
 * three openings, then adds decorations for variants 0 to 2. The variant is saved and restored
 * under the NBT key "Type", so a reloaded piece rebuilds the same layout.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

public class CrossingRoomPiece extends StrongholdPiece {

	/**
	 * Entries handed to PieceWeight.chooseRandom when the variant 2 chest is filled; no other
	 * variant reads this list.
	 */
	private static final List roomWeights = Lists.newArrayList(new PieceWeight[] { 
			new PieceWeight(GameItems.IRON_INGOT, 0, 1, 5, 10), 
			new PieceWeight(GameItems.GOLD_INGOT, 0, 1, 3, 5), 
			new PieceWeight(GameItems.REDSTONE, 0, 4, 9, 5), 
			new PieceWeight(GameItems.COAL, 0, 3, 8, 10), 
			new PieceWeight(GameItems.BREAD, 0, 1, 3, 15), 
			new PieceWeight(GameItems.APPLE, 0, 1, 3, 15), 
			new PieceWeight(GameItems.IRON_PICKAXE, 0, 1, 1, 1)});
    
	// Decoration variant, picked from 0 to 4 in the constructor
	protected int type;

	/**
	 * Leaves every field at its default until readAdditional restores the saved state.
	 */
	public CrossingRoomPiece()
	{
	}

	/**
	 * The door type is drawn before the variant, so swapping these two draws gives different rooms
	 * for the same Random sequence.
	 */
	public CrossingRoomPiece(int componentType, Random random, BoundingBox box, Direction facing)
	{
		super(componentType);
		this.orientation = facing;
		this.doorType = this.randomDoorType(random);
		this.boundingBox2 = box;
		// Yields 0 to 4, but the switch in generate handles only 0, 1 and 2, so variants 3 and 4
		// get the bare room.
		this.type = random.nextInt(5);
	}

	/**
	 * (abstract) Helper method to write subclass data to NBT
	 */
	@Override
	protected void writeAdditional(NbtCompound nbt)
	{
		super.writeAdditional(nbt);
		// The key must match the one read in readAdditional, or a reloaded room would lose its
		// variant.
		nbt.putInt("Type", this.type);
	}

	@Override
	protected void readAdditional(NbtCompound nbt)
	{
		super.readAdditional(nbt);
		this.type = nbt.getInt("Type");
	}

	/**
	 * Initiates construction of the Structure Component picked, at the current Location of StructGen
	 */
	@Override
	public void postProcess(StructurePiece start, List pieces, Random random)
	{
		// Each cast requires start to be a StrongholdStart, otherwise a ClassCastException is
		// thrown before any neighbour is added.
		this.generateHall((StrongholdStart)start, pieces, random, 4, 1);
		this.generateWalls((StrongholdStart)start, pieces, random, 1, 4);
		this.generateStairs((StrongholdStart)start, pieces, random, 1, 4);
	}

	public static CrossingRoomPiece createPiece(List pieces, Random random, int x, int y, int z, Direction facing, int componentType)
	{
		// The offsets -4, -1, 0 put the door column of local x 4 at the given x, one block below
		// y, and the size 11, 7, 11 gives local ranges 0 to 10, 0 to 6 and 0 to 10, which generate
		// relies on.
		BoundingBox mcStructureBoundingBox = BoundingBox.createOriented(x, y, z, -4, -1, 0, 11, 7, 11, facing);
		// Returns null when the box is too short or collides with an existing piece, so callers
		// must handle null.
		return isTallEnough(mcStructureBoundingBox) && StructurePiece.findIntersecting(pieces, mcStructureBoundingBox) == null ? new CrossingRoomPiece(componentType, random, mcStructureBoundingBox, facing) : null;
	}

	/**
	 * Places the room's blocks into the world within the given bounds.
	 */
	@Override
	public boolean generate(World world, Random random, BoundingBox bounds)
	{
		// Returns false without placing any block.
		if (this.hasSolidNeighbor(world, bounds))
		{
			return false;
		}
		else
		{
			// Covers the whole local box, so every later call paints over this stone shell.
			this.fillWithRandomizer(world, bounds, 0, 0, 0, 10, 6, 10, true, random, StrongholdPieces.RANDOM_STONE);
			// Puts the entrance on the front wall at local z 0.
			this.buildRoom(world, random, bounds, this.doorType, 4, 1, 0);
			// Cuts a 3 wide, 3 high opening at x 4 to 6, y 1 to 3 in the back wall; the next two
			// lines do the same at z 4 to 6 on the side walls x 0 and x 10.
			this.fillWithEdgeAndInterior(world, bounds, 4, 1, 10, 6, 3, 10, GameBlocks.IRON_SHOVEL.getDefaultState(), GameBlocks.IRON_SHOVEL.getDefaultState(), false);
			this.fillWithEdgeAndInterior(world, bounds, 0, 1, 4, 0, 3, 6, GameBlocks.IRON_SHOVEL.getDefaultState(), GameBlocks.IRON_SHOVEL.getDefaultState(), false);
			this.fillWithEdgeAndInterior(world, bounds, 10, 1, 4, 10, 3, 6, GameBlocks.IRON_SHOVEL.getDefaultState(), GameBlocks.IRON_SHOVEL.getDefaultState(), false);

			int i;

			switch(type) //Switch based on the Type
			{
				case 0:
					// A three block column at the centre (5, 5), capped by four neighbours at y 3
					// and ringed by eight blocks at y 1.
					setBlockInBounds(world, GameBlocks.MELON.getDefaultState(), 5, 1, 5, bounds);
					setBlockInBounds(world, GameBlocks.MELON.getDefaultState(), 5, 2, 5, bounds);
					setBlockInBounds(world, GameBlocks.MELON.getDefaultState(), 5, 3, 5, bounds);
					setBlockInBounds(world, GameBlocks.IRON_LEGGINGS.getDefaultState(), 4, 3, 5, bounds);
					setBlockInBounds(world, GameBlocks.IRON_LEGGINGS.getDefaultState(), 6, 3, 5, bounds);
					setBlockInBounds(world, GameBlocks.IRON_LEGGINGS.getDefaultState(), 5, 3, 4, bounds);
					setBlockInBounds(world, GameBlocks.IRON_LEGGINGS.getDefaultState(), 5, 3, 6, bounds);
					setBlockInBounds(world, GameBlocks.CHAINMAIL_HELMET.getDefaultState(), 4, 1, 4, bounds);
					setBlockInBounds(world, GameBlocks.CHAINMAIL_HELMET.getDefaultState(), 4, 1, 5, bounds);
					setBlockInBounds(world, GameBlocks.CHAINMAIL_HELMET.getDefaultState(), 4, 1, 6, bounds);
					setBlockInBounds(world, GameBlocks.CHAINMAIL_HELMET.getDefaultState(), 6, 1, 4, bounds);
					setBlockInBounds(world, GameBlocks.CHAINMAIL_HELMET.getDefaultState(), 6, 1, 5, bounds);
					setBlockInBounds(world, GameBlocks.CHAINMAIL_HELMET.getDefaultState(), 6, 1, 6, bounds);
					setBlockInBounds(world, GameBlocks.CHAINMAIL_HELMET.getDefaultState(), 5, 1, 4, bounds);
					setBlockInBounds(world, GameBlocks.CHAINMAIL_HELMET.getDefaultState(), 5, 1, 6, bounds);
					break;
				case 1:
					// With i from 0 to 4 the coordinates run 3 to 7, tracing a 5 by 5 square at y
					// 1; each corner is set twice.
					for (i = 0; i < 5; ++i) {
						setBlockInBounds(world, GameBlocks.MELON.getDefaultState(), 3, 1, 3 + i, bounds);
						setBlockInBounds(world, GameBlocks.MELON.getDefaultState(), 7, 1, 3 + i, bounds);
						setBlockInBounds(world, GameBlocks.MELON.getDefaultState(), 3 + i, 1, 3, bounds);
						setBlockInBounds(world, GameBlocks.MELON.getDefaultState(), 3 + i, 1, 7, bounds);
					}
					setBlockInBounds(world, GameBlocks.MELON.getDefaultState(), 5, 1, 5, bounds);
					setBlockInBounds(world, GameBlocks.MELON.getDefaultState(), 5, 2, 5, bounds);
					setBlockInBounds(world, GameBlocks.MELON.getDefaultState(), 5, 3, 5, bounds);
					setBlockInBounds(world, GameBlocks.DIAMOND.getDefaultState(), 5, 4, 5, bounds);
					break;
				case 2:
					// Lines the four walls at y 3 along x 1, x 9, z 1 and z 9, positions 1 to 9.
					for (i = 1; i <= 9; ++i) {
						setBlockInBounds(world, GameBlocks.APPLE.getDefaultState(), 1, 3, i, bounds);
						setBlockInBounds(world, GameBlocks.APPLE.getDefaultState(), 9, 3, i, bounds);
					}
					for (i = 1; i <= 9; ++i) {
						setBlockInBounds(world, GameBlocks.APPLE.getDefaultState(), i, 3, 1, bounds);
						setBlockInBounds(world, GameBlocks.APPLE.getDefaultState(), i, 3, 9, bounds);
					}
					setBlockInBounds(world, GameBlocks.APPLE.getDefaultState(), 5, 1, 4, bounds);
					setBlockInBounds(world, GameBlocks.APPLE.getDefaultState(), 5, 1, 6, bounds);
					setBlockInBounds(world, GameBlocks.APPLE.getDefaultState(), 5, 3, 4, bounds);
					setBlockInBounds(world, GameBlocks.APPLE.getDefaultState(), 5, 3, 6, bounds);
					setBlockInBounds(world, GameBlocks.APPLE.getDefaultState(), 4, 1, 5, bounds);
					setBlockInBounds(world, GameBlocks.APPLE.getDefaultState(), 6, 1, 5, bounds);
					setBlockInBounds(world, GameBlocks.APPLE.getDefaultState(), 4, 3, 5, bounds);
					setBlockInBounds(world, GameBlocks.APPLE.getDefaultState(), 6, 3, 5, bounds);
					// Raises four corner posts from y 1 to 3 around the centre.
					for (i = 1; i <= 3; ++i) {
						setBlockInBounds(world, GameBlocks.APPLE.getDefaultState(), 4, i, 4, bounds);
						setBlockInBounds(world, GameBlocks.APPLE.getDefaultState(), 6, i, 4, bounds);
						setBlockInBounds(world, GameBlocks.APPLE.getDefaultState(), 4, i, 6, bounds);
						setBlockInBounds(world, GameBlocks.APPLE.getDefaultState(), 6, i, 6, bounds);
					}
					setBlockInBounds(world, GameBlocks.IRON_LEGGINGS.getDefaultState(), 5, 3, 5, bounds);
					// Fills the y 3 layer from 2 to 8 on both axes but skips x 4 to 6 when z is 4
					// to 6; for example z 5 places only x 2, 3, 7 and 8. That gap keeps the y 3
					// blocks set just above, including the one at (5, 3, 5).
					for (i = 2; i <= 8; ++i) {
						setBlockInBounds(world, GameBlocks.BOW.getDefaultState(), 2, 3, i, bounds);
						setBlockInBounds(world, GameBlocks.BOW.getDefaultState(), 3, 3, i, bounds);
						if (i <= 3 || i >= 7) {
							setBlockInBounds(world, GameBlocks.BOW.getDefaultState(), 4, 3, i, bounds);
							setBlockInBounds(world, GameBlocks.BOW.getDefaultState(), 5, 3, i, bounds);
							setBlockInBounds(world, GameBlocks.BOW.getDefaultState(), 6, 3, i, bounds);
						}
						setBlockInBounds(world, GameBlocks.BOW.getDefaultState(), 7, 3, i, bounds);
						setBlockInBounds(world, GameBlocks.BOW.getDefaultState(), 8, 3, i, bounds);
					}
					// Three stacked blocks facing west
					setBlockInBounds(world, GameBlocks.ACACIA_DOOR.withState(doorState(GameBlocks.ACACIA_DOOR, Direction.WEST.getId())), 9, 1, 3, bounds);
					setBlockInBounds(world, GameBlocks.ACACIA_DOOR.withState(doorState(GameBlocks.ACACIA_DOOR, Direction.WEST.getId())), 9, 2, 3, bounds);
					setBlockInBounds(world, GameBlocks.ACACIA_DOOR.withState(doorState(GameBlocks.ACACIA_DOOR, Direction.WEST.getId())), 9, 3, 3, bounds);
					// The chest sits at local (3, 4, 8), and the last argument is 1 plus
					// nextInt(4), so it ranges from 1 to 4.
					generateChestAt(world, bounds, random, 3, 4, 8, PieceWeight.chooseRandom(roomWeights, GameItems.ENCHANTED_BOOK.randomEnchant(random)), 1 + random.nextInt(4));
					break;
			}

			// Reached for every variant, including 3 and 4, which place nothing beyond the shell.
			return true;
		}
	}
}
