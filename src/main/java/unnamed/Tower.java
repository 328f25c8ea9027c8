/*
 * Builds one fortress piece that holds a stair rising inside a 5 by 14 by 10 box. createPiece
 * turns and checks the box just as other pieces do, and postProcess asks for one piece further
 * along. generate walks the ten z slices, each with its own floor and ceiling height, and places
 * the floor, clears the inside, then adds steps, ceiling, side walls, windows and supports.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class Tower
  extends FortressPiece
{
  public Tower() {}
  
  public Tower(int chainLength, Random random, BoundingBox boundingBox, Direction direction)
  {
    super(chainLength);
    orientation = direction;
    boundingBox2 = boundingBox;
  }
  
  @Override
  public void postProcess(StructurePiece structurePiece, List list, Random random) {
    placeNextPiece((RoomLayout)structurePiece, list, random, 1, 0, true);
  }
  
  public static Tower createPiece(List list, Random random, int x, int y, int z, Direction orientation, int chainLength)
  {
    BoundingBox boundingBox = BoundingBox.orientedBox(x, y, z, -1, -7, 0, 5, 14, 10, orientation);
    return (isValidBox(boundingBox)) && (StructurePiece.findIntersecting(list, boundingBox) == null) ? new Tower(chainLength, random, boundingBox, orientation) : null;
  }
  
  @Override
  public boolean generate(World world, Random random, BoundingBox boundingBox)
  {
    // The block is picked once, so every step uses the same one.
    int blockIndex = randomIndex(Blocks.BLOCK_TABLE, 2);
    
    for (int z = 0; z <= 9; z++) {
      // z 0 gives floor 7 and ceiling min(max(12,14),13) = 13; z 3 gives 4 and 11; z 7 gives 1 and
      // 7; z 8 and 9 give 1 and 6, so the ceiling is never less than five above the floor.
      int minY = Math.max(1, 7 - z);
      int maxY = Math.min(Math.max(minY + 5, 14 - z), 13);
      
      fillWithEdgeAndInterior(world, boundingBox, 0, 0, z, 4, minY, z, Blocks.WALL.getDefaultState(), Blocks.WALL.getDefaultState(), false);
      // Clears the inside before steps and walls go in, so it cannot erase them.
      fillWithEdgeAndInterior(world, boundingBox, 1, minY + 1, z, 3, maxY - 1, z, Blocks.AIR.getDefaultState(), Blocks.AIR.getDefaultState(), false);
      
      // Steps only where the floor still drops, z 0 to 6, across inner x 1 to 3.
      if (z <= 6) {
        setBlockInBounds(world, Blocks.BLOCK_TABLE.get(blockIndex), 1, minY + 1, z, boundingBox);
        setBlockInBounds(world, Blocks.BLOCK_TABLE.get(blockIndex), 2, minY + 1, z, boundingBox);
        setBlockInBounds(world, Blocks.BLOCK_TABLE.get(blockIndex), 3, minY + 1, z, boundingBox);
      }
      
      fillWithEdgeAndInterior(world, boundingBox, 0, maxY, z, 4, maxY, z, Blocks.WALL.getDefaultState(), Blocks.WALL.getDefaultState(), false);
      fillWithEdgeAndInterior(world, boundingBox, 0, minY + 1, z, 0, maxY - 1, z, Blocks.WALL.getDefaultState(), Blocks.WALL.getDefaultState(), false);
      fillWithEdgeAndInterior(world, boundingBox, 4, minY + 1, z, 4, maxY - 1, z, Blocks.WALL.getDefaultState(), Blocks.WALL.getDefaultState(), false);
      
      // Windows on even slices only, two blocks high, starting two above the floor.
      if ((z & 0x1) == 0) {
        fillWithEdgeAndInterior(world, boundingBox, 0, minY + 2, z, 0, minY + 3, z, Blocks.ACCENT.getDefaultState(), Blocks.ACCENT.getDefaultState(), false);
        fillWithEdgeAndInterior(world, boundingBox, 4, minY + 2, z, 4, minY + 3, z, Blocks.ACCENT.getDefaultState(), Blocks.ACCENT.getDefaultState(), false);
      }
      for (int x = 0; x <= 4; x++) {
        fillColumnDown(world, Blocks.WALL.getDefaultState(), x, -1, z, boundingBox);
      }
    }
    return true;
  }
}
