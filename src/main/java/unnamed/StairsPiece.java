/*
 * Builds a straight corridor piece, five blocks wide and five tall, whose length is kept as a step
 * count and saved under the "Steps" NBT tag. The constructor takes that length from the box's
 * extent along the facing axis. findPiece shortens a candidate box against a piece it overlaps.
 * generate lays walls around each slice and air inside it.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class StairsPiece extends StrongholdPiece {
  private int steps;

  public StairsPiece() {}

  public StairsPiece(int genDepth, Random random, BoundingBox boundingBox, Direction orientation) {
    super(genDepth);
    this.orientation = orientation;
    this.boundingBox2 = boundingBox;
    // North or south means the run goes along Z, so the Z size is the length; any other facing
    // uses the X size.
    steps = orientation != Direction.NORTH && orientation != Direction.SOUTH
        ? boundingBox.getSizeX() : boundingBox.getSizeZ();
  }

  @Override
  protected void writeAdditional(NbtCompound tag) {
    super.writeAdditional(tag);
    tag.putInt("Steps", steps);
  }

  @Override
  protected void readAdditional(NbtCompound tag) {
    super.readAdditional(tag);
    steps = tag.getInt("Steps");
  }

  // Shortens the stair run until it no longer overlaps the intersecting piece facing the same way.
  public static BoundingBox findPiece(List pieces, Random random, int x, int y, int z, Direction orientation) {
    int depth = 1;
    BoundingBox box = BoundingBox.orientedBox(x, y, z, -1, -1, 0, 5, 5, 4, orientation);
    StructurePiece piece = StructurePiece.findIntersecting(pieces, box);
    if (piece == null) {
      return null;
    }
    if (piece.orientation == orientation) {
      // Tries depths 3, 2 and 1, probing one block shorter than the box it would return: at step 3
      // a two-deep probe that clears the piece yields a three-deep box.
      for (int step = 3; step >= 1; step--) {
        BoundingBox test = BoundingBox.orientedBox(x, y, z, -1, -1, 0, 5, 5, step - 1, orientation);
        if (!piece.getBoundingBox2().intersects(test)) {
          return BoundingBox.orientedBox(x, y, z, -1, -1, 0, 5, 5, step, orientation);
        }
      }
      return null;
    }
    return null;
  }

  @Override
  public boolean generate(World level, Random random, BoundingBox box) {
    // When hasSolidNeighbor reports true, no block is placed and false is returned.
    if (hasSolidNeighbor(level, box)) {
      return false;
    }
    // Each step is one slice along local z: floor at y 0, roof at y 4, side walls at x 0 and 4,
    // and a three-by-three air core at x 1 to 3, y 1 to 3.
    for (int step = 0; step < steps; step++) {
      setBlockInBounds(level, Blocks.WALL.getDefaultState(), 0, 0, step, box);
      setBlockInBounds(level, Blocks.WALL.getDefaultState(), 1, 0, step, box);
      setBlockInBounds(level, Blocks.WALL.getDefaultState(), 2, 0, step, box);
      setBlockInBounds(level, Blocks.WALL.getDefaultState(), 3, 0, step, box);
      setBlockInBounds(level, Blocks.WALL.getDefaultState(), 4, 0, step, box);
      for (int y = 1; y <= 3; y++) {
        setBlockInBounds(level, Blocks.WALL.getDefaultState(), 0, y, step, box);
        setBlockInBounds(level, Blocks.AIR.getDefaultState(), 1, y, step, box);
        setBlockInBounds(level, Blocks.AIR.getDefaultState(), 2, y, step, box);
        setBlockInBounds(level, Blocks.AIR.getDefaultState(), 3, y, step, box);
        setBlockInBounds(level, Blocks.WALL.getDefaultState(), 4, y, step, box);
      }
      setBlockInBounds(level, Blocks.WALL.getDefaultState(), 0, 4, step, box);
      setBlockInBounds(level, Blocks.WALL.getDefaultState(), 1, 4, step, box);
      setBlockInBounds(level, Blocks.WALL.getDefaultState(), 2, 4, step, box);
      setBlockInBounds(level, Blocks.WALL.getDefaultState(), 3, 4, step, box);
      setBlockInBounds(level, Blocks.WALL.getDefaultState(), 4, 4, step, box);
    }
    return true;
  }
}
