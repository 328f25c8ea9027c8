/*
 * Builds a 13 by 9 plot of four double crop rows, each pair filled from one of four blocks chosen
 * once when the piece is created. createPiece sizes and checks the box, then calls the
 * constructor, which picks the four blocks through pickBlock. writeAdditional and readAdditional
 * keep those picks across save and load under the keys CA to CD. generate raises the box to the
 * ground height on its first successful call, lays the pillar frame, beams and rows, fills the
 * rows at y 1 and then runs fillColumnUp and fillColumnDown over every column.
 */
package unnamed;

import java.util.List;
import java.util.Random;

/**
 * A 13 by 9 piece with four double rows of randomly chosen blocks.
 */
public class LargeFieldPiece extends VillagePiece {

    /**
     * Block for the double row at x 1 and 2, and wallBlockB for x 4 and 5; each is drawn once by
     * pickBlock and saved under its own key.
     */
    private Block wallBlockA;
    private Block wallBlockB;
    /**
     * floorBlockA supplies the crop rows at x 7 and 8, and floorBlockB those at x 10 and 11.
     */
    private Block floorBlockA;
    private Block floorBlockB;

    /**
     * Leaves all four block fields null, so readAdditional has to fill them before generate uses
     * them.
     */
    public LargeFieldPiece() {
    }

    /**
     * The four pickBlock calls draw from random in a fixed order, so the same random sequence
     * always yields the same four blocks.
     */
    public LargeFieldPiece(SimpleStructurePiece start, int type, Random random, BoundingBox boundingBox2, Direction orientation) {
        super(start, type);
        this.orientation = orientation;
        this.boundingBox2 = boundingBox2;
        this.wallBlockA = this.pickBlock(random);
        this.wallBlockB = this.pickBlock(random);
        this.floorBlockA = this.pickBlock(random);
        this.floorBlockB = this.pickBlock(random);
    }

    @Override
    protected void writeAdditional(NbtCompound tag) {
        super.writeAdditional(tag);
        // Each block is stored by its registry name, and readAdditional reads these same four keys
        // back, so each key must stay paired with the same field in both methods.
        tag.setString("CA", String.valueOf(Block.REGISTRY.getNameForObject(this.wallBlockA)));
        tag.setString("CB", String.valueOf(Block.REGISTRY.getNameForObject(this.wallBlockB)));
        tag.setString("CC", String.valueOf(Block.REGISTRY.getNameForObject(this.floorBlockA)));
        tag.setString("CD", String.valueOf(Block.REGISTRY.getNameForObject(this.floorBlockB)));
    }

    @Override
    protected void readAdditional(NbtCompound tag) {
        super.readAdditional(tag);
        this.wallBlockA = Block.getBlockByName(tag.getString("CA"));
        this.wallBlockB = Block.getBlockByName(tag.getString("CB"));
        this.floorBlockA = Block.getBlockByName(tag.getString("CC"));
        this.floorBlockB = Block.getBlockByName(tag.getString("CD"));
    }

    /**
     * nextInt(5) gives 0 to 4: 0 yields BLOCK_A and 1 yields BLOCK_B, each one time in five, while
     * 2, 3 and 4 all yield BLOCK_C, three times in five.
     */
    private Block pickBlock(Random random) {
        switch(random.nextInt(5)) {
            case 0:
                return BlockTypes.BLOCK_A;
            case 1:
                return BlockTypes.BLOCK_B;
            default:
                return BlockTypes.BLOCK_C;
        }
    }

    /**
     * Returns null, so no piece is added, when isLargeEnough rejects the box or it intersects a
     * piece already in components; depth becomes the type passed to the constructor.
     */
    public static LargeFieldPiece createPiece(SimpleStructurePiece start, List components, Random random, int x, int y, int z, Direction orientation, int depth) {
        // The box spans 13 along x, 4 in height and 9 along z from the given position, rotated by
        // orientation.
        BoundingBox boundingBox = BoundingBox.getComponentToAddBoundingBox(x, y, z, 0, 0, 0, 13, 4, 9, orientation);
        return isLargeEnough(boundingBox) && StructurePiece.findIntersecting(components, boundingBox) == null ? new LargeFieldPiece(start, depth, random, boundingBox, orientation) : null;
    }

