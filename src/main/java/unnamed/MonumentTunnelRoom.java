/*
 * Lays the walls of a monument room around a channel that narrows toward the top, then fills the
 * doorways that the owning room definition marks as open. All wall fills use interiorWall; only
 * the doorway fills use caseBlock.
 */
package unnamed;

import java.util.Random;

public class MonumentTunnelRoom extends PieceBase {
    public MonumentTunnelRoom() {
    }

    public MonumentTunnelRoom(final Direction facing, final RoomDefinition info) {
        super(1, facing, info, 1, 1, 1);
    }

    @Override
    public boolean generate(final World world, final Random rnd, final BoundingBox data) {
        // The side walls thicken with height: at y 3 they cover x 0..2 and 5..7, at y 2 x 0..1 and
        // 6..7, and at y 1 only x 0 and 7. The open channel therefore narrows from x 1..6 at the
        // bottom to x 3..4 at the top.
        this.fillWithEdgeAndInterior(world, data, 0, 3, 0, 2, 3, 7, interiorWall, interiorWall, false);
        this.fillWithEdgeAndInterior(world, data, 5, 3, 0, 7, 3, 7, interiorWall, interiorWall, false);
        this.fillWithEdgeAndInterior(world, data, 0, 2, 0, 1, 2, 7, interiorWall, interiorWall, false);
        this.fillWithEdgeAndInterior(world, data, 6, 2, 0, 7, 2, 7, interiorWall, interiorWall, false);
        this.fillWithEdgeAndInterior(world, data, 0, 1, 0, 0, 1, 7, interiorWall, interiorWall, false);
        this.fillWithEdgeAndInterior(world, data, 7, 1, 0, 7, 1, 7, interiorWall, interiorWall, false);
        // Closes the back face at z 7 across the full width. The next two fills leave x 3..4 open
        // in the front face at z 0.
        this.fillWithEdgeAndInterior(world, data, 0, 1, 7, 7, 3, 7, interiorWall, interiorWall, false);
        this.fillWithEdgeAndInterior(world, data, 1, 1, 0, 2, 3, 0, interiorWall, interiorWall, false);
        this.fillWithEdgeAndInterior(world, data, 5, 1, 0, 6, 3, 0, interiorWall, interiorWall, false);
        // Fill the doorway on each side that has an opening
        if (this.owner.openings[Direction.NORTH.getId()]) {
            this.fillWithEdgeAndInterior(world, data, 3, 1, 7, 4, 2, 7, caseBlock, caseBlock, false);
        }
        if (this.owner.openings[Direction.WEST.getId()]) {
            this.fillWithEdgeAndInterior(world, data, 0, 1, 3, 1, 2, 4, caseBlock, caseBlock, false);
        }
        if (this.owner.openings[Direction.EAST.getId()]) {
            this.fillWithEdgeAndInterior(world, data, 6, 1, 3, 7, 2, 4, caseBlock, caseBlock, false);
        }
        return true;
    }
}
