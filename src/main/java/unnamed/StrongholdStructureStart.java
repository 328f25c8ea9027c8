package unnamed;

import java.util.Random;

/**
 * The start of a stronghold: its stairs near the corner of the start chunk, grown piece by piece
 * (each pending piece, drawn at random, grows its own neighbours) until no piece is pending; then
 * the whole stronghold is moved down to lie at least ten blocks below the sea.
 */
public class StrongholdStructureStart extends StructureStart {
    public StrongholdStructureStart() {
    }

    public StrongholdStructureStart(World world, Random random, int chunkX, int chunkZ) {
        super(chunkX, chunkZ);
        StrongholdStart start = new StrongholdStart(random, (chunkX << 4) + 2, (chunkZ << 4) + 2);
        this.children.add(start);
        start.postProcess(start, this.children, random);
        while (!start.pendingChildren.isEmpty()) {
            StructurePiece piece = (StructurePiece) start.pendingChildren.remove(random.nextInt(start.pendingChildren.size()));
            piece.postProcess(start, this.children, random);
        }
        this.updateBoundingBox();
        this.alignToSeaLevel(world, random, 10);
    }
}
