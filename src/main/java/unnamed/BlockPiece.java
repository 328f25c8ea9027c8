/*
 * Abstract base for random-driven generators whose exposed block state defaults to the floor
 * block.
 */
package unnamed;

import java.util.Random;

public abstract class BlockPiece {
  protected BlockState blocks = Blocks.FLOOR.getDefaultState();

  protected BlockPiece() {}

  public abstract void generate(Random random, int oy, int ox, int z, boolean b);

  public BlockState getBlocks() {
    return blocks;
  }
}