    @Override
    public boolean generate(World world, Random random, BoundingBox boundingBox) {
        // A negative groundLevel means the height is not known yet; if the average height is still
        // negative, nothing is placed and true is returned, so a later call can try again.
        if (this.groundLevel < 0) {
            this.groundLevel = this.computeAverageHeight(world, boundingBox);
            if (this.groundLevel < 0) {
                return true;
            }

            // Sets minY to groundLevel; e.g. groundLevel 64 with minY 60 (maxY 63) moves the box up 4.
            // This runs only once, because groundLevel is no longer negative afterwards.
            this.boundingBox2.move(0, this.groundLevel - this.boundingBox2.maxY + 4 - 1, 0);
        }

        // Fills the footprint from y 1 to y 4 with FLOOR first, so the crop blocks placed at y 1
        // later replace it only in the row cells.
        this.fillWithEdgeAndInterior(world, boundingBox, 0, 1, 0, 12, 4, 8, BlockTypes.FLOOR.getDefaultStateOrNull(), BlockTypes.FLOOR.getDefaultStateOrNull(), false);
        // Four WALL double rows at y 0, at x 1 to 2, 4 to 5, 7 to 8 and 10 to 11, each running z 1
        // to 7.
        this.fillWithEdgeAndInterior(world, boundingBox, 1, 0, 1, 2, 0, 7, BlockTypes.WALL.getDefaultStateOrNull(), BlockTypes.WALL.getDefaultStateOrNull(), false);
        this.fillWithEdgeAndInterior(world, boundingBox, 4, 0, 1, 5, 0, 7, BlockTypes.WALL.getDefaultStateOrNull(), BlockTypes.WALL.getDefaultStateOrNull(), false);
        this.fillWithEdgeAndInterior(world, boundingBox, 7, 0, 1, 8, 0, 7, BlockTypes.WALL.getDefaultStateOrNull(), BlockTypes.WALL.getDefaultStateOrNull(), false);
        this.fillWithEdgeAndInterior(world, boundingBox, 10, 0, 1, 11, 0, 7, BlockTypes.WALL.getDefaultStateOrNull(), BlockTypes.WALL.getDefaultStateOrNull(), false);
        // PILLAR lines at x 0, 6 and 12 and along z 0 and z 8 frame the plot and split it into two
        // halves of two rows each.
        this.fillWithEdgeAndInterior(world, boundingBox, 0, 0, 0, 0, 0, 8, BlockTypes.PILLAR.getDefaultStateOrNull(), BlockTypes.PILLAR.getDefaultStateOrNull(), false);
        this.fillWithEdgeAndInterior(world, boundingBox, 6, 0, 0, 6, 0, 8, BlockTypes.PILLAR.getDefaultStateOrNull(), BlockTypes.PILLAR.getDefaultStateOrNull(), false);
        this.fillWithEdgeAndInterior(world, boundingBox, 12, 0, 0, 12, 0, 8, BlockTypes.PILLAR.getDefaultStateOrNull(), BlockTypes.PILLAR.getDefaultStateOrNull(), false);
        this.fillWithEdgeAndInterior(world, boundingBox, 1, 0, 0, 11, 0, 0, BlockTypes.PILLAR.getDefaultStateOrNull(), BlockTypes.PILLAR.getDefaultStateOrNull(), false);
        this.fillWithEdgeAndInterior(world, boundingBox, 1, 0, 8, 11, 0, 8, BlockTypes.PILLAR.getDefaultStateOrNull(), BlockTypes.PILLAR.getDefaultStateOrNull(), false);
        // BEAM fills the single column between the rows of each half, at x 3 and x 9.
        this.fillWithEdgeAndInterior(world, boundingBox, 3, 0, 1, 3, 0, 7, BlockTypes.BEAM.getDefaultStateOrNull(), BlockTypes.BEAM.getDefaultStateOrNull(), false);
        this.fillWithEdgeAndInterior(world, boundingBox, 9, 0, 1, 9, 0, 7, BlockTypes.BEAM.getDefaultStateOrNull(), BlockTypes.BEAM.getDefaultStateOrNull(), false);

        // For z 1 to 7, each of the eight cells above the rows gets its own getBlockById value
        // from MathUtil.randomInt with bounds 2 and 7, so neighbouring blocks in one row can
        // differ.
        for(int i = 1; i <= 7; ++i) {
            this.setBlockInBounds(world, this.wallBlockA.getBlockById(MathUtil.randomInt(random, 2, 7)), 1, 1, i, boundingBox);
            this.setBlockInBounds(world, this.wallBlockA.getBlockById(MathUtil.randomInt(random, 2, 7)), 2, 1, i, boundingBox);
            this.setBlockInBounds(world, this.wallBlockB.getBlockById(MathUtil.randomInt(random, 2, 7)), 4, 1, i, boundingBox);
            this.setBlockInBounds(world, this.wallBlockB.getBlockById(MathUtil.randomInt(random, 2, 7)), 5, 1, i, boundingBox);
            this.setBlockInBounds(world, this.floorBlockA.getBlockById(MathUtil.randomInt(random, 2, 7)), 7, 1, i, boundingBox);
            this.setBlockInBounds(world, this.floorBlockA.getBlockById(MathUtil.randomInt(random, 2, 7)), 8, 1, i, boundingBox);
            this.setBlockInBounds(world, this.floorBlockB.getBlockById(MathUtil.randomInt(random, 2, 7)), 10, 1, i, boundingBox);
            this.setBlockInBounds(world, this.floorBlockB.getBlockById(MathUtil.randomInt(random, 2, 7)), 11, 1, i, boundingBox);
        }

        // Covers all 13 by 9 columns: fillColumnUp starts at y 4, and fillColumnDown places
        // FOUNDATION starting at y -1.
        for(int i = 0; i < 9; ++i) {
            for(int i1 = 0; i1 < 13; ++i1) {
                this.fillColumnUp(world, i1, 4, i, boundingBox);
                this.fillColumnDown(world, BlockTypes.FOUNDATION.getDefaultStateOrNull(), i1, -1, i, boundingBox);
            }
        }

        return true;
    }
}
