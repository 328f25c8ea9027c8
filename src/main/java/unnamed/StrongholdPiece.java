/*
 * Base type for stronghold pieces: it keeps the entry door type of the piece, saves it as the
 * "EntryDoor" tag and reads it back, and draws a door, grate or plain opening into a 3 by 3 wall
 * frame. It also places new pieces directly in front of, to the left of or to the right of this
 * piece's bounding box (boundingBox2) through StrongholdPieces.createPieceAt, passing along the
 * shared start, piece list, random source and this piece's component type. Each of those placement
 * helpers reads the inherited orientation, so it must be set before they are called; they return
 * null while it is null.
 */
package unnamed;

import java.util.List;
import java.util.Random;

abstract class StrongholdPiece extends StructurePiece {
  /**
   * Starts as OPENING until a subclass assigns another type or readAdditional restores the saved
   * one.
   */
  protected DoorType doorType = DoorType.OPENING;

  public StrongholdPiece() {
  }

  /**
   * The value is passed to the superclass constructor unchanged.
   */
  protected StrongholdPiece(int i) {
    super(i);
  }

  @Override
  protected void writeAdditional(NbtCompound compound) {
    // Stores the enum constant's name, because readAdditional turns it back with DoorType.valueOf;
    // renaming a DoorType constant makes valueOf throw IllegalArgumentException for data saved
    // under the old name.
    compound.setString("EntryDoor", doorType.name());
  }

  @Override
  protected void readAdditional(NbtCompound compound) {
    doorType = DoorType.valueOf(compound.getString("EntryDoor"));
  }

