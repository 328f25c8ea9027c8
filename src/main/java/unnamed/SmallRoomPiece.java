/*
 * Builds a 5 by 5 by 5 stronghold room with an entrance door and one open side wall, then carries
 * generation onward from that side.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class SmallRoomPiece extends StrongholdPiece {
    @Override
    public void postProcess(StructurePiece start, List list, Random random) {
        // NORTH and EAST continue along z, and every other orientation continues along x. This
        // matches which side wall generate opens, x 4 or x 0, so both branches must change
        // together.
        if (this.orientation == Direction.NORTH || this.orientation == Direction.EAST) {
            this.generateAlongZ((StrongholdStart) start, list, random, 1, 1);
        } else {
            this.generateAlongX((StrongholdStart) start, list, random, 1, 1);
        }
    }

    @Override
    public boolean generate(World world, Random random, BoundingBox box) {
        if (this.hasSolidNeighbor(world, box)) {
            return false;
        }
        this.fillWithRandomizer(world, box, 0, 0, 0, 4, 4, 4, true, random, BlockSelector.DEFAULT);
        this.buildRoom(world, random, box, this.doorType, 1, 1, 0);
        // open the side wall that matches the orientation
        if (this.orientation == Direction.NORTH || this.orientation == Direction.EAST) {
            this.fillWithEdgeAndInterior(world, box, 4, 1, 1, 4, 3, 3, Blocks.AIR.getDefaultStateOrNull(), Blocks.AIR.getDefaultStateOrNull(), false);
        } else {
            this.fillWithEdgeAndInterior(world, box, 0, 1, 1, 0, 3, 3, Blocks.AIR.getDefaultStateOrNull(), Blocks.AIR.getDefaultStateOrNull(), false);
        }
        return true;
    }
}
