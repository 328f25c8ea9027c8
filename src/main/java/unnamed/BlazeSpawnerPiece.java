/*
 * Builds one fortress room that holds a blaze spawner. The static factory sizes and checks the
 * room's box. generate lays out its blocks inside whichever clipping box it is given, and a single
 * flag records whether the spawner has been placed. That flag is saved and restored under the tag
 * key "Mob", so a room reloaded after its spawner went in does not receive a second one. generate
 * clears an air volume, lays stepped wall rows and side rails, and caps them with accent blocks.
 * It then places the spawner if that cell lies in the clipping box, and finally extends wall
 * columns downward under the footprint.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class BlazeSpawnerPiece extends FortressPiece {
    /**
     * Becomes true only once the spawner is actually written to the world; it stays false while
     * every generate call so far used a clipping box that missed the spawner cell.
     */
    private boolean spawnerPlaced;

    public BlazeSpawnerPiece() {
    }

    public BlazeSpawnerPiece(final int depth, final Random rand, final BoundingBox bounds, final Direction axis) {
        super(depth);
        this.orientation = axis;
        this.boundingBox2 = bounds;
    }

    @Override
    protected void readAdditional(final NbtCompound tag) {
        super.readAdditional(tag);
        this.spawnerPlaced = tag.getBoolean("Mob");
    }

    @Override
    protected void writeAdditional(final NbtCompound tag) {
        super.writeAdditional(tag);
        tag.setBoolean("Mob", this.spawnerPlaced);
    }

    public static BlazeSpawnerPiece createSpawnerPiece(final List list, final Random rand, final int x, final int y, final int z, final int depth, final Direction orientation) {
        // The box starts at (x, y, z) with local offsets (-2, 0, 0) and a size of 7 by 8 by 9,
        // turned to face orientation. A piece is returned only if isEligible accepts the box and
        // no piece already in list intersects it; otherwise the result is null, which callers must
        // handle.
        final BoundingBox box = BoundingBox.createBox(x, y, z, -2, 0, 0, 7, 8, 9, orientation);
        return (isEligible(box) && StructurePiece.findIntersecting(list, box) == null) ? new BlazeSpawnerPiece(depth, rand, box, orientation) : null;
    }

    @Override
    public boolean generate(final World world, final Random rnd, final BoundingBox data) {
        // Clears local x 0..6, y 2..7, z 0..7 to air first, so the walls that follow go into an
        // empty room.
        this.fillWithEdgeAndInterior(world, data, 0, 2, 0, 6, 7, 7, GameBlocks.AIR.defaultState(), GameBlocks.AIR.defaultState(), false);
        // The base covers y 0..1 over z 0..7. The rows at y 2, 3 and 4 start at z 1, 2 and 3, so
        // each level begins one block further back, forming steps toward z 7.
        this.fillWithEdgeAndInterior(world, data, 1, 0, 0, 5, 1, 7, GameBlocks.WALL.defaultState(), GameBlocks.WALL.defaultState(), false);
        this.fillWithEdgeAndInterior(world, data, 1, 2, 1, 5, 2, 7, GameBlocks.WALL.defaultState(), GameBlocks.WALL.defaultState(), false);
        this.fillWithEdgeAndInterior(world, data, 1, 3, 2, 5, 3, 7, GameBlocks.WALL.defaultState(), GameBlocks.WALL.defaultState(), false);
        this.fillWithEdgeAndInterior(world, data, 1, 4, 3, 5, 4, 7, GameBlocks.WALL.defaultState(), GameBlocks.WALL.defaultState(), false);
        this.fillWithEdgeAndInterior(world, data, 1, 2, 0, 1, 4, 2, GameBlocks.WALL.defaultState(), GameBlocks.WALL.defaultState(), false);
        this.fillWithEdgeAndInterior(world, data, 5, 2, 0, 5, 4, 2, GameBlocks.WALL.defaultState(), GameBlocks.WALL.defaultState(), false);
        this.fillWithEdgeAndInterior(world, data, 1, 5, 2, 1, 5, 3, GameBlocks.WALL.defaultState(), GameBlocks.WALL.defaultState(), false);
        this.fillWithEdgeAndInterior(world, data, 5, 5, 2, 5, 5, 3, GameBlocks.WALL.defaultState(), GameBlocks.WALL.defaultState(), false);
        this.fillWithEdgeAndInterior(world, data, 0, 5, 3, 0, 5, 8, GameBlocks.WALL.defaultState(), GameBlocks.WALL.defaultState(), false);
        this.fillWithEdgeAndInterior(world, data, 6, 5, 3, 6, 5, 8, GameBlocks.WALL.defaultState(), GameBlocks.WALL.defaultState(), false);
        this.fillWithEdgeAndInterior(world, data, 1, 5, 8, 5, 5, 8, GameBlocks.WALL.defaultState(), GameBlocks.WALL.defaultState(), false);
        this.setBlockInBounds(world, GameBlocks.ACCENT.defaultState(), 1, 6, 3, data);
        this.setBlockInBounds(world, GameBlocks.ACCENT.defaultState(), 5, 6, 3, data);
        this.fillWithEdgeAndInterior(world, data, 0, 6, 3, 0, 6, 8, GameBlocks.ACCENT.defaultState(), GameBlocks.ACCENT.defaultState(), false);
        this.fillWithEdgeAndInterior(world, data, 6, 6, 3, 6, 6, 8, GameBlocks.ACCENT.defaultState(), GameBlocks.ACCENT.defaultState(), false);
        this.fillWithEdgeAndInterior(world, data, 1, 6, 8, 5, 7, 8, GameBlocks.ACCENT.defaultState(), GameBlocks.ACCENT.defaultState(), false);
        this.fillWithEdgeAndInterior(world, data, 2, 8, 8, 4, 8, 8, GameBlocks.ACCENT.defaultState(), GameBlocks.ACCENT.defaultState(), false);
        if (!this.spawnerPlaced) {
            // Local cell (3, 5, 5) is turned into world coordinates through the piece's
            // orientation offsets.
            final BlockPos spawnerPos = new BlockPos(this.getXWithOffset(3, 5), this.getYWithOffset(5), this.getZWithOffset(3, 5));
            // Only a call whose clipping box contains that cell places the spawner; other calls
            // leave the flag false, so a later call can still do it.
            if (data.contains(spawnerPos)) {
                this.spawnerPlaced = true;
                world.setBlockAt(spawnerPos, GameBlocks.SPAWNER.defaultState(), 2);
                final TileEntity blockEntity = world.getBlockEntity(spawnerPos);
                // The instanceof check skips naming the entity when the block entity at that
                // position is absent or of another type.
                if (blockEntity instanceof MobSpawnerEntity) {
                    ((MobSpawnerEntity) blockEntity).getSpawner().setEntityId("Blaze");
                }
            }
        }
        // For each x and z in 0..6, fills wall downward from local y -1 under the floor; z 7 and 8
        // get no column.
        for (int i = 0; i <= 6; ++i) {
            for (int k = 0; k <= 6; ++k) {
                this.fillColumnDown(world, GameBlocks.WALL.defaultState(), i, -1, k, data);
            }
        }
        return true;
    }
}