  /**
   * Draws in the plane z = k over columns i to i+2 and rows j to j+2. For the two door types, the
   * left column, top row and right column are stone brick, and the middle column at rows j and j+1
   * holds the two door blocks.
   */
  protected void buildRoom(World worldIn, Random random, BoundingBox structurebb, DoorType doorFrom, int i, int j, int k) {
    switch (doorFrom)
    {
    case WOOD_DOOR:
        setBlockInBounds(worldIn, Blocks.STONEBRICK.getDefaultState(), i, j, k, structurebb);
        setBlockInBounds(worldIn, Blocks.STONEBRICK.getDefaultState(), i, j + 1, k, structurebb);
        setBlockInBounds(worldIn, Blocks.STONEBRICK.getDefaultState(), i, j + 2, k, structurebb);
        setBlockInBounds(worldIn, Blocks.STONEBRICK.getDefaultState(), i + 1, j + 2, k, structurebb);
        setBlockInBounds(worldIn, Blocks.STONEBRICK.getDefaultState(), i + 2, j + 2, k, structurebb);
        setBlockInBounds(worldIn, Blocks.STONEBRICK.getDefaultState(), i + 2, j + 1, k, structurebb);
        setBlockInBounds(worldIn, Blocks.STONEBRICK.getDefaultState(), i + 2, j, k, structurebb);
        setBlockInBounds(worldIn, Blocks.OAK_DOOR.getDefaultState(), i + 1, j, k, structurebb);
        // The upper door cell uses the state from metadata 8, while the lower cell at j uses the
        // default state.
        setBlockInBounds(worldIn, Blocks.OAK_DOOR.getStateFromMeta(8), i + 1, j + 1, k, structurebb);
        break;
    case GRATES:
        // The middle cells are set to air first, so the doorway at i+1 stays open inside the
        // iron-bar frame.
        setBlockInBounds(worldIn, Blocks.AIR.getDefaultState(), i + 1, j, k, structurebb);
        setBlockInBounds(worldIn, Blocks.AIR.getDefaultState(), i + 1, j + 1, k, structurebb);
        setBlockInBounds(worldIn, Blocks.IRON_BARS.getDefaultState(), i, j, k, structurebb);
        setBlockInBounds(worldIn, Blocks.IRON_BARS.getDefaultState(), i, j + 1, k, structurebb);
        setBlockInBounds(worldIn, Blocks.IRON_BARS.getDefaultState(), i, j + 2, k, structurebb);
        setBlockInBounds(worldIn, Blocks.IRON_BARS.getDefaultState(), i + 1, j + 2, k, structurebb);
        setBlockInBounds(worldIn, Blocks.IRON_BARS.getDefaultState(), i + 2, j + 2, k, structurebb);
        setBlockInBounds(worldIn, Blocks.IRON_BARS.getDefaultState(), i + 2, j + 1, k, structurebb);
        setBlockInBounds(worldIn, Blocks.IRON_BARS.getDefaultState(), i + 2, j, k, structurebb);
        break;
    case IRON_DOOR:
        setBlockInBounds(worldIn, Blocks.STONEBRICK.getDefaultState(), i, j, k, structurebb);
        setBlockInBounds(worldIn, Blocks.STONEBRICK.getDefaultState(), i, j + 1, k, structurebb);
        setBlockInBounds(worldIn, Blocks.STONEBRICK.getDefaultState(), i, j + 2, k, structurebb);
        setBlockInBounds(worldIn, Blocks.STONEBRICK.getDefaultState(), i + 1, j + 2, k, structurebb);
        setBlockInBounds(worldIn, Blocks.STONEBRICK.getDefaultState(), i + 2, j + 2, k, structurebb);
        setBlockInBounds(worldIn, Blocks.STONEBRICK.getDefaultState(), i + 2, j + 1, k, structurebb);
        setBlockInBounds(worldIn, Blocks.STONEBRICK.getDefaultState(), i + 2, j, k, structurebb);
        setBlockInBounds(worldIn, Blocks.IRON_DOOR.getDefaultState(), i + 1, j, k, structurebb);
        setBlockInBounds(worldIn, Blocks.IRON_DOOR.getStateFromMeta(8), i + 1, j + 1, k, structurebb);
        // Two buttons go on the right column at height j+1, one on each side of the wall (k+1 and
        // k-1). Their metadata goes through getMetadataWithOffset with 4 and 3 respectively.
        setBlockInBounds(worldIn, Blocks.STONE_BUTTON.getStateFromMeta(getMetadataWithOffset(Blocks.STONE_BUTTON, 4)), i + 2, j + 1, k + 1, structurebb);
        setBlockInBounds(worldIn, Blocks.STONE_BUTTON.getStateFromMeta(getMetadataWithOffset(Blocks.STONE_BUTTON, 3)), i + 2, j + 1, k - 1, structurebb);
        break;
    case OPENING:
    default:
        // The "3 - 1" turns the width of 3 into an inclusive end, so air fills the slab from (i,
        // j, k) to (i+2, j+2, k). Door types without a case of their own fall through to this
        // branch as well.
        fillWithEdgeAndInterior(worldIn, structurebb, i, j, k, i + 3 - 1, j + 3 - 1, k, Blocks.AIR.getDefaultState(), Blocks.AIR.getDefaultState(), false);
        break;
    }
  }

  /**
   * nextInt(5) gives 0 to 4, and both 0 and 1 fall to the default. OPENING therefore comes up 2
   * times in 5, and each other type 1 time in 5.
   */
  protected DoorType randomDoorType(Random random) {
    switch (random.nextInt(5))
    {
    case 2:
        return DoorType.WOOD_DOOR;
    case 3:
        return DoorType.GRATES;
    case 4:
        return DoorType.IRON_DOOR;
    default:
        return DoorType.OPENING;
    }
  }

  /**
   * The new piece starts one block past the face the piece points toward and keeps the same
   * orientation. For NORTH with minX=100, minY=20, minZ=50 and offsets 2 and 1, it is placed at
   * (102, 21, 49). For WEST and EAST the horizontal offset runs along Z. An orientation with no
   * case here returns null.
   */
  protected StructurePiece createFrontPiece(StrongholdStart componentIn, List pieces, Random random, int offsetHorizontal, int offsetVertical) {
    if (orientation != null)
    {
        switch (orientation)
        {
        case NORTH:
            return StrongholdPieces.createPieceAt(componentIn, pieces, random, this.boundingBox2.minX + offsetHorizontal, this.boundingBox2.minY + offsetVertical, this.boundingBox2.minZ - 1, orientation, getComponentType());
        case SOUTH:
            return StrongholdPieces.createPieceAt(componentIn, pieces, random, this.boundingBox2.minX + offsetHorizontal, this.boundingBox2.minY + offsetVertical, this.boundingBox2.maxZ + 1, orientation, getComponentType());
        case WEST:
            return StrongholdPieces.createPieceAt(componentIn, pieces, random, this.boundingBox2.minX - 1, this.boundingBox2.minY + offsetVertical, this.boundingBox2.minZ + offsetHorizontal, orientation, getComponentType());
        case EAST:
            return StrongholdPieces.createPieceAt(componentIn, pieces, random, this.boundingBox2.maxX + 1, this.boundingBox2.minY + offsetVertical, this.boundingBox2.minZ + offsetHorizontal, orientation, getComponentType());
        }
    }

    return null;
  }

