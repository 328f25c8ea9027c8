/*
 * Builds a 14 by 14 room in local x and z from 0 to 13, clipped to the given box. generate lays a
 * two-part floor at y -1, a one-high perimeter wall at y 0 with accent blocks, raised inner
 * platforms, three-high pillars and a chest. It then returns true.
 */
package unnamed;

import java.util.Random;

public class SpawnRoomPiece extends PieceBase
{

	public SpawnRoomPiece()
	{
		super();
	}

	public SpawnRoomPiece(Direction facing, BoundingBox boundingBox)
	{
		super(facing, boundingBox);
	}

	@Override
	public boolean generate(World world, Random random, BoundingBox box)
	{
		// Sets the floor at y -1 as a 10 by 10 interiorWall square framed by four outerWall
		// strips, each two blocks wide.
		fillWithEdgeAndInterior(world, box, 2, -1, 2, 11, -1, 11, interiorWall, interiorWall, false);
		fillWithEdgeAndInterior(world, box, 0, -1, 0, 1, -1, 11, outerWall, outerWall, false);
		fillWithEdgeAndInterior(world, box, 12, -1, 0, 13, -1, 11, outerWall, outerWall, false);
		fillWithEdgeAndInterior(world, box, 2, -1, 0, 11, -1, 1, outerWall, outerWall, false);
		fillWithEdgeAndInterior(world, box, 2, -1, 12, 11, -1, 13, outerWall, outerWall, false);
		// The x-running walls stop at 1 and 12 because the z-running walls already cover the
		// corners.
		fillWithEdgeAndInterior(world, box, 0, 0, 0, 0, 0, 13, interiorWall, interiorWall, false);
		fillWithEdgeAndInterior(world, box, 13, 0, 0, 13, 0, 13, interiorWall, interiorWall, false);
		fillWithEdgeAndInterior(world, box, 1, 0, 0, 12, 0, 0, interiorWall, interiorWall, false);
		fillWithEdgeAndInterior(world, box, 1, 0, 13, 12, 0, 13, interiorWall, interiorWall, false);
		// i takes the values 2, 5, 8 and 11, placing accentBlock on the x 0, x 13 and z 0 walls,
		// while the z 13 wall gets none.
		for(int i = 2; i <= 11; i += 3)
		{
			setBlockInBounds(world, accentBlock, 0, 0, i, box);
			setBlockInBounds(world, accentBlock, 13, 0, i, box);
			setBlockInBounds(world, accentBlock, i, 0, 0, box);
		}
		fillWithEdgeAndInterior(world, box, 2, 0, 3, 4, 0, 9, interiorWall, interiorWall, false);
		fillWithEdgeAndInterior(world, box, 9, 0, 3, 11, 0, 9, interiorWall, interiorWall, false);
		fillWithEdgeAndInterior(world, box, 4, 0, 9, 9, 0, 11, interiorWall, interiorWall, false);
		// These single blocks and the following trimWall strips overwrite parts of the platforms
		// at the same height.
		setBlockInBounds(world, interiorWall, 5, 0, 8, box);
		setBlockInBounds(world, interiorWall, 8, 0, 8, box);
		setBlockInBounds(world, interiorWall, 10, 0, 10, box);
		setBlockInBounds(world, interiorWall, 3, 0, 10, box);
		fillWithEdgeAndInterior(world, box, 3, 0, 3, 3, 0, 7, trimWall, trimWall, false);
		fillWithEdgeAndInterior(world, box, 10, 0, 3, 10, 0, 7, trimWall, trimWall, false);
		fillWithEdgeAndInterior(world, box, 6, 0, 10, 7, 0, 10, trimWall, trimWall, false);
		// j is 3 on the first pass and 10 on the second, giving pillars from y 0 to 2 at z 2, 5
		// and 8 on each of those x columns.
		int j = 3;
		for(int k = 0; k < 2; ++k)
		{
			for(int z = 2; z <= 8; z += 3)
			{
				fillWithEdgeAndInterior(world, box, j, 0, z, j, 2, z, interiorWall, interiorWall, false);
			}
			j = 10;
		}
		fillWithEdgeAndInterior(world, box, 5, 0, 10, 5, 2, 10, interiorWall, interiorWall, false);
		fillWithEdgeAndInterior(world, box, 8, 0, 10, 8, 2, 10, interiorWall, interiorWall, false);
		// Patches the floor at y -1, using trimWall at z 7 to 8 and fillBlock at z 3 to 4.
		fillWithEdgeAndInterior(world, box, 6, -1, 7, 7, -1, 8, trimWall, trimWall, false);
		fillWithEdgeAndInterior(world, box, 6, -1, 3, 7, -1, 4, fillBlock, fillBlock, false);
		placeChest(world, box, 6, 1, 6);

		return true;
	}
}
