/*
 * Sinks the start position through air and water, then makes four random tries near it to place a
 * boulder block on free spots that the block accepts.
 */
package unnamed;

import java.util.Random;

public class Boulder
  extends Feature
{
  public Boulder() {}
  
  @Override
  public boolean generate(World level, Random random, BlockPos pos)
  {
    Block block;
    while (((block = level.getBlockState(pos).getBlock()).getMaterial() == Material.AIR) || (block.getMaterial() == Material.WATER)) {
      if (pos.getY() <= 0) {
        break;
      }
      pos = pos.below();
    }
    

    for (int i = 0; i < 4; i++) {

      // Each difference of two draws gives -7..7 sideways and -3..3 up or down.
      BlockPos placePos = pos.offset(random.nextInt(8) - random.nextInt(8), random.nextInt(4) - random.nextInt(4), random.nextInt(8) - random.nextInt(8));
      
      if ((level.isAir(placePos)) && (Blocks.BOULDER.canPlace(level, placePos, Blocks.BOULDER.getDefaultState()))) {
        level.setBlock(placePos, Blocks.BOULDER.getDefaultState(), 2);
      }
    }
    
    return true;
  }
}
