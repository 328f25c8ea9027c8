/*
 * Builds a stronghold room with a fixed 9 by 5 by 11 footprint, split inside by a wall at local x
 * 4 that holds two doors. createPiece sizes and checks the box before any piece exists. The
 * constructor stores the orientation and a random door type, which generate reads when it places
 * the blocks. postProcess asks the start piece to carry generation onward.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class LargeRoomPiece extends StrongholdPiece {
    public LargeRoomPiece() {
    }

    public LargeRoomPiece(int index, Random random, BoundingBox box, Direction direction) {
        super(index);
        this.orientation = direction;
        this.doorType = this.randomDoorType(random);
        this.boundingBox2 = box;
    }

    @Override
    public void postProcess(StructurePiece start, List list, Random random) {
        this.generateForward((StrongholdStart) start, list, random, 1, 1);
    }

    public static LargeRoomPiece createPiece(List list, Random random, int x, int y, int z, Direction direction, int index) {
        // The sizes 9, 5 and 11 give the local ranges x 0 to 8, y 0 to 4 and z 0 to 10 that
        // generate fills.
        BoundingBox box = BoundingBox.fromCorners(x, y, z, -1, -1, 0, 9, 5, 11, direction);
        // Returns null when the box fails isValidBoundingBox or overlaps any piece already in the
        // list.
        return LargeRoomPiece.isValidBoundingBox(box) && StructurePiece.findIntersecting(list, box) == null ? new LargeRoomPiece(index, random, box, direction) : null;
    }

    @Override
    public boolean generate(World world, Random random, BoundingBox box) {
        // When hasSolidNeighbor reports true, nothing is placed and false goes back to the caller.
        if (this.hasSolidNeighbor(world, box)) {
            return false;
        }
        this.fillWithRandomizer(world, box, 0, 0, 0, 8, 4, 10, true, random, BlockSelector.DEFAULT);
        this.buildRoom(world, random, box, this.doorType, 1, 1, 0);
        // Opens a 3 by 3 gap in the far wall at z 10, covering x 1 to 3 and y 1 to 3.
        this.fillWithEdgeAndInterior(world, box, 1, 1, 10, 3, 3, 10, Blocks.AIR.getDefaultStateOrNull(), Blocks.AIR.getDefaultStateOrNull(), false);
        // These steps build the dividing wall along x 4. They leave z 2 and z 8 open below y 3 for
        // the doors, add a partition section at z 4 to 6, and add a partition run from x 5 to 7 at
        // z 5.
        this.fillWithRandomizer(world, box, 4, 1, 1, 4, 3, 1, false, random, BlockSelector.DEFAULT);
        this.fillWithRandomizer(world, box, 4, 1, 3, 4, 3, 3, false, random, BlockSelector.DEFAULT);
        this.fillWithRandomizer(world, box, 4, 1, 7, 4, 3, 7, false, random, BlockSelector.DEFAULT);
        this.fillWithRandomizer(world, box, 4, 1, 9, 4, 3, 9, false, random, BlockSelector.DEFAULT);
        this.fillWithEdgeAndInterior(world, box, 4, 1, 4, 4, 3, 6, Blocks.PARTITION.getDefaultStateOrNull(), Blocks.PARTITION.getDefaultStateOrNull(), false);
        this.fillWithEdgeAndInterior(world, box, 5, 1, 5, 7, 3, 5, Blocks.PARTITION.getDefaultStateOrNull(), Blocks.PARTITION.getDefaultStateOrNull(), false);
        this.setBlockInBounds(world, Blocks.PARTITION.getDefaultStateOrNull(), 4, 3, 2, box);
        this.setBlockInBounds(world, Blocks.PARTITION.getDefaultStateOrNull(), 4, 3, 8, box);
        // lower and upper (+8) halves of the doors
        this.setBlockInBounds(world, Blocks.DOOR.getBlockById(getOrientedMeta(Blocks.DOOR, 3)), 4, 1, 2, box);
        this.setBlockInBounds(world, Blocks.DOOR.getBlockById(getOrientedMeta(Blocks.DOOR, 3) + 8), 4, 2, 2, box);
        this.setBlockInBounds(world, Blocks.DOOR.getBlockById(getOrientedMeta(Blocks.DOOR, 3)), 4, 1, 8, box);
        this.setBlockInBounds(world, Blocks.DOOR.getBlockById(getOrientedMeta(Blocks.DOOR, 3) + 8), 4, 2, 8, box);
        return true;
    }
}
