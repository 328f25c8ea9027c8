/*
 * Builds one small hut piece of a fortress inside a 9 by 7 by 9 box. createPiece sizes that box
 * from a start point and facing, and returns a piece only when the box is valid and clear of the
 * pieces in the list. postProcess hands on to the helpers for both sides, and generate places
 * blocks in local coordinates, where each later fill overwrites the earlier ones.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class Hut
  extends FortressPiece
{
  public Hut() {}
  
  /**
   * Stores the box and facing in inherited fields that later steps read; the random source is not
   * used here.
   */
  public Hut(int chainLength, Random random, BoundingBox boundingBox, Direction direction)
  {
    super(chainLength);
    orientation = direction;
    boundingBox2 = boundingBox;
  }
  
  @Override
  public void postProcess(StructurePiece structurePiece, List list, Random random) {
    // West and north facings use an offset of 5 instead of 1 for both side calls.
    int heightOffset = 1;
    if ((orientation == Direction.WEST) || (orientation == Direction.NORTH)) {
      heightOffset = 5;
    }
    
    // nextInt(8) > 0 holds for seven of eight values, so each side flag is set with a chance of
    // 7/8; the piece is cast to RoomLayout, so any other type throws ClassCastException.
    placeWestOrNorth((RoomLayout)structurePiece, list, random, 0, heightOffset, random.nextInt(8) > 0);
    placeEastOrSouth((RoomLayout)structurePiece, list, random, 0, heightOffset, random.nextInt(8) > 0);
  }
  
  public static Hut createPiece(List list, Random random, int x, int y, int z, Direction orientation, int chainLength) {
    // Offset -3,0,0 from the start with size 9 by 7 by 9, turned by the orientation.
    BoundingBox boundingBox = BoundingBox.orientedBox(x, y, z, -3, 0, 0, 9, 7, 9, orientation);
    
    // Null means the box failed the check or overlaps a listed piece, so callers must handle it.
    return (isValidBox(boundingBox)) && (StructurePiece.findIntersecting(list, boundingBox) == null) ? new Hut(chainLength, random, boundingBox, orientation) : null;
  }
  
  @Override
  public boolean generate(World world, Random random, BoundingBox boundingBox)
  {
    fillWithEdgeAndInterior(world, boundingBox, 0, 0, 0, 8, 1, 8, Blocks.WALL.getDefaultState(), Blocks.WALL.getDefaultState(), false);
    // Clears y 2 to 5 over the whole footprint before any wall goes in; run later, it would erase
    // those walls.
    fillWithEdgeAndInterior(world, boundingBox, 0, 2, 0, 8, 5, 8, Blocks.AIR.getDefaultState(), Blocks.AIR.getDefaultState(), false);
    fillWithEdgeAndInterior(world, boundingBox, 0, 6, 0, 8, 6, 5, Blocks.WALL.getDefaultState(), Blocks.WALL.getDefaultState(), false);
    fillWithEdgeAndInterior(world, boundingBox, 0, 2, 0, 2, 5, 0, Blocks.WALL.getDefaultState(), Blocks.WALL.getDefaultState(), false);
    fillWithEdgeAndInterior(world, boundingBox, 6, 2, 0, 8, 5, 0, Blocks.WALL.getDefaultState(), Blocks.WALL.getDefaultState(), false);
    fillWithEdgeAndInterior(world, boundingBox, 1, 3, 0, 1, 4, 0, Blocks.ACCENT.getDefaultState(), Blocks.ACCENT.getDefaultState(), false);
    fillWithEdgeAndInterior(world, boundingBox, 7, 3, 0, 7, 4, 0, Blocks.ACCENT.getDefaultState(), Blocks.ACCENT.getDefaultState(), false);
    fillWithEdgeAndInterior(world, boundingBox, 0, 2, 4, 8, 2, 8, Blocks.WALL.getDefaultState(), Blocks.WALL.getDefaultState(), false);
    // These air fills cut gaps through the floor and the low wall at z 4, so they must follow the
    // fill at y 2.
    fillWithEdgeAndInterior(world, boundingBox, 1, 1, 4, 2, 2, 4, Blocks.AIR.getDefaultState(), Blocks.AIR.getDefaultState(), false);
    fillWithEdgeAndInterior(world, boundingBox, 6, 1, 4, 7, 2, 4, Blocks.AIR.getDefaultState(), Blocks.AIR.getDefaultState(), false);
    fillWithEdgeAndInterior(world, boundingBox, 0, 3, 8, 8, 3, 8, Blocks.ACCENT.getDefaultState(), Blocks.ACCENT.getDefaultState(), false);
    fillWithEdgeAndInterior(world, boundingBox, 0, 3, 6, 0, 3, 7, Blocks.ACCENT.getDefaultState(), Blocks.ACCENT.getDefaultState(), false);
    fillWithEdgeAndInterior(world, boundingBox, 8, 3, 6, 8, 3, 7, Blocks.ACCENT.getDefaultState(), Blocks.ACCENT.getDefaultState(), false);
    fillWithEdgeAndInterior(world, boundingBox, 0, 3, 4, 0, 5, 5, Blocks.WALL.getDefaultState(), Blocks.WALL.getDefaultState(), false);
    fillWithEdgeAndInterior(world, boundingBox, 8, 3, 4, 8, 5, 5, Blocks.WALL.getDefaultState(), Blocks.WALL.getDefaultState(), false);
    fillWithEdgeAndInterior(world, boundingBox, 1, 3, 5, 2, 5, 5, Blocks.WALL.getDefaultState(), Blocks.WALL.getDefaultState(), false);
    fillWithEdgeAndInterior(world, boundingBox, 6, 3, 5, 7, 5, 5, Blocks.WALL.getDefaultState(), Blocks.WALL.getDefaultState(), false);
    fillWithEdgeAndInterior(world, boundingBox, 1, 4, 5, 1, 5, 5, Blocks.ACCENT.getDefaultState(), Blocks.ACCENT.getDefaultState(), false);
    fillWithEdgeAndInterior(world, boundingBox, 7, 4, 5, 7, 5, 5, Blocks.ACCENT.getDefaultState(), Blocks.ACCENT.getDefaultState(), false);
    
    // Fills a column down from y -1 under each block of the front 9 by 6 part of the footprint.
    for (int z = 0; z <= 5; z++) {
      for (int x = 0; x <= 8; x++) {
        fillColumnDown(world, Blocks.WALL.getDefaultState(), x, -1, z, boundingBox);
      }
    }
    return true;
  }
}