  /**
   * The offset parameters come in the reverse order from createFrontPiece. NORTH and SOUTH both
   * place the piece at minX-1 facing WEST, and WEST and EAST both place it at minZ-1 facing NORTH.
   * So "left" always means the low-X or low-Z side, whatever the facing. For EAST with minX=100,
   * minY=20, minZ=50, vertical 1 and horizontal 3, it is placed at (103, 21, 49).
   */
  protected StructurePiece createLeftPiece(StrongholdStart componentIn, List pieces, Random random, int offsetVertical, int offsetHorizontal) {
    if (orientation != null)
    {
        switch (orientation)
        {
        case NORTH:
            return StrongholdPieces.createPieceAt(componentIn, pieces, random, this.boundingBox2.minX - 1, this.boundingBox2.minY + offsetVertical, this.boundingBox2.minZ + offsetHorizontal, Direction.WEST, getComponentType());
        case SOUTH:
            return StrongholdPieces.createPieceAt(componentIn, pieces, random, this.boundingBox2.minX - 1, this.boundingBox2.minY + offsetVertical, this.boundingBox2.minZ + offsetHorizontal, Direction.WEST, getComponentType());
        case WEST:
            return StrongholdPieces.createPieceAt(componentIn, pieces, random, this.boundingBox2.minX + offsetHorizontal, this.boundingBox2.minY + offsetVertical, this.boundingBox2.minZ - 1, Direction.NORTH, getComponentType());
        case EAST:
            return StrongholdPieces.createPieceAt(componentIn, pieces, random, this.boundingBox2.minX + offsetHorizontal, this.boundingBox2.minY + offsetVertical, this.boundingBox2.minZ - 1, Direction.NORTH, getComponentType());
        }
    }

    return null;
  }

  /**
   * Mirrors createLeftPiece on the high side. NORTH and SOUTH place the piece at maxX+1 facing
   * EAST, and WEST and EAST place it at maxZ+1 facing SOUTH. The offsets keep the same
   * vertical-then-horizontal order.
   */
  protected StructurePiece createRightPiece(StrongholdStart componentIn, List pieces, Random random, int offsetVertical, int offsetHorizontal) {
    if (orientation != null)
    {
        switch (orientation)
        {
        case NORTH:
            return StrongholdPieces.createPieceAt(componentIn, pieces, random, this.boundingBox2.maxX + 1, this.boundingBox2.minY + offsetVertical, this.boundingBox2.minZ + offsetHorizontal, Direction.EAST, getComponentType());
        case SOUTH:
            return StrongholdPieces.createPieceAt(componentIn, pieces, random, this.boundingBox2.maxX + 1, this.boundingBox2.minY + offsetVertical, this.boundingBox2.minZ + offsetHorizontal, Direction.EAST, getComponentType());
        case WEST:
            return StrongholdPieces.createPieceAt(componentIn, pieces, random, this.boundingBox2.minX + offsetHorizontal, this.boundingBox2.minY + offsetVertical, this.boundingBox2.maxZ + 1, Direction.SOUTH, getComponentType());
        case EAST:
            return StrongholdPieces.createPieceAt(componentIn, pieces, random, this.boundingBox2.minX + offsetHorizontal, this.boundingBox2.minY + offsetVertical, this.boundingBox2.maxZ + 1, Direction.SOUTH, getComponentType());
        }
    }

    return null;
  }

  /**
   * Returns false for a null box. It returns true only when the bottom is strictly above 10, so
   * minY 10 fails and minY 11 passes.
   */
  protected static boolean isTallEnough(BoundingBox box) {
    return box != null && box.minY > 10;
  }
  // Other spellings the pieces use for the helpers above.

