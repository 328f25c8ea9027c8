package unnamed;

import java.util.List;
import java.util.Random;

/**
 * Tower piece with a 6 by 6 footprint that spawns one neighbour on each horizontal side.
 */
public class VillageWell extends VillagePiece {
    public VillageWell() {
    }

    public VillageWell(SimpleStructurePiece parent, int n, Random rand, int x, int z) {
        super(parent, n);
        // This draw uses one value from rand, so removing it would change every later random
        // result.
        this.orientation = Plane.HORIZONTAL.random(rand);
        switch (this.orientation) {
            case NORTH:
            case SOUTH:
                // The box spans y 64 to 78 until generate moves it onto the ground.
                this.boundingBox2 = new BoundingBox(x, 64, z, x + 6 - 1, 78, z + 6 - 1);
                break;
            default:
                this.boundingBox2 = new BoundingBox(x, 64, z, x + 6 - 1, 78, z + 6 - 1);
        }
    }

    @Override
    public void postProcess(StructurePiece start, List pieces, Random rand) {
        // Each neighbour starts one block outside this box, one block in along the side and 4
        // below minY. This piece's component type is passed on to it.
        PieceBuilder.create((SimpleStructurePiece)start, pieces, rand, this.boundingBox2.minX - 1, this.boundingBox2.minY - 4, this.boundingBox2.minZ + 1, Direction.WEST, this.getComponentType());
        PieceBuilder.create((SimpleStructurePiece)start, pieces, rand, this.boundingBox2.maxX + 1, this.boundingBox2.minY - 4, this.boundingBox2.minZ + 1, Direction.EAST, this.getComponentType());
        PieceBuilder.create((SimpleStructurePiece)start, pieces, rand, this.boundingBox2.minX + 1, this.boundingBox2.minY - 4, this.boundingBox2.minZ - 1, Direction.NORTH, this.getComponentType());
        PieceBuilder.create((SimpleStructurePiece)start, pieces, rand, this.boundingBox2.minX + 1, this.boundingBox2.minY - 4, this.boundingBox2.maxZ + 1, Direction.SOUTH, this.getComponentType());
    }

    @Override
    public boolean generate(World world, Random rand, BoundingBox box) {
        if (this.groundLevel < 0) {
            this.groundLevel = this.computeAverageHeight(world, box);
            if (this.groundLevel < 0) {
                return true;
            }
            // After the move maxY equals groundLevel + 3. For example, ground 70 with maxY 78
            // shifts by -5, giving minY 59.
            this.boundingBox2.move(0, this.groundLevel - this.boundingBox2.maxY + 3, 0);
        }
        // Stone shell with a cobble slab interior. The planks below then replace the middle four
        // blocks of the top layer.
        this.fillWithEdgeAndInterior(world, box, 1, 0, 1, 4, 12, 4, Blocks.stone.defaultState(), Blocks.cobbleSlab.defaultState(), false);
        this.setBlockInBounds(world, Blocks.planks.defaultState(), 2, 12, 2, box);
        this.setBlockInBounds(world, Blocks.planks.defaultState(), 3, 12, 2, box);
        this.setBlockInBounds(world, Blocks.planks.defaultState(), 2, 12, 3, box);
        this.setBlockInBounds(world, Blocks.planks.defaultState(), 3, 12, 3, box);

        this.setBlockInBounds(world, Blocks.pillar.defaultState(), 1, 13, 1, box);
        this.setBlockInBounds(world, Blocks.pillar.defaultState(), 1, 14, 1, box);
        this.setBlockInBounds(world, Blocks.pillar.defaultState(), 4, 13, 1, box);
        this.setBlockInBounds(world, Blocks.pillar.defaultState(), 4, 14, 1, box);
        this.setBlockInBounds(world, Blocks.pillar.defaultState(), 1, 13, 4, box);
        this.setBlockInBounds(world, Blocks.pillar.defaultState(), 1, 14, 4, box);
        this.setBlockInBounds(world, Blocks.pillar.defaultState(), 4, 13, 4, box);
        this.setBlockInBounds(world, Blocks.pillar.defaultState(), 4, 14, 4, box);
        this.fillWithEdgeAndInterior(world, box, 1, 15, 1, 4, 15, 4, Blocks.stone.defaultState(), Blocks.stone.defaultState(), false);

        // ring around the top edge
        for(int i = 0; i <= 5; ++i) {
            for(int j = 0; j <= 5; ++j) {
                // Only the 20 edge cells of the 6 by 6 grid pass this test.
                if (j == 0 || j == 5 || i == 0 || i == 5) {
                    this.setBlockInBounds(world, Blocks.mossy.defaultState(), j, 11, i, box);
                    this.fillColumnUp(world, j, 12, i, box);
                }
            }
        }

        return true;
    }
}
