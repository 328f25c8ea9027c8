/*
 * Builds one of two fixed block layouts inside a piece, picked by a variant number that the
 * constructor masks to 0 or 1. generate draws boxes with fillWithEdgeAndInterior and single blocks
 * with setBlockInBounds, passing the caller's bounding box to every call. Each layout ends by
 * calling placeMarkerAt at its own point. Every path through generate returns true.
 */
package unnamed;

import java.util.Random;

public class VariantPiece extends PieceBase
{
    /**
     * Holds 0 or 1 once set by the three-argument constructor, and selects which branch generate
     * draws.
     */
    private int variant;
    
    /**
     * Leaves variant at Java's default of 0, so a piece made this way draws the first layout.
     */
    public VariantPiece() {
    }
    
    public VariantPiece(final Direction direction, final BoundingBox boundingBox, final int variant) {
        super(direction, boundingBox);
        // Keeps only the low bit of the argument, so 5 becomes 1, 6 becomes 0 and -1 becomes 1;
        // any int maps to one of the two layouts.
        this.variant = (variant & 0x1);
    }
    
    /**
     * Draws the chosen layout with coordinates local to the piece, and reports success with true
     * in every case.
     */
    @Override
    public boolean generate(final World supportedBiomes, final Random random, final BoundingBox boundingBox) {
        if (this.variant == 0) {
            // Four passes draw rows that widen and drop as i grows: at i=0 it fills x10..12, y3,
            // z20, and at i=3 it fills x7..15, y0, z17..20, giving a stepped front.
            for (int i = 0; i < 4; ++i) {
                this.fillWithEdgeAndInterior(supportedBiomes, boundingBox, 10 - i, 3 - i, 20 - i, 12 + i, 3 - i, 20, PieceBase.interiorWall, PieceBase.interiorWall, false);
            }
            // Floor slab at y0 spanning x7..15 and z6..16.
            this.fillWithEdgeAndInterior(supportedBiomes, boundingBox, 7, 0, 6, 15, 0, 16, PieceBase.interiorWall, PieceBase.interiorWall, false);
            // This call and the next raise matching side walls at x6 and x16, y0..3, running from
            // z6 to z20.
            this.fillWithEdgeAndInterior(supportedBiomes, boundingBox, 6, 0, 6, 6, 3, 20, PieceBase.interiorWall, PieceBase.interiorWall, false);
            this.fillWithEdgeAndInterior(supportedBiomes, boundingBox, 16, 0, 6, 16, 3, 20, PieceBase.interiorWall, PieceBase.interiorWall, false);
            this.fillWithEdgeAndInterior(supportedBiomes, boundingBox, 7, 1, 7, 7, 1, 20, PieceBase.interiorWall, PieceBase.interiorWall, false);
            this.fillWithEdgeAndInterior(supportedBiomes, boundingBox, 15, 1, 7, 15, 1, 20, PieceBase.interiorWall, PieceBase.interiorWall, false);
            this.fillWithEdgeAndInterior(supportedBiomes, boundingBox, 7, 1, 6, 9, 3, 6, PieceBase.interiorWall, PieceBase.interiorWall, false);
            this.fillWithEdgeAndInterior(supportedBiomes, boundingBox, 13, 1, 6, 15, 3, 6, PieceBase.interiorWall, PieceBase.interiorWall, false);
            this.fillWithEdgeAndInterior(supportedBiomes, boundingBox, 8, 1, 7, 9, 1, 7, PieceBase.interiorWall, PieceBase.interiorWall, false);
            this.fillWithEdgeAndInterior(supportedBiomes, boundingBox, 13, 1, 7, 14, 1, 7, PieceBase.interiorWall, PieceBase.interiorWall, false);
            this.fillWithEdgeAndInterior(supportedBiomes, boundingBox, 9, 0, 5, 13, 0, 5, PieceBase.interiorWall, PieceBase.interiorWall, false);
            // These three fills use newWall instead of interiorWall for small floor strips.
            this.fillWithEdgeAndInterior(supportedBiomes, boundingBox, 10, 0, 7, 12, 0, 7, PieceBase.newWall, PieceBase.newWall, false);
            this.fillWithEdgeAndInterior(supportedBiomes, boundingBox, 8, 0, 10, 8, 0, 12, PieceBase.newWall, PieceBase.newWall, false);
            this.fillWithEdgeAndInterior(supportedBiomes, boundingBox, 14, 0, 10, 14, 0, 12, PieceBase.newWall, PieceBase.newWall, false);
            // Runs for n = 18, 15, 12 and 9, and stops before 6, so it places four byteBlocks on
            // top of each side wall.
            for (int n = 18; n >= 7; n -= 3) {
                this.setBlockInBounds(supportedBiomes, PieceBase.byteBlock, 6, 3, n, boundingBox);
                this.setBlockInBounds(supportedBiomes, PieceBase.byteBlock, 16, 3, n, boundingBox);
            }
            this.setBlockInBounds(supportedBiomes, PieceBase.byteBlock, 10, 0, 10, boundingBox);
            this.setBlockInBounds(supportedBiomes, PieceBase.byteBlock, 12, 0, 10, boundingBox);
            this.setBlockInBounds(supportedBiomes, PieceBase.byteBlock, 10, 0, 12, boundingBox);
            this.setBlockInBounds(supportedBiomes, PieceBase.byteBlock, 12, 0, 12, boundingBox);
            this.setBlockInBounds(supportedBiomes, PieceBase.byteBlock, 8, 3, 6, boundingBox);
            this.setBlockInBounds(supportedBiomes, PieceBase.byteBlock, 14, 3, 6, boundingBox);
            // Builds four corner posts at (4,4), (18,4), (4,18) and (18,18), each with
            // interiorWall at y0 and y2 and a byteBlock at y1 between them.
            this.setBlockInBounds(supportedBiomes, PieceBase.interiorWall, 4, 2, 4, boundingBox);
            this.setBlockInBounds(supportedBiomes, PieceBase.byteBlock, 4, 1, 4, boundingBox);
            this.setBlockInBounds(supportedBiomes, PieceBase.interiorWall, 4, 0, 4, boundingBox);
            this.setBlockInBounds(supportedBiomes, PieceBase.interiorWall, 18, 2, 4, boundingBox);
            this.setBlockInBounds(supportedBiomes, PieceBase.byteBlock, 18, 1, 4, boundingBox);
            this.setBlockInBounds(supportedBiomes, PieceBase.interiorWall, 18, 0, 4, boundingBox);
            this.setBlockInBounds(supportedBiomes, PieceBase.interiorWall, 4, 2, 18, boundingBox);
            this.setBlockInBounds(supportedBiomes, PieceBase.byteBlock, 4, 1, 18, boundingBox);
            this.setBlockInBounds(supportedBiomes, PieceBase.interiorWall, 4, 0, 18, boundingBox);
            this.setBlockInBounds(supportedBiomes, PieceBase.interiorWall, 18, 2, 18, boundingBox);
            this.setBlockInBounds(supportedBiomes, PieceBase.byteBlock, 18, 1, 18, boundingBox);
            this.setBlockInBounds(supportedBiomes, PieceBase.interiorWall, 18, 0, 18, boundingBox);
            this.setBlockInBounds(supportedBiomes, PieceBase.interiorWall, 9, 7, 20, boundingBox);
            this.setBlockInBounds(supportedBiomes, PieceBase.interiorWall, 13, 7, 20, boundingBox);
            this.fillWithEdgeAndInterior(supportedBiomes, boundingBox, 6, 0, 21, 7, 4, 21, PieceBase.interiorWall, PieceBase.interiorWall, false);
            this.fillWithEdgeAndInterior(supportedBiomes, boundingBox, 15, 0, 21, 16, 4, 21, PieceBase.interiorWall, PieceBase.interiorWall, false);
            // Marker sits at x11, midway between the side walls at x6 and x16.
            this.placeMarkerAt(supportedBiomes, boundingBox, 11, 2, 16);
            return true;
        }
        if (this.variant == 1) {
            this.fillWithEdgeAndInterior(supportedBiomes, boundingBox, 9, 3, 18, 13, 3, 20, PieceBase.interiorWall, PieceBase.interiorWall, false);
            this.fillWithEdgeAndInterior(supportedBiomes, boundingBox, 9, 0, 18, 9, 2, 18, PieceBase.interiorWall, PieceBase.interiorWall, false);
            this.fillWithEdgeAndInterior(supportedBiomes, boundingBox, 13, 0, 18, 13, 2, 18, PieceBase.interiorWall, PieceBase.interiorWall, false);
            // n2 is 9 on the first pass and 13 on the second, while n3 and n4 stay fixed, so the
            // loop draws two stacks at z20: interiorWall at y4 and y6 with a byteBlock at y5.
            int n2 = 9;
            int n3 = 20;
            final int n4 = 5;
            for (int i = 0; i < 2; ++i) {
                this.setBlockInBounds(supportedBiomes, PieceBase.interiorWall, n2, n4 + 1, n3, boundingBox);
                this.setBlockInBounds(supportedBiomes, PieceBase.byteBlock, n2, n4, n3, boundingBox);
                this.setBlockInBounds(supportedBiomes, PieceBase.interiorWall, n2, n4 - 1, n3, boundingBox);
                n2 = 13;
            }
            // Slab at y3 over x7..15 and z7..14, which the later newWall fills on x8 and x14 also
            // span.
            this.fillWithEdgeAndInterior(supportedBiomes, boundingBox, 7, 3, 7, 15, 3, 14, PieceBase.interiorWall, PieceBase.interiorWall, false);
            // n5 takes 10 then 12, raising pillars y0..6 at z10 and z12 on both x values. The
            // byteBlocks at y0 and y4 are set after each fill, so the fill does not write over
            // them.
            int n5 = 10;
            for (int j = 0; j < 2; ++j) {
                this.fillWithEdgeAndInterior(supportedBiomes, boundingBox, n5, 0, 10, n5, 6, 10, PieceBase.interiorWall, PieceBase.interiorWall, false);
                this.fillWithEdgeAndInterior(supportedBiomes, boundingBox, n5, 0, 12, n5, 6, 12, PieceBase.interiorWall, PieceBase.interiorWall, false);
                this.setBlockInBounds(supportedBiomes, PieceBase.byteBlock, n5, 0, 10, boundingBox);
                this.setBlockInBounds(supportedBiomes, PieceBase.byteBlock, n5, 0, 12, boundingBox);
                this.setBlockInBounds(supportedBiomes, PieceBase.byteBlock, n5, 4, 10, boundingBox);
                this.setBlockInBounds(supportedBiomes, PieceBase.byteBlock, n5, 4, 12, boundingBox);
                n5 = 12;
            }
            // n6 takes 8 then 14, adding short posts y0..2 at z7 and z14 on each side.
            int n6 = 8;
            for (int k = 0; k < 2; ++k) {
                this.fillWithEdgeAndInterior(supportedBiomes, boundingBox, n6, 0, 7, n6, 2, 7, PieceBase.interiorWall, PieceBase.interiorWall, false);
                this.fillWithEdgeAndInterior(supportedBiomes, boundingBox, n6, 0, 14, n6, 2, 14, PieceBase.interiorWall, PieceBase.interiorWall, false);
                n6 = 14;
            }
            // These newWall rails run along x8 and x14 at y3 from z8 to z13, and are drawn after
            // the slab so they are written last.
            this.fillWithEdgeAndInterior(supportedBiomes, boundingBox, 8, 3, 8, 8, 3, 13, PieceBase.newWall, PieceBase.newWall, false);
            this.fillWithEdgeAndInterior(supportedBiomes, boundingBox, 14, 3, 8, 14, 3, 13, PieceBase.newWall, PieceBase.newWall, false);
            // Marker for this layout sits at (11, 5, 13), centred on x between the pillars at x10
            // and x12.
            this.placeMarkerAt(supportedBiomes, boundingBox, 11, 5, 13);
            return true;
        }
        return true;
    }
}