  protected StructurePiece generateForward(StrongholdStart start, List pieces, Random random, int offsetHorizontal, int offsetVertical) {
    // This helper and the four that follow all forward to createFrontPiece with the horizontal
    // offset first.
    return this.createFrontPiece(start, pieces, random, offsetHorizontal, offsetVertical);
  }

  protected StructurePiece generateChildren(StrongholdStart start, List pieces, Random random, int offsetHorizontal, int offsetVertical) {
    return this.createFrontPiece(start, pieces, random, offsetHorizontal, offsetVertical);
  }

  protected StructurePiece buildSection(StrongholdStart start, List pieces, Random random, int offsetHorizontal, int offsetVertical) {
    return this.createFrontPiece(start, pieces, random, offsetHorizontal, offsetVertical);
  }

  protected StructurePiece placeChildren(StrongholdStart start, List pieces, Random random, int offsetHorizontal, int offsetVertical) {
    return this.createFrontPiece(start, pieces, random, offsetHorizontal, offsetVertical);
  }

  protected StructurePiece generateHall(StrongholdStart start, List pieces, Random random, int offsetHorizontal, int offsetVertical) {
    return this.createFrontPiece(start, pieces, random, offsetHorizontal, offsetVertical);
  }

  /**
   * From here on the helpers take the vertical offset first, matching createLeftPiece and
   * createRightPiece. Swapping the two arguments moves the new piece without any error.
   */
  protected StructurePiece generateAlongX(StrongholdStart start, List pieces, Random random, int offsetVertical, int offsetHorizontal) {
    return this.createLeftPiece(start, pieces, random, offsetVertical, offsetHorizontal);
  }

  protected StructurePiece buildLeft(StrongholdStart start, List pieces, Random random, int offsetVertical, int offsetHorizontal) {
    return this.createLeftPiece(start, pieces, random, offsetVertical, offsetHorizontal);
  }

  protected StructurePiece generateWalls(StrongholdStart start, List pieces, Random random, int offsetVertical, int offsetHorizontal) {
    return this.createLeftPiece(start, pieces, random, offsetVertical, offsetHorizontal);
  }

  /**
   * This helper and the two after it forward to createRightPiece, so they always place the piece
   * on the high-X or high-Z side.
   */
  protected StructurePiece generateAlongZ(StrongholdStart start, List pieces, Random random, int offsetVertical, int offsetHorizontal) {
    return this.createRightPiece(start, pieces, random, offsetVertical, offsetHorizontal);
  }

  protected StructurePiece buildRight(StrongholdStart start, List pieces, Random random, int offsetVertical, int offsetHorizontal) {
    return this.createRightPiece(start, pieces, random, offsetVertical, offsetHorizontal);
  }

  protected StructurePiece generateStairs(StrongholdStart start, List pieces, Random random, int offsetVertical, int offsetHorizontal) {
    return this.createRightPiece(start, pieces, random, offsetVertical, offsetHorizontal);
  }

  /**
   * The random argument is handed on to buildRoom unchanged, like the other arguments.
   */
  protected void placeDoor(World world, Random random, BoundingBox box, DoorType door, int x, int y, int z) {
    this.buildRoom(world, random, box, door, x, y, z);
  }

  protected void buildDoor(World world, Random random, BoundingBox box, DoorType door, int x, int y, int z) {
    this.buildRoom(world, random, box, door, x, y, z);
  }

  /**
   * Returns whatever the inherited hasSolidNeighbor reports for this world and box.
   */
  protected boolean isBlocked(World world, BoundingBox box) {
    return this.hasSolidNeighbor(world, box);
  }

  /**
   * This helper and the next two all apply the isTallEnough rule, so a null box or one with minY
   * of 10 or below fails.
   */
  protected static boolean isValidBoundingBox(BoundingBox box) {
    return isTallEnough(box);
  }

  protected static boolean isValidBox(BoundingBox box) {
    return isTallEnough(box);
  }

  protected static boolean isAllowed(BoundingBox box) {
    return isTallEnough(box);
  }
}
