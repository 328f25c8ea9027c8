/*
 * Builds one small walled house piece with an optional rooftop rim, placing blocks in local
 * coordinates that the base class maps through the stored orientation and bounding box.
 * createPiece sizes a 5-wide, 6-high, 5-deep box and rejects it if it overlaps an existing piece.
 * The constructor rolls the terrace flag once, and the NBT hooks persist it so a reloaded piece
 * rebuilds the same way. generate first settles the piece onto the ground, then lays the walls,
 * clears the interior and places the fittings.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class TerracePiece extends VillagePiece {
    /**
     * Chosen once at random in the constructor and saved under the "Terrace" key; it controls both
     * the roof rim and the flower column.
     */
    private boolean hasTerrace;

    /**
     * Leaves hasTerrace at its default false until readAdditional fills it from the tag.
     */
    public TerracePiece() {
    }

    public TerracePiece(SimpleStructurePiece structureContext, int componentType, Random rand, BoundingBox box, Direction direction) {
        super(structureContext, componentType);
        this.orientation = direction;
        this.boundingBox2 = box;
        this.hasTerrace = rand.nextBoolean();
    }

    @Override
    protected void writeAdditional(NbtCompound tag) {
        super.writeAdditional(tag);
        // The key must match the one readAdditional reads, or the flag will reload as false.
        tag.setBoolean("Terrace", this.hasTerrace);
    }

    @Override
    protected void readAdditional(NbtCompound tag) {
        super.readAdditional(tag);
        this.hasTerrace = tag.getBoolean("Terrace");
    }

    public static TerracePiece createPiece(SimpleStructurePiece con, List tiles, Random rand, int x, int y, int z, Direction orientation, int componentType) {
        BoundingBox box = BoundingBox.orientedBox(x, y, z, 0, 0, 0, 5, 6, 5, orientation);
        // Returns null when any piece already in tiles intersects the box, so callers must handle
        // a null piece.
        return StructurePiece.findIntersecting(tiles, box) != null ? null : new TerracePiece(con, componentType, rand, box, orientation);
    }

    @Override
    public boolean generate(World world, Random rand, BoundingBox box) {
        // A negative groundLevel means the height has not been settled yet. Once it is set, later
        // calls skip this block, so the box is moved only once.
        if (this.groundLevel < 0) {
            this.groundLevel = this.computeAverageHeight(world, box);
            if (this.groundLevel < 0) {
                // Nothing is placed, and groundLevel stays negative, so a later call measures the
                // height again.
                return true;
            }

            // shift the piece so that its floor sits on the ground
            this.boundingBox2.move(0, this.groundLevel - this.boundingBox2.maxY + 6 - 1, 0);
        }

        this.fillWithEdgeAndInterior(world, box, 0, 0, 0, 4, 0, 4, Blocks.PILLAR.getDefaultStateOrNull(), Blocks.PILLAR.getDefaultStateOrNull(), false);
        // The whole y=4 layer is laid first, and the next line overwrites its 3x3 centre, leaving
        // a ring of floor blocks around a wall-block roof.
        this.fillWithEdgeAndInterior(world, box, 0, 4, 0, 4, 4, 4, Blocks.FLOOR_BLOCK.getDefaultStateOrNull(), Blocks.FLOOR_BLOCK.getDefaultStateOrNull(), false);
        this.fillWithEdgeAndInterior(world, box, 1, 4, 1, 3, 4, 3, Blocks.WALL_BLOCK.getDefaultStateOrNull(),Blocks.WALL_BLOCK.getDefaultStateOrNull(), false);

        this.setBlockInBounds(world, Blocks.PILLAR.getDefaultStateOrNull(), 0, 1, 0, box);
        this.setBlockInBounds(world, Blocks.PILLAR.getDefaultStateOrNull(), 0, 2, 0, box);
        this.setBlockInBounds(world, Blocks.PILLAR.getDefaultStateOrNull(), 0, 3, 0, box);
        this.setBlockInBounds(world, Blocks.PILLAR.getDefaultStateOrNull(), 4, 1, 0, box);
        this.setBlockInBounds(world, Blocks.PILLAR.getDefaultStateOrNull(), 4, 2, 0, box);
        this.setBlockInBounds(world, Blocks.PILLAR.getDefaultStateOrNull(), 4, 3, 0, box);
        this.setBlockInBounds(world, Blocks.PILLAR.getDefaultStateOrNull(), 0, 1, 4, box);
        this.setBlockInBounds(world, Blocks.PILLAR.getDefaultStateOrNull(), 0, 2, 4, box);
        this.setBlockInBounds(world, Blocks.PILLAR.getDefaultStateOrNull(), 0, 3, 4, box);
        this.setBlockInBounds(world, Blocks.PILLAR.getDefaultStateOrNull(), 4, 1, 4, box);
        this.setBlockInBounds(world, Blocks.PILLAR.getDefaultStateOrNull(), 4, 2, 4, box);
        this.setBlockInBounds(world, Blocks.PILLAR.getDefaultStateOrNull(), 4, 3, 4, box);

        this.fillWithEdgeAndInterior(world, box, 0, 1, 1, 0, 3, 3, Blocks.WALL_BLOCK.getDefaultStateOrNull(), Blocks.WALL_BLOCK.getDefaultStateOrNull(), false);
        this.fillWithEdgeAndInterior(world, box, 4, 1, 1, 4, 3, 3, Blocks.WALL_BLOCK.getDefaultStateOrNull(), Blocks.WALL_BLOCK.getDefaultStateOrNull(), false);
        this.fillWithEdgeAndInterior(world, box, 1, 1, 4, 3, 3, 4, Blocks.WALL_BLOCK.getDefaultStateOrNull(), Blocks.WALL_BLOCK.getDefaultStateOrNull(), false);

        this.setBlockInBounds(world, Blocks.DOOR.getDefaultStateOrNull(), 0, 2, 2, box);
        this.setBlockInBounds(world, Blocks.DOOR.getDefaultStateOrNull(), 2, 2, 4, box);
        this.setBlockInBounds(world, Blocks.DOOR.getDefaultStateOrNull(), 4, 2, 2, box);
        // The front wall at z=0 is built block by block so that (2,1,0) and (2,2,0) stay open as
        // the doorway.
        this.setBlockInBounds(world, Blocks.WALL_BLOCK.getDefaultStateOrNull(), 1, 1, 0, box);
        this.setBlockInBounds(world, Blocks.WALL_BLOCK.getDefaultStateOrNull(), 1, 2, 0, box);
        this.setBlockInBounds(world, Blocks.WALL_BLOCK.getDefaultStateOrNull(), 1, 3, 0, box);
        this.setBlockInBounds(world, Blocks.WALL_BLOCK.getDefaultStateOrNull(), 2, 3, 0, box);
        this.setBlockInBounds(world, Blocks.WALL_BLOCK.getDefaultStateOrNull(), 3, 3, 0, box);
        this.setBlockInBounds(world, Blocks.WALL_BLOCK.getDefaultStateOrNull(), 3, 2, 0, box);
        this.setBlockInBounds(world, Blocks.WALL_BLOCK.getDefaultStateOrNull(), 3, 1, 0, box);

        // place a step in front of the entrance when there is air above solid ground
        if (this.getBlockStateInBounds(world, 2, 0, -1, box).getBlock().getMaterial() == Material.AIR && this.getBlockStateInBounds(world, 2, -1, -1, box).getBlock().getMaterial() != Material.AIR) {
            this.setBlockInBounds(world, Blocks.STAIRS.getState(pickIndex(Blocks.STAIRS, 3)), 2, 0, -1, box);
        }

        // Clears the 3x3x3 interior after the walls are built. Anything meant to sit inside, such
        // as the torch and the flowers, has to be placed after this line or it would be erased.
        this.fillWithEdgeAndInterior(world, box, 1, 1, 1, 3, 3, 3, Blocks.AIR.getDefaultStateOrNull(), Blocks.AIR.getDefaultStateOrNull(), false);
        if (this.hasTerrace) {
            // A rim of trim at y=5 along all four edges of the roof, leaving the 3x3 centre open.
            this.setBlockInBounds(world, Blocks.ROOF_TRIM.getDefaultStateOrNull(), 0, 5, 0, box);
            this.setBlockInBounds(world, Blocks.ROOF_TRIM.getDefaultStateOrNull(), 1, 5, 0, box);
            this.setBlockInBounds(world, Blocks.ROOF_TRIM.getDefaultStateOrNull(), 2, 5, 0, box);
            this.setBlockInBounds(world, Blocks.ROOF_TRIM.getDefaultStateOrNull(), 3, 5, 0, box);
            this.setBlockInBounds(world, Blocks.ROOF_TRIM.getDefaultStateOrNull(), 4, 5, 0, box);
            this.setBlockInBounds(world, Blocks.ROOF_TRIM.getDefaultStateOrNull(), 0, 5, 4, box);
            this.setBlockInBounds(world, Blocks.ROOF_TRIM.getDefaultStateOrNull(), 1, 5, 4, box);
            this.setBlockInBounds(world, Blocks.ROOF_TRIM.getDefaultStateOrNull(), 2, 5, 4, box);
            this.setBlockInBounds(world, Blocks.ROOF_TRIM.getDefaultStateOrNull(), 3, 5, 4, box);
            this.setBlockInBounds(world, Blocks.ROOF_TRIM.getDefaultStateOrNull(), 4, 5, 4, box);
            this.setBlockInBounds(world, Blocks.ROOF_TRIM.getDefaultStateOrNull(), 4, 5, 1, box);
            this.setBlockInBounds(world, Blocks.ROOF_TRIM.getDefaultStateOrNull(), 4, 5, 2, box);
            this.setBlockInBounds(world, Blocks.ROOF_TRIM.getDefaultStateOrNull(), 4, 5, 3, box);
            this.setBlockInBounds(world, Blocks.ROOF_TRIM.getDefaultStateOrNull(), 0, 5, 1, box);
            this.setBlockInBounds(world, Blocks.ROOF_TRIM.getDefaultStateOrNull(), 0, 5, 2, box);
            this.setBlockInBounds(world, Blocks.ROOF_TRIM.getDefaultStateOrNull(), 0, 5, 3, box);
        }

        if (this.hasTerrace) {
            // The index is drawn once and reused, so all four flower blocks get the same state.
            int l = pickIndex(Blocks.FLOWERS, 3);
            this.setBlockInBounds(world, Blocks.FLOWERS.getState(l), 3, 1, 3, box);
            this.setBlockInBounds(world, Blocks.FLOWERS.getState(l), 3, 2, 3, box);
            this.setBlockInBounds(world, Blocks.FLOWERS.getState(l), 3, 3, 3, box);
            this.setBlockInBounds(world, Blocks.FLOWERS.getState(l), 3, 4, 3, box);
        }

        // Set inside against the front wall, with its facing taken from the piece's orientation.
        this.setBlockInBounds(world, Blocks.TORCH.getDefaultStateOrNull().withProperty(WallTorchBlock.FACING, this.orientation), 2, 3, 1, box);

        // Covers every x (j1) and z (i1) column from 0 to 4: fillColumnUp starts at y=6 and
        // fillColumnDown fills with pillar from y=-1, under the floor.
        for(int i1 = 0; i1 < 5; ++i1) {
            for(int j1 = 0; j1 < 5; ++j1) {
                this.fillColumnUp(world, j1, 6, i1, box);
                this.fillColumnDown(world, Blocks.PILLAR.getDefaultStateOrNull(), j1, -1, i1, box);
            }
        }

        this.placeDoor(world, box, 1, 1, 2, 1);
        return true;
    }
}
