/*
 * Builds a 5-wide, 7-high, 5-deep fortress room whose x=0 side is solid with two windows and whose
 * x=4 side is walled only at its ends, then chains the next piece from that side. createPiece
 * checks that the oriented box is clear and overlaps no listed piece before constructing the room.
 * The constructor rolls whether the room gets a chest, and readAdditional/writeAdditional carry
 * that flag through the tag under "Chest". generate draws base, interior, walls, optional chest,
 * ceiling and support columns, in that order, inside the clipping box it is given.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class LeftTurnRoom extends FortressPiece {
  private boolean hasChest;

  public LeftTurnRoom() {
  }

  public LeftTurnRoom(int depth, Random random, BoundingBox boundingBox, Direction orientation) {
    super(depth);
    this.orientation = orientation;
    this.boundingBox2 = boundingBox;
    // nextInt(3) yields 0, 1 or 2, so about one room in three is rolled a chest.
    this.hasChest = random.nextInt(3) == 0;
  }

  @Override
  protected void readAdditional(NbtCompound tag) {
    super.readAdditional(tag);
    this.hasChest = tag.getBoolean("Chest");
  }

  @Override
  protected void writeAdditional(NbtCompound tag) {
    super.writeAdditional(tag);
    tag.putBoolean("Chest", this.hasChest);
  }

  @Override
  public void postProcess(StructurePiece piece, List list, Random random) {
    // The cast requires the passed piece to be a RoomLayout; the next piece is attached on the
    // east-or-south side.
    this.placeEastOrSouth((RoomLayout)piece, list, random, 0, 1, true);
  }

  public static LeftTurnRoom createPiece(List list, Random random, int x, int y, int z, Direction orientation, int depth) {
    // The box is 5 by 7 by 5, placed from the given position with offsets -1, 0, 0 and rotated by
    // orientation; if it is not clear or touches any piece in list, null is returned and no room
    // is made.
    BoundingBox stackBox = BoundingBox.createBox(x, y, z, -1, 0, 0, 5, 7, 5, orientation);
    return isClearBox(stackBox) && StructurePiece.findIntersecting(list, stackBox) == null ? new LeftTurnRoom(depth, random, stackBox, orientation) : null;
  }

  @Override
  public boolean generate(World world, Random random, BoundingBox box) {
    fillWithEdgeAndInterior(world, box, 0, 0, 0, 4, 1, 4, PieceMaterial.WALL.getState(), PieceMaterial.WALL.getState(), false);
    // Local y 2 to 5 get the FLOOR state first, so the walls and windows drawn after it overwrite
    // it.
    fillWithEdgeAndInterior(world, box, 0, 2, 0, 4, 5, 4, PieceMaterial.FLOOR.getState(), PieceMaterial.FLOOR.getState(), false);

    //left wall
    fillWithEdgeAndInterior(world, box, 0, 2, 0, 0, 5, 4, PieceMaterial.WALL.getState(), PieceMaterial.WALL.getState(), false);

    //windows
    fillWithEdgeAndInterior(world, box, 0, 3, 1, 0, 4, 1, PieceMaterial.ACCENT.getState(), PieceMaterial.ACCENT.getState(), false);
    fillWithEdgeAndInterior(world, box, 0, 3, 3, 0, 4, 3, PieceMaterial.ACCENT.getState(), PieceMaterial.ACCENT.getState(), false);

    // right wall
    fillWithEdgeAndInterior(world, box, 4, 2, 0, 4, 5, 0, PieceMaterial.WALL.getState(), PieceMaterial.WALL.getState(), false);
    // Back row z=4 from x=1 to 4; together with the post at x=4, z=0 this leaves x=4, z=1..3
    // holding only the FLOOR fill.
    fillWithEdgeAndInterior(world, box, 1, 2, 4, 4, 5, 4, PieceMaterial.WALL.getState(), PieceMaterial.WALL.getState(), false);
    fillWithEdgeAndInterior(world, box, 1, 3, 4, 1, 4, 4, PieceMaterial.ACCENT.getState(), PieceMaterial.WALL.getState(), false);
    fillWithEdgeAndInterior(world, box, 3, 3, 4, 3, 4, 4, PieceMaterial.ACCENT.getState(), PieceMaterial.WALL.getState(), false);

    //chest
    if (this.hasChest && box.contains(new BlockPos(this.getXWithOffset(1, 3), this.getYWithOffset(2), this.getZWithOffset(1, 3)))) {
      // The flag is cleared before placing so a later generate call with another clipping box
      // cannot add a second chest; the contains check waits for a call whose box holds the chest
      // cell.
      this.hasChest = false;
      // Item count is 2 plus nextInt(4), so 2 to 5.
      this.generateChestAt(world, box, random, 1, 2, 3, pieceTemplates, 2 + random.nextInt(4));
    }

    //ceiling
    fillWithEdgeAndInterior(world, box, 0, 6, 0, 4, 6, 4, PieceMaterial.WALL.getState(), PieceMaterial.WALL.getState(), false);

    //columns
    for(int x = 0; x <= 4; x++) {
      for(int z = 0; z <= 4; z++) {
        // Runs once for each of the 25 cells of the 5x5 footprint, starting at local y -1, just
        // below the base.
        this.fillColumnDown(world, PieceMaterial.WALL.getState(), x, -1, z, box);
      }
    }

    // Always returns true.
    return true;
  }
}
