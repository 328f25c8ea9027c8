/*
 * Builds a small open-sided wooden piece in an oriented box 4 wide, 6 tall and 5 deep. create
 * rejects the box if it fails the size check or overlaps a listed piece. The constructor rolls a
 * stair-layer height and a tier, and writeAdditional and readAdditional save them under "T" and
 * "C" so a reloaded piece builds the same way. generate measures the ground once and then places
 * blocks, with later fills overwriting earlier ones.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class TieredPiece extends VillagePiece {
    private boolean openTop;
    private int tier;

    public TieredPiece() {
    }

    /**
     * openTop picks y 4 or y 5 for the stair layer; tier comes from nextInt(3), so it is 0, 1 or
     * 2.
     */
    public TieredPiece(SimpleStructurePiece parent, int depth, Random rand, BoundingBox box, Direction facing) {
        super(parent, depth);
        this.orientation = facing;
        this.boundingBox2 = box;
        this.openTop = rand.nextBoolean();
        this.tier = rand.nextInt(3);
    }

    @Override
    protected void writeAdditional(NbtCompound tag) {
        super.writeAdditional(tag);
        tag.putInt("T", this.tier);
        tag.putBoolean("C", this.openTop);
    }

    @Override
    protected void readAdditional(NbtCompound tag) {
        super.readAdditional(tag);
        this.tier = tag.getInt("T");
        this.openTop = tag.getBoolean("C");
    }

    public static TieredPiece create(SimpleStructurePiece parent, List pieces, Random rand, int x, int y, int z, Direction facing, int depth) {
        // With zero offsets the box starts at (x, y, z), spans 4, 6 and 5 blocks, and is turned to
        // the facing.
        BoundingBox box = BoundingBox.orientedBox(x, y, z, 0, 0, 0, 4, 6, 5, facing);
        // Null here means no piece, so callers must check the result.
        return isLargeEnough(box) && StructurePiece.findIntersecting(pieces, box) == null ? new TieredPiece(parent, depth, rand, box, facing) : null;
    }
    @Override
    public boolean generate(World world, Random rand, BoundingBox box) {
        // A negative groundLevel means not yet measured; if measuring still gives a negative
        // value, nothing is placed but true is returned.
        if (this.groundLevel < 0) {
            this.groundLevel = this.computeAverageHeight(world, box);
            // The shift below moves ground 64 with maxY 70 by 64 − 70 + 5 = −1, so maxY becomes
            // 69, five above ground.
            if (this.groundLevel < 0) {
                return true;
            }

            // shift the piece so it sits on the measured ground level
            this.boundingBox2.move(0, this.groundLevel - this.boundingBox2.maxY + 6 - 1, 0);
        }

        // Later calls replace parts of this plank block: the x 3 fences and the front planks.
        this.fillWithEdgeAndInterior(world, box, 1, 1, 1, 3, 5, 4, Blocks.planks.defaultState(), Blocks.planks.defaultState(), false);
        this.fillWithEdgeAndInterior(world, box, 0, 0, 0, 3, 0, 4, Blocks.stone.defaultState(), Blocks.stone.defaultState(), false);
        // Gravel covers the inner 2×3 of the stone floor, leaving a stone rim.
        this.fillWithEdgeAndInterior(world, box, 1, 0, 1, 2, 0, 3, Blocks.gravel.defaultState(), Blocks.gravel.defaultState(), false);

        if (this.openTop) {
            this.fillWithEdgeAndInterior(world, box, 1, 4, 1, 2, 4, 3, Blocks.oakStairs.defaultState(), Blocks.oakStairs.defaultState(), false);
        } else {
            this.fillWithEdgeAndInterior(world, box, 1, 5, 1, 2, 5, 3, Blocks.oakStairs.defaultState(), Blocks.oakStairs.defaultState(), false);
        }


        this.setBlockInBounds(world, Blocks.oakStairs.defaultState(), 1, 4, 0, box);
        this.setBlockInBounds(world, Blocks.oakStairs.defaultState(), 2, 4, 0, box);
        this.setBlockInBounds(world, Blocks.oakStairs.defaultState(), 1, 4, 4, box);
        this.setBlockInBounds(world, Blocks.oakStairs.defaultState(), 2, 4, 4, box);
        this.setBlockInBounds(world, Blocks.oakStairs.defaultState(), 0, 4, 1, box);
        this.setBlockInBounds(world, Blocks.oakStairs.defaultState(), 0, 4, 2, box);
        this.setBlockInBounds(world, Blocks.oakStairs.defaultState(), 0, 4, 3, box);
        this.setBlockInBounds(world, Blocks.oakStairs.defaultState(), 3, 4, 1, box);
        this.setBlockInBounds(world, Blocks.oakStairs.defaultState(), 3, 4, 2, box);
        this.setBlockInBounds(world, Blocks.oakStairs.defaultState(), 3, 4, 3, box);

        // Stairs make the four corner posts from y 1 to 3, and fences then close each wall between
        // them.
        this.fillWithEdgeAndInterior(world, box, 0, 1, 0, 0, 3, 0, Blocks.oakStairs.defaultState(), Blocks.oakStairs.defaultState(), false);
        this.fillWithEdgeAndInterior(world, box, 3, 1, 0, 3, 3, 0, Blocks.oakStairs.defaultState(), Blocks.oakStairs.defaultState(), false);
        this.fillWithEdgeAndInterior(world, box, 0, 1, 4, 0, 3, 4, Blocks.oakStairs.defaultState(), Blocks.oakStairs.defaultState(), false);
        this.fillWithEdgeAndInterior(world, box, 3, 1, 4, 3, 3, 4, Blocks.oakStairs.defaultState(), Blocks.oakStairs.defaultState(), false);
        this.fillWithEdgeAndInterior(world, box, 0, 1, 1, 0, 3, 3, Blocks.fence.defaultState(), Blocks.fence.defaultState(), false);
        this.fillWithEdgeAndInterior(world, box, 3, 1, 1, 3, 3, 3, Blocks.fence.defaultState(), Blocks.fence.defaultState(), false);
        this.fillWithEdgeAndInterior(world, box, 1, 1, 0, 2, 3, 0, Blocks.fence.defaultState(), Blocks.fence.defaultState(), false);
        this.fillWithEdgeAndInterior(world, box, 1, 1, 4, 2, 3, 4, Blocks.fence.defaultState(), Blocks.fence.defaultState(), false);

        this.setBlockInBounds(world, Blocks.torch.defaultState(), 0, 2, 2, box);
        this.setBlockInBounds(world, Blocks.torch.defaultState(), 3, 2, 2, box);


        // Tier 1 or 2 is the x column of a pillar at y 1 with a ladder above it at z 3; tier 0
        // places neither.
        if (this.tier > 0) {
            this.setBlockInBounds(world, Blocks.pillar.defaultState(), this.tier, 1, 3, box);
            this.setBlockInBounds(world, Blocks.ladder.defaultState(), this.tier, 2, 3, box);
        }


        // These planks replace two front fences; placeBlockOf then works at (1, 1, 0).
        this.setBlockInBounds(world, Blocks.planks.defaultState(), 1, 1, 0, box);
        this.setBlockInBounds(world, Blocks.planks.defaultState(), 1, 2, 0, box);
        this.placeBlockOf(world, box, rand, 1, 1, 0, Direction.byHorizontalIndex(this.getStateIndex(Blocks.wool, 1)));
        // only place the door if the front is open and the block below it is solid
        if (this.getBlockStateInBounds(world, 1, 0, -1, box).getBlock().getMaterial() == BlockProperties.AIR && this.getBlockStateInBounds(world, 1, -1, -1, box).getBlock().getMaterial() != BlockProperties.AIR) {
            // z −1 is one block in front of the box, the spot the air check tested.
            this.setBlockInBounds(world, Blocks.door.getStateById(this.getStateIndex(Blocks.door, 3)), 1, 0, -1, box);
        }

        // Walks all 20 footprint columns; fillColumnUp starts at y 6, above the box, and stone
        // fills downward from y −1, below the floor.
        for (int i = 0; i < 5; ++i) {
            for (int j = 0; j < 4; ++j) {
                this.fillColumnUp(world, j, 6, i, box);
                this.fillColumnDown(world, Blocks.stone.defaultState(), j, -1, i, box);
            }
        }

        // Runs after all blocks are placed; true is returned whether or not the door was placed.
        this.fillColumns(world, box, 1, 1, 2, 1);
        return true;
    }
}
