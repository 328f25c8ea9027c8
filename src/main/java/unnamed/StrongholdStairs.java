/*
 * Builds one stronghold staircase piece: a stone shell with a winding flight of steps linking an
 * upper doorway to a lower one. Source pieces come from the full-coordinate constructor at a fixed
 * height, while other pieces come from createPiece after a height and overlap check. The source
 * flag is saved to NBT and read back, so postProcess acts the same after reload. postProcess can
 * set the shared next-piece type before placing children, and generate then fills the shell and
 * sets the steps block by block.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class StrongholdStairs extends StrongholdPiece {
   /**
    * True only for pieces made by the full-coordinate constructor; stored under the "Source" key.
    */
   private boolean source;
   public StrongholdStairs()
   {
   }

   public StrongholdStairs(int featureType, Random random, int fullX, int fullZ)
   {
      super(featureType);
      source = true;
      orientation = Plane.HORIZONTAL.random(random);
      // The source piece always gets a plain opening instead of a random door type.
      doorType = DoorType.OPENING;
      switch (orientation)
      {
         case SOUTH:
         case NORTH:
            // Both branches build the same box, so orientation has no effect here; fullX = 100
            // gives x from 100 to 104, with y fixed at 64 to 74.
            boundingBox2 = new BoundingBox(fullX, 64, fullZ, fullX + 5 - 1, 74, fullZ + 5 - 1);
            break;
         default:
            boundingBox2 = new BoundingBox(fullX, 64, fullZ, fullX + 5 - 1, 74, fullZ + 5 - 1);
      }
   }

   public StrongholdStairs(int featureType, Random random, BoundingBox boundingBox, Direction orientation)
   {
      super(featureType);
      this.source = false;
      this.orientation = orientation;
      this.doorType = randomDoorType(random);
      this.boundingBox2 = boundingBox;
   }

   @Override
   protected void writeAdditional(NbtCompound tag)
   {
      super.writeAdditional(tag);
      tag.putBoolean("Source", this.source);
   }

   @Override
   protected void readAdditional(NbtCompound tag)
   {
      super.readAdditional(tag);
      this.source = tag.getBoolean("Source");
   }

   @Override
   public void postProcess(StructurePiece start, List randomMansionStart, Random random)
   {
      // The source stairs impose the type of the next piece
      if (this.source)
      {
         StrongholdPieces.useSource = CrossingRoomPiece.class;
      }

      // Runs for source and child stairs alike, and for a source piece it runs after the useSource
      // assignment above.
      this.placeChildren((StrongholdStart)start, randomMansionStart, random, 1, 1);
   }

   public static StrongholdStairs createPiece(List randomMansionStart, Random random, int x, int y, int z, Direction orientation, int featureType)
   {
      // The offsets start the box one block to the side and seven blocks below the given y, so the
      // stairs lead downward from the entry point.
      BoundingBox boundingBox = BoundingBox.orientedBox(x, y, z, -1, -7, 0, 5, 11, 5, orientation);
      // Yields null when the box is not tall enough or overlaps any piece already in the list.
      return !isTallEnough(boundingBox) || findIntersecting(randomMansionStart, boundingBox) != null ? null : new StrongholdStairs(featureType, random, boundingBox, orientation);
   }

   @Override
   public boolean generate(World level, Random random, BoundingBox box)
   {
      // A solid neighbor makes generate place nothing and report false.
      if (this.hasSolidNeighbor(level, box))
      {
         return false;
      }
      else
      {
         // Fills the whole local 5x11x5 volume with the random stone mix before the doors and
         // steps are set into it.
         this.fillWithRandomizer(level, box, 0, 0, 0, 4, 10, 4, true, random, StrongholdPieces.RANDOM_STONE);
         // The upper doorway, at y 7 on the z = 0 face, uses this piece's own door type.
         this.placeDoor(level, random, box, this.doorType, 1, 7, 0);
         // The lower doorway, at y 1 on the far z = 4 face, is always a plain opening.
         this.placeDoor(level, random, box, DoorType.OPENING, 1, 1, 4);
         // Brick steps drop one block at a time around the inner walls, from (2,6,1) down to
         // (1,1,2), each paired with a stone block one level above it.
         this.setBlockInBounds(level, Blocks.STONE_BRICK.getDefaultState(), 2, 6, 1, box);
         this.setBlockInBounds(level, Blocks.STONE_BRICK.getDefaultState(), 1, 5, 1, box);
         this.setBlockInBounds(level, Blocks.STONE_BLOCK.fromState(Materials.STONE.getMetadata()), 1, 6, 1, box);
         this.setBlockInBounds(level, Blocks.STONE_BRICK.getDefaultState(), 1, 5, 2, box);
         this.setBlockInBounds(level, Blocks.STONE_BRICK.getDefaultState(), 1, 4, 3, box);
         this.setBlockInBounds(level, Blocks.STONE_BLOCK.fromState(Materials.STONE.getMetadata()), 1, 5, 3, box);
         this.setBlockInBounds(level, Blocks.STONE_BRICK.getDefaultState(), 2, 4, 3, box);
         this.setBlockInBounds(level, Blocks.STONE_BRICK.getDefaultState(), 3, 3, 3, box);
         this.setBlockInBounds(level, Blocks.STONE_BLOCK.fromState(Materials.STONE.getMetadata()), 3, 4, 3, box);
         this.setBlockInBounds(level, Blocks.STONE_BRICK.getDefaultState(), 3, 3, 2, box);
         this.setBlockInBounds(level, Blocks.STONE_BRICK.getDefaultState(), 3, 2, 1, box);
         this.setBlockInBounds(level, Blocks.STONE_BLOCK.fromState(Materials.STONE.getMetadata()), 3, 3, 1, box);
         this.setBlockInBounds(level, Blocks.STONE_BRICK.getDefaultState(), 2, 2, 1, box);
         this.setBlockInBounds(level, Blocks.STONE_BRICK.getDefaultState(), 1, 1, 1, box);
         this.setBlockInBounds(level, Blocks.STONE_BLOCK.fromState(Materials.STONE.getMetadata()), 1, 2, 1, box);
         this.setBlockInBounds(level, Blocks.STONE_BRICK.getDefaultState(), 1, 1, 2, box);
         this.setBlockInBounds(level, Blocks.STONE_BLOCK.fromState(Materials.STONE.getMetadata()), 1, 1, 3, box);
         return true;
      }
   }
}
