/*
 * Builds a 7 by 9 plot of two double crop rows, each filled from one block chosen when the piece
 * is created. createPiece checks the box and calls the constructor, which picks both blocks
 * through pickBlock. writeAdditional and readAdditional keep them under the keys CA and CB.
 * generate raises the box to the ground height on its first successful call, then lays the frame,
 * one beam and the rows, and runs fillColumnUp and fillColumnDown over every column.
 */
package unnamed;

import java.util.List;
import java.util.Random;

/**
 * A 7 by 9 piece with two double rows of randomly chosen blocks.
 */
public class SmallFieldPiece extends VillagePiece {

    /**
     * Block for the row at x 1 and 2, and wallBlockB for x 4 and 5; both are set by the
     * constructor or by readAdditional.
     */
    private Block wallBlockA;
    private Block wallBlockB;

    /**
     * Leaves both block fields null until readAdditional sets them.
     */
    public SmallFieldPiece() {
    }

    public SmallFieldPiece(SimpleStructurePiece start, int type, Random random, BoundingBox boundingBox2, Direction orientation) {
        super(start, type);
        this.orientation = orientation;
        this.boundingBox2 = boundingBox2;
        this.wallBlockA = this.pickBlock(random);
        this.wallBlockB = this.pickBlock(random);
    }

    @Override
    protected void writeAdditional(NbtCompound tag) {
        super.writeAdditional(tag);
        // The keys CA and CB must match the ones readAdditional reads.
        tag.setString("CA", String.valueOf(Block.REGISTRY.getNameForObject(this.wallBlockA)));
        tag.setString("CB", String.valueOf(Block.REGISTRY.getNameForObject(this.wallBlockB)));
    }

    @Override
    protected void readAdditional(NbtCompound tag) {
        super.readAdditional(tag);
        this.wallBlockA = Block.getBlockByName(tag.getString("CA"));
        this.wallBlockB = Block.getBlockByName(tag.getString("CB"));
    }

    private Block pickBlock(Random random) {
        // Of the five outcomes, 0 gives BLOCK_A, 1 gives BLOCK_B, and 2 to 4 give BLOCK_C, so
        // BLOCK_C comes up three times in five.
        switch(random.nextInt(5)) {
            case 0:
                return BlockTypes.BLOCK_A;
            case 1:
                return BlockTypes.BLOCK_B;
            default:
                return BlockTypes.BLOCK_C;
        }
    }

    public static SmallFieldPiece createPiece(SimpleStructurePiece start, List components, Random random, int x, int y, int z, Direction orientation, int depth) {
        // The box is 7 along x, 4 high and 9 along z; null is returned when it is too small or
        // overlaps an existing piece.
        BoundingBox boundingBox = BoundingBox.getComponentToAddBoundingBox(x, y, z, 0, 0, 0, 7, 4, 9, orientation);
        return isLargeEnough(boundingBox) && StructurePiece.findIntersecting(components, boundingBox) == null ? new SmallFieldPiece(start, depth, random, boundingBox, orientation) : null;
    }

    @Override
    public boolean generate(World world, Random random, BoundingBox boundingBox) {
        // If the average height stays negative, nothing is built and true is returned, leaving
        // groundLevel negative for a later call.
        if (this.groundLevel < 0) {
            this.groundLevel = this.computeAverageHeight(world, boundingBox);
            if (this.groundLevel < 0) {
                return true;
            }

            // Sets minY to groundLevel; e.g. groundLevel 64 with minY 60 (maxY 63) moves the box up 4.
            // This runs only once, because groundLevel is no longer negative afterwards.
            this.boundingBox2.move(0, this.groundLevel - this.boundingBox2.maxY + 4 - 1, 0);
        }

        // FLOOR fills y 1 to 4 first; the crop blocks at y 1 then replace it above the rows.
        this.fillWithEdgeAndInterior(world, boundingBox, 0, 1, 0, 6, 4, 8, BlockTypes.FLOOR.getDefaultStateOrNull(), BlockTypes.FLOOR.getDefaultStateOrNull(), false);
        this.fillWithEdgeAndInterior(world, boundingBox, 1, 0, 1, 2, 0, 7, BlockTypes.WALL.getDefaultStateOrNull(), BlockTypes.WALL.getDefaultStateOrNull(), false);
        this.fillWithEdgeAndInterior(world, boundingBox, 4, 0, 1, 5, 0, 7, BlockTypes.WALL.getDefaultStateOrNull(), BlockTypes.WALL.getDefaultStateOrNull(), false);
        // PILLAR lines at x 0 and x 6 and along z 0 and z 8 frame the two rows, with BEAM at x 3
        // between them.
        this.fillWithEdgeAndInterior(world, boundingBox, 0, 0, 0, 0, 0, 8, BlockTypes.PILLAR.getDefaultStateOrNull(), BlockTypes.PILLAR.getDefaultStateOrNull(), false);
        this.fillWithEdgeAndInterior(world, boundingBox, 6, 0, 0, 6, 0, 8, BlockTypes.PILLAR.getDefaultStateOrNull(), BlockTypes.PILLAR.getDefaultStateOrNull(), false);
        this.fillWithEdgeAndInterior(world, boundingBox, 1, 0, 0, 5, 0, 0, BlockTypes.PILLAR.getDefaultStateOrNull(), BlockTypes.PILLAR.getDefaultStateOrNull(), false);
        this.fillWithEdgeAndInterior(world, boundingBox, 1, 0, 8, 5, 0, 8, BlockTypes.PILLAR.getDefaultStateOrNull(), BlockTypes.PILLAR.getDefaultStateOrNull(), false);
        this.fillWithEdgeAndInterior(world, boundingBox, 3, 0, 1, 3, 0, 7, BlockTypes.BEAM.getDefaultStateOrNull(), BlockTypes.BEAM.getDefaultStateOrNull(), false);

        // Each of the four cells per z from 1 to 7 draws its own value from MathUtil.randomInt
        // with bounds 2 and 7.
        for(int i = 1; i <= 7; ++i) {
            this.setBlockInBounds(world, this.wallBlockA.getBlockById(MathUtil.randomInt(random, 2, 7)), 1, 1, i, boundingBox);
            this.setBlockInBounds(world, this.wallBlockA.getBlockById(MathUtil.randomInt(random, 2, 7)), 2, 1, i, boundingBox);
            this.setBlockInBounds(world, this.wallBlockB.getBlockById(MathUtil.randomInt(random, 2, 7)), 4, 1, i, boundingBox);
            this.setBlockInBounds(world, this.wallBlockB.getBlockById(MathUtil.randomInt(random, 2, 7)), 5, 1, i, boundingBox);
        }

        // Covers all 7 by 9 columns: fillColumnUp starts at y 4, and fillColumnDown places
        // FOUNDATION starting at y -1.
        for(int i = 0; i < 9; ++i) {
            for(int i1 = 0; i1 < 7; ++i1) {
                this.fillColumnUp(world, i1, 4, i, boundingBox);
                this.fillColumnDown(world, BlockTypes.FOUNDATION.getDefaultStateOrNull(), i1, -1, i, boundingBox);
            }
        }

        return true;
    }
}
