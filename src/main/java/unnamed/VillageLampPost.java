/*
 * Builds a small village lamp post: a stone column topped by white stained glass, with torches
 * around the glass. createPiece sizes a box and rejects it if it meets an existing piece, the
 * constructor keeps that box and facing, and generate later settles the post on the ground and
 * places its blocks through the desert-aware helpers inherited from VillagePiece.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class VillageLampPost extends VillagePiece {

    public VillageLampPost() {

    }

    public VillageLampPost(SimpleStructurePiece start, int type, Random random, BoundingBox box, Direction facing) {
        super(start, type);
        this.orientation = facing;
        this.boundingBox2 = box;
    }

    // Returns the box for a new piece, or null if it would overlap an existing piece.
    public static BoundingBox createPiece(SimpleStructurePiece start, List pieces, Random random, int x, int y, int z, Direction facing) {
        // The box is 3 wide, 4 tall and 2 deep in local coordinates, turned to the given facing.
        BoundingBox box = BoundingBox.fromOriginAndSize(x, y, z, 0, 0, 0, 3, 4, 2, facing);
        return StructurePiece.findIntersecting(pieces, box) != null ? null : box;
    }

    @Override
    public boolean generate(World world, Random random, BoundingBox bounds) {
        // groundLevel is -1 until measured and is saved with the piece, so the post is lifted only
        // once. A -1 result means no column lay inside these bounds, and returning true leaves a
        // later pass with other bounds to try again.
        if (this.groundLevel < 0) {
            this.groundLevel = this.computeAverageHeight(world, bounds);
            if (this.groundLevel < 0) {
                return true;
            }

            // The new maxY becomes groundLevel + 3; with groundLevel 70 and maxY 5, the shift is
            // 70 - 5 + 3 = 68, giving maxY 73.
            this.boundingBox2.move(0, this.groundLevel - this.boundingBox2.maxY + 4 - 1, 0);
        }

        this.fillWithEdgeAndInterior(world, bounds, 0, 0, 0, 2, 3, 1, Blocks.air.getDefaultStateOrNull(), Blocks.air.getDefaultStateOrNull(), false);
        this.setBlockInBounds(world, Blocks.stone.getDefaultStateOrNull(), 1, 0, 0, bounds);
        this.setBlockInBounds(world, Blocks.stone.getDefaultStateOrNull(), 1, 1, 0, bounds);
        this.setBlockInBounds(world, Blocks.stone.getDefaultStateOrNull(), 1, 2, 0, bounds);
        this.setBlockInBounds(world, Blocks.stainedGlass.getVariantState(DyeColor.WHITE.getLegacyId()), 1, 3, 0, bounds);
        // For EAST and NORTH the two side torches trade x positions 0 and 2, so which facing lands
        // on which side depends on orientation.
        int mirrored = this.orientation != Direction.EAST && this.orientation != Direction.NORTH ? 0 : 1;
        this.setBlockInBounds(world, Blocks.torch.getDefaultStateOrNull().withProperty(WallTorchBlock.FACING, this.orientation.rotateY()), mirrored != 0 ? 2 : 0, 3, 0, bounds);
        this.setBlockInBounds(world, Blocks.torch.getDefaultStateOrNull().withProperty(WallTorchBlock.FACING, this.orientation), 1, 3, 1, bounds);
        this.setBlockInBounds(world, Blocks.torch.getDefaultStateOrNull().withProperty(WallTorchBlock.FACING, this.orientation.rotateCounterClockwise()), mirrored != 0 ? 0 : 2, 3, 0, bounds);
        this.setBlockInBounds(world, Blocks.torch.getDefaultStateOrNull().withProperty(WallTorchBlock.FACING, this.orientation.getOpposite()), 1, 3, -1, bounds);
        return true;
    }
}
