/*
 * Places a small cluster on the ground below a given position. It sinks through air and water to a
 * solid surface, then tries up to four random nearby spots. At the first spot that is loaded and
 * supported from below, it sets a filler block, stocks it from the piece list if it holds a chest,
 * and rings it with decoration blocks.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class ListPiece extends Feature {
  private final List pieces;
  private final int depth;

  public ListPiece(List pieces, int depth) {
    this.pieces=pieces;
    this.depth=depth;
  }

  @Override
  public boolean generate(World world, Random random,
  BlockPos pos) {
    BlockState block;
    // Move down through air and water until solid ground is reached
    while(((((block=world.getBlockState(pos).defaultState()).getMaterial()==Material.AIR)
    ||(block.getMaterial()==Material.WATER))&&(pos.getY()>1))) {
      pos=pos.below();
    }
    // The descent loop stops once y reaches 1, so this returns false only when the starting
    // position was already below 1.
    if (pos.getY()<1) {
      return false;
    } else {
      BlockPos base=pos.above();
      for(int i=0; i<4; i++) {
        // Each horizontal offset is the difference of two draws from 0 to 3, so it ranges from -3
        // to 3 (for example 3 - 0 = 3). The vertical offset ranges from -2 to 2.
        BlockPos p=base.offset(random.nextInt(4)
          -random.nextInt(4), random.nextInt(3)-random.nextInt(3), random.nextInt(4)-random.nextInt(4));
        if ((world.isLoaded(p)&&
        World.hasSupport(world,
        			 p.below()))) {
          world.setBlockState(p,
			      BlockPalette.filler.getDefaultStateOrNull(), 2);
          TileEntity entity=world.getBlockEntity(p);
          // Items are added only when the placed filler block carries a chest entity, and depth is
          // passed on unchanged.
          if (entity instanceof ChestBlockEntity) {
            PieceWeight.populateChest(random, this.pieces,
            		      (ChestBlockEntity) entity, depth);
          }
          BlockPos east=p.east();
          BlockPos west=p.west();
          BlockPos north=p.north();
          BlockPos south=p.south();
          if ((world.isLoaded(west)&&
          World.hasSupport(world,
          		       west.below()))) {
            world.setBlockState(west,
				BlockPalette.decoration.getDefaultStateOrNull(), 2);
          }
          if ((world.isLoaded(east)&&
          World.hasSupport(world,
          		       east.below()))) {
            world.setBlockState(east,
				BlockPalette.decoration.getDefaultStateOrNull(), 2);
          }
          if ((world.isLoaded(north)&&
          World.hasSupport(world,
          		       north.below()))) {
            world.setBlockState(north,
				BlockPalette.decoration.getDefaultStateOrNull(), 2);
          }
          if ((world.isLoaded(south)&&
          World.hasSupport(world,
          		       south.below()))) {
            world.setBlockState(south,
				BlockPalette.decoration.getDefaultStateOrNull(), 2);
          }
          // Returning at the first accepted spot means at most one cluster is placed per call.
          return true;
        }
      }
      return false;
    }
  }
}
