/*
 * Makes twenty tries at random spots within three blocks sideways at the start height; where the
 * spot is air and a block beside the one below it is solid, it stacks a short vine column upward
 * from that spot.
 */
package unnamed;

import java.util.Random;

public class Vines
  extends Feature
{
  public Vines() {}
  
  @Override
  public boolean generate(World world, Random random, BlockPos blockPos)
  {
    for (int i = 0; i < 20; i++) {
      BlockPos placePos = blockPos.offset(random.nextInt(4) - random.nextInt(4), 0, random.nextInt(4) - random.nextInt(4));
      
      if (world.isAir(placePos)) {
        BlockPos supportPos = placePos.below();
        if ((world.getBlockState(supportPos.west()).getBlock().getMaterial() == Material.SOLID) || (world.getBlockState(supportPos.east()).getBlock().getMaterial() == Material.SOLID) || (world.getBlockState(supportPos.north()).getBlock().getMaterial() == Material.SOLID) || (world.getBlockState(supportPos.south()).getBlock().getMaterial() == Material.SOLID)) {
          // The inner bound is 1 to 3, so the length is 2 to 4, and 2 is the most likely.
          int vineLength = 2 + random.nextInt(random.nextInt(3) + 1);
          
          for (int j = 0; j < vineLength; j++) {
            if (Blocks.VINE.canSurvive(world, placePos))
              world.setBlock(placePos.up(j), Blocks.VINE.getDefaultState(), 2);
          }
        }
      }
    }
    return true;
  }
}
