/*
 * Builds one monument piece as solid and air boxes in local coordinates, x and z 0 to 12 and y 0
 * to 13. createPiece places it only where its box passes isEligible and overlaps no piece in the
 * list. postProcess then hands the piece list to placeNextPiece. generate draws everything clipped
 * to the given box: a floor slab, hollow chamber, walls, roof, trim, a cross-shaped base with legs
 * and support columns, and a centre block.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class MonumentPiece extends FortressPiece
{
	public MonumentPiece() {}
	
	public MonumentPiece(int genDepth, Random random, BoundingBox boundingBox, Direction orientation) {
		super(genDepth);
		this.orientation = orientation;
		this.boundingBox2 = boundingBox;
	}
	
	@Override
	public void postProcess(StructurePiece world, List list, Random random) {
		// The argument is cast to RoomLayout, so passing another StructurePiece type throws
		// ClassCastException.
		placeNextPiece((RoomLayout)world, list, random, 5, 3, true);
	}
	
	public static MonumentPiece createPiece(List list, Random random, int x, int y, int z, Direction orientation, int genDepth) {
		BoundingBox box = BoundingBox.fromCorners(x, y, z, -5, -3, 0, 13, 14, 13, orientation);
		// A null result means no piece fits here, and callers must handle it.
		return isEligible(box) && StructurePiece.findIntersecting(list, box) == null ? new MonumentPiece(genDepth, random, box, orientation) : null;
	}
	
	@Override
	public boolean generate(World layout, Random random, BoundingBox box) {
		// Later fills overwrite earlier ones, so the chamber is cleared first and its walls are
		// added after.
		this.fillWithEdgeAndInterior(layout, box, 0, 3, 0, 12, 4, 12, Blocks.WALL.getState(), Blocks.WALL.getState(), false);
		this.fillWithEdgeAndInterior(layout, box, 0, 5, 0, 12, 13, 12, Blocks.AIR.getState(), Blocks.AIR.getState(), false);
		this.fillWithEdgeAndInterior(layout, box, 0, 5, 0, 1, 12, 12, Blocks.WALL.getState(), Blocks.WALL.getState(), false);
		this.fillWithEdgeAndInterior(layout, box, 11, 5, 0, 12, 12, 12, Blocks.WALL.getState(), Blocks.WALL.getState(), false);
		// Each end wall leaves a gap at x 5 to 7 below y 9, opening the chamber on both z faces.
		this.fillWithEdgeAndInterior(layout, box, 2, 5, 11, 4, 12, 12, Blocks.WALL.getState(), Blocks.WALL.getState(), false);
		this.fillWithEdgeAndInterior(layout, box, 8, 5, 11, 10, 12, 12, Blocks.WALL.getState(), Blocks.WALL.getState(), false);
		this.fillWithEdgeAndInterior(layout, box, 5, 9, 11, 7, 12, 12, Blocks.WALL.getState(), Blocks.WALL.getState(), false);
		this.fillWithEdgeAndInterior(layout, box, 2, 5, 0, 4, 12, 1, Blocks.WALL.getState(), Blocks.WALL.getState(), false);
		this.fillWithEdgeAndInterior(layout, box, 8, 5, 0, 10, 12, 1, Blocks.WALL.getState(), Blocks.WALL.getState(), false);
		this.fillWithEdgeAndInterior(layout, box, 5, 9, 0, 7, 12, 1, Blocks.WALL.getState(), Blocks.WALL.getState(), false);
		// Roof slab at y 11 to 12 over x and z 2 to 10.
		this.fillWithEdgeAndInterior(layout, box, 2, 11, 2, 10, 12, 10, Blocks.WALL.getState(), Blocks.WALL.getState(), false);
		// This trim at y 8 makes the z = 0 opening three blocks high, y 5 to 7, while the z = 12
		// opening stays four.
		this.fillWithEdgeAndInterior(layout, box, 5, 8, 0, 7, 8, 0, Blocks.ACCENT.getState(), Blocks.ACCENT.getState(), false);
		// x runs 1, 3, 5, 7, 9, 11, so the top course alternates wall at odd and trim at even
		// positions; for example, x = 11 puts trim at 12.
		for (int x = 1; x <= 11; x += 2) {
			this.fillWithEdgeAndInterior(layout, box, x, 10, 0, x, 11, 0, Blocks.ACCENT.getState(), Blocks.ACCENT.getState(), false);
			this.fillWithEdgeAndInterior(layout, box, x, 10, 12, x, 11, 12, Blocks.ACCENT.getState(), Blocks.ACCENT.getState(), false);
			this.fillWithEdgeAndInterior(layout, box, 0, 10, x, 0, 11, x, Blocks.ACCENT.getState(), Blocks.ACCENT.getState(), false);
			this.fillWithEdgeAndInterior(layout, box, 12, 10, x, 12, 11, x, Blocks.ACCENT.getState(), Blocks.ACCENT.getState(), false);
			this.setBlockInBounds(layout, Blocks.WALL.getState(), x, 13, 0, box);
			this.setBlockInBounds(layout, Blocks.WALL.getState(), x, 13, 12, box);
			this.setBlockInBounds(layout, Blocks.WALL.getState(), 0, 13, x, box);
			this.setBlockInBounds(layout, Blocks.WALL.getState(), 12, 13, x, box);
			this.setBlockInBounds(layout, Blocks.ACCENT.getState(), x + 1, 13, 0, box);
			this.setBlockInBounds(layout, Blocks.ACCENT.getState(), x + 1, 13, 12, box);
			this.setBlockInBounds(layout, Blocks.ACCENT.getState(), 0, 13, x + 1, box);
			this.setBlockInBounds(layout, Blocks.ACCENT.getState(), 12, 13, x + 1, box);
		}
		// Position 0 along an edge is never reached by the loop, so the y 13 corners get their
		// trim here.
		this.setBlockInBounds(layout, Blocks.ACCENT.getState(), 0, 13, 0, box);
		this.setBlockInBounds(layout, Blocks.ACCENT.getState(), 0, 13, 12, box);
		this.setBlockInBounds(layout, Blocks.ACCENT.getState(), 0, 13, 0, box);
		this.setBlockInBounds(layout, Blocks.ACCENT.getState(), 12, 13, 0, box);
		// Trim pairs at y 7 to 8 on the inner faces of the side walls, at z 3, 5, 7 and 9.
		for (int i = 3; i <= 9; i += 2) {
			this.fillWithEdgeAndInterior(layout, box, 1, 7, i, 1, 8, i, Blocks.ACCENT.getState(), Blocks.ACCENT.getState(), false);
			this.fillWithEdgeAndInterior(layout, box, 11, 7, i, 11, 8, i, Blocks.ACCENT.getState(), Blocks.ACCENT.getState(), false);
		}
		// Two crossing strips, each five wide, form a plus-shaped layer at y 2.
		this.fillWithEdgeAndInterior(layout, box, 4, 2, 0, 8, 2, 12, Blocks.WALL.getState(), Blocks.WALL.getState(), false);
		this.fillWithEdgeAndInterior(layout, box, 0, 2, 4, 12, 2, 8, Blocks.WALL.getState(), Blocks.WALL.getState(), false);
		// Legs at y 0 to 1 sit under the four arm ends, leaving the centre and corners open.
		this.fillWithEdgeAndInterior(layout, box, 4, 0, 0, 8, 1, 3, Blocks.WALL.getState(), Blocks.WALL.getState(), false);
		this.fillWithEdgeAndInterior(layout, box, 4, 0, 9, 8, 1, 12, Blocks.WALL.getState(), Blocks.WALL.getState(), false);
		this.fillWithEdgeAndInterior(layout, box, 0, 0, 4, 3, 1, 8, Blocks.WALL.getState(), Blocks.WALL.getState(), false);
		this.fillWithEdgeAndInterior(layout, box, 9, 0, 4, 12, 1, 8, Blocks.WALL.getState(), Blocks.WALL.getState(), false);
		for (int x = 4; x <= 8; ++x) {
			for (int z = 0; z <= 2; ++z) {
				// Supports extend downward from y -1 beneath the outer three rows of each arm.
				this.fillColumnDown(layout, Blocks.WALL.getState(), x, -1, z, box);
				this.fillColumnDown(layout, Blocks.WALL.getState(), x, -1, 12 - z, box);
			}
		}
		for (int z = 0; z <= 2; ++z) {
			for (int x = 4; x <= 8; ++x) {
				// The same supports for the arms along the other axis, with the loop variables
				// used in swapped roles.
				this.fillColumnDown(layout, Blocks.WALL.getState(), z, -1, x, box);
				this.fillColumnDown(layout, Blocks.WALL.getState(), 12 - z, -1, x, box);
			}
		}
		this.fillWithEdgeAndInterior(layout, box, 5, 5, 5, 7, 5, 7, Blocks.WALL.getState(), Blocks.WALL.getState(), false);
		// A one-block air shaft at (6, 6) runs from y 1 to 4, between a wall block at y 0 and the
		// centre block at y 5.
		this.fillWithEdgeAndInterior(layout, box, 6, 1, 6, 6, 4, 6, Blocks.AIR.getState(), Blocks.AIR.getState(), false);
		this.setBlockInBounds(layout, Blocks.WALL.getState(), 6, 0, 6, box);
		this.setBlockInBounds(layout, Blocks.CENTER.getState(), 6, 5, 6, box);
		// Local (6, 5, 6) is converted to world coordinates through the piece's offsets, and
		// placeBlock runs only when that point lies inside the box being generated.
		final BlockPos placement = new BlockPos(this.getXWithOffset(6, 6), this.getYWithOffset(5), this.getZWithOffset(6, 6));
		if (box.contains(placement)) {
			layout.placeBlock(Blocks.CENTER, placement, random);
		}
		return true;
	}
}
