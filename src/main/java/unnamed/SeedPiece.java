/*
 * Builds a small structure piece whose block layout comes from a seed drawn once at creation and
 * saved to NBT under "Seed", so a reloaded piece rebuilds the same way. createPiece sizes and
 * orients the box and rejects it if it is invalid or overlaps an existing piece. generate replays
 * the seed to lay short rows of wall blocks.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class SeedPiece extends FortressPiece {
  private int seed;

  public SeedPiece() {}

  public SeedPiece(int componentType, Random random, BoundingBox boundingBox, Direction pieceType) {
    super(componentType);
    this.orientation=pieceType;
    this.boundingBox2=boundingBox;
    this.seed=random.nextInt();
  }

  public static SeedPiece createPiece(List pieces, Random random,
  int x, int y, int z, Direction pieceType,
  int depth) {
    // The box starts at offset (-1, -3, 0) from the given coordinates, spans 5 by 10 by 8, and is
    // turned to face pieceType.
    BoundingBox box=BoundingBox.fromOffsetAndSize(x,
    y, z, -1, -3, 0, 5, 10, 8, pieceType);
    // Returns null when the box is invalid or intersects a piece already in the list, and depth
    // becomes the componentType.
    return ((isValid(box)
    &&(StructurePiece.findIntersecting(pieces, box)==null))
    ? new SeedPiece(depth, random, box,
    pieceType) :null);
  }

  @Override
  protected void readAdditional(NbtCompound nbt) {
    super.readAdditional(nbt);
    this.seed=nbt.getInt("Seed");
  }

  @Override
  protected void writeAdditional(NbtCompound nbt) {
    super.writeAdditional(nbt);
    nbt.putInt("Seed", this.seed);
  }

  @Override
  public boolean generate(World world, Random random,
  BoundingBox box) {
    // The stored seed keeps the layout the same each time the piece is generated
    Random random1=new Random(seed);
    // Each fill runs along z from 0 to a random end, so the order of nextInt calls fixes the
    // layout, and reordering these loops changes the shape rebuilt from a saved seed. Rows at
    // heights 3 and 4 end anywhere from z 0 to 7.
    for(int i=0; i<=4; ++i) {
      for(int i1=3; i1<=4; ++i1) {
        fillWithEdgeAndInterior(world, box, i, i1, 0, i, i1, random1.nextInt(8),
        BlockPalette.WALL.getDefaultStateOrNull(),
        BlockPalette.WALL.getDefaultStateOrNull(), false);
      }
    }
    fillWithEdgeAndInterior(world, box, 0, 5, 0, 0, 5, random1.nextInt(8),
    BlockPalette.WALL.getDefaultStateOrNull(),
    BlockPalette.WALL.getDefaultStateOrNull(), false);
    fillWithEdgeAndInterior(world, box, 4, 5, 0, 4, 5, random1.nextInt(8),
    BlockPalette.WALL.getDefaultStateOrNull(),
    BlockPalette.WALL.getDefaultStateOrNull(), false);
    for(int i=0; i<=4; ++i) {
      fillWithEdgeAndInterior(world, box, i, 2, 0, i, 2, random1.nextInt(5),
      BlockPalette.WALL.getDefaultStateOrNull(),
      BlockPalette.WALL.getDefaultStateOrNull(), false);
    }
    // The lowest rows, at heights 0 and 1, end no further than z 2.
    for(int i=0; i<=4; ++i) {
      for(int i1=0; i1<=1; ++i1) {
        fillWithEdgeAndInterior(world, box, i, i1, 0, i, i1,
        random1.nextInt(3), BlockPalette.WALL.getDefaultStateOrNull(),
        BlockPalette.WALL.getDefaultStateOrNull(), false);
      }
    }
    return true;
  }
}
