/*
 * A stronghold room piece holding an iron-barred chamber, a stair, a ring of end portal frames and
 * one silverfish spawner. createAt builds an oriented 11x8x16 box and yields a room only if the
 * box is allowed and overlaps no piece already in the list. postProcess registers the room on the
 * start piece. generate then writes blocks in local coordinates that follow the orientation. The
 * spawnerPlaced flag is saved in NBT so that the spawner is written at most once per room, even
 * across repeated generate calls.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class SpawnerRoom extends StrongholdPiece {
    /**
     * Becomes true only once the spawner block has been written; it is stored under the "Mob" key
     * so that later generate calls skip the spawner.
     */
    private boolean spawnerPlaced;

    public SpawnerRoom() {
    }

    /**
     * Keeps the oriented box and facing; generate maps every local coordinate through this
     * orientation.
     */
    public SpawnerRoom(int genDepth, 
            Random random, BoundingBox boundingBox,
            Direction orientation) {
        super(genDepth);
        this.orientation = orientation;
        this.boundingBox2 = boundingBox;
    }

    @Override
    protected void writeAdditional(NbtCompound nbt) {
        super.writeAdditional(nbt);
        // writeAdditional and readAdditional must use the same "Mob" key so that the flag survives
        // a save and load round trip.
        nbt.setBoolean("Mob", spawnerPlaced);
    }

    @Override
    protected void readAdditional(NbtCompound nbt) {
        super.readAdditional(nbt);
        spawnerPlaced = nbt.getBoolean("Mob");
    }

    @Override
    public void postProcess(StructurePiece piece, 
            List list, Random random) {
        // A null piece skips registration; a non-null piece that is not a StrongholdStart fails
        // the cast with a ClassCastException.
        if (piece != null) {
            ((StrongholdStart) piece).room = this;
        }
    }

    public static SpawnerRoom createAt(
            List list, Random random, 
            int x, int y, int z, 
            Direction orientation, int genDepth) {
        // Size 11 wide, 8 high and 16 deep, shifted by -4 and -1, so the local door point (4,1,0)
        // lands exactly on the given (x,y,z).
        BoundingBox boundingBox = BoundingBox.orientBox(x, y, z, -4, -1, 0, (11), (8), (16), orientation);
        // Null means no room fits here, so callers must check the result before adding it to list.
        return isAllowed(boundingBox) 
                && StructurePiece.findIntersecting(list, boundingBox) == null ? 
                        new SpawnerRoom(genDepth, random, boundingBox, orientation) : null;
    }

    @Override
    public boolean generate(
            World world, Random random, BoundingBox boundingBox) {
        // The outer shell covers local 0..10, 0..7, 0..15, which is the full box size from
        // createAt; the later fills cut shapes into it.
        this.fillWithRandomizer(
                world, boundingBox, 
                0, 0, 0, (10), (7), (15), false, 
                random, BlockSelector.DEFAULT);
        // The doorway sits on the z=0 wall at the point createAt aligned with the requested
        // coordinates.
        this.placeDoor(
                world, random, boundingBox, 
                DoorType.GRATES, 4, 1, 0);
        // These four fills at y=6 run along both side walls (x=1 and x=9) and both end walls (z
        // 1..2 and z=14), forming a ledge around the room.
        this.fillWithRandomizer(
                world, boundingBox, 
                1, 6, 1, (1), (6), (14), false, 
                random, BlockSelector.DEFAULT);
        this.fillWithRandomizer(
                world, boundingBox, 
                9, 6, 1, (9), (6), (14), false, 
                random, BlockSelector.DEFAULT);
        this.fillWithRandomizer(
                world, boundingBox, 
                2, 6, 1, (8), (6), (2), false, 
                random, BlockSelector.DEFAULT);
        this.fillWithRandomizer(
                world, boundingBox, 
                2, 6, 14, (8), (6), (14), false, 
                random, BlockSelector.DEFAULT);
        
        // The two front corners at y=1 get fills over x 1..2 and x 8..9, z 1..4, and then stone
        // brick rows at x=1 and x=9 for z 1..3.
        this.fillWithRandomizer(
                world, boundingBox, 
                1, 1, 1, (2), (1), (4), false, 
                random, BlockSelector.DEFAULT);
        this.fillWithRandomizer(
                world, boundingBox, 
                8, 1, 1, (9), (1), (4), false, 
                random, BlockSelector.DEFAULT);
        this.fillWithEdgeAndInterior(
                world, boundingBox, 
                1, 1, 1, 1, 1, 3, 
                StrongholdBlocks.STONE_BRICK.getDefaultStateOrNull(), 
                StrongholdBlocks.STONE_BRICK.getDefaultStateOrNull(), false);
        this.fillWithEdgeAndInterior(
                world, boundingBox, 
                9, 1, 1, 9, 1, 3, 
                StrongholdBlocks.STONE_BRICK.getDefaultStateOrNull(), 
                StrongholdBlocks.STONE_BRICK.getDefaultStateOrNull(), false);
        // The portal platform at y=1 spans x 3..7, z 8..12, with stone brick laid over its inner x
        // 4..6, z 9..11.
        this.fillWithRandomizer(
                world, boundingBox, 
                3, 1, 8, (7), (1), (12), false, 
                random, BlockSelector.DEFAULT);
        this.fillWithEdgeAndInterior(
                world, boundingBox, 
                4, 1, 9, 6, 1, 11, 
                StrongholdBlocks.STONE_BRICK.getDefaultStateOrNull(), 
                StrongholdBlocks.STONE_BRICK.getDefaultStateOrNull(), false);
        
        // Two-high bars (y 3..4) go in both side walls at odd z 3, 5, ..., 13, which is six per
        // side.
        for (int i = 3; i < 14; i += 2) {
            this.fillWithEdgeAndInterior(
                    world, boundingBox, 
                    0, 3, i, 0, 4, i, 
                    StrongholdBlocks.IRON_BARS.getDefaultStateOrNull(), 
                    StrongholdBlocks.IRON_BARS.getDefaultStateOrNull(), false);
            this.fillWithEdgeAndInterior(world, boundingBox, 
                    10, 3, i, 10, 4, i, 
                    StrongholdBlocks.IRON_BARS.getDefaultStateOrNull(), 
                    StrongholdBlocks.IRON_BARS.getDefaultStateOrNull(), false);
        }

        // The back wall z=15 gets bars at x 2, 4, 6 and 8.
        for (int i = 2; i < 9; i += 2) {
            this.fillWithEdgeAndInterior(
                    world, boundingBox, i, 3, 15, i, 4, 15, 
                    StrongholdBlocks.IRON_BARS.getDefaultStateOrNull(), 
                    StrongholdBlocks.IRON_BARS.getDefaultStateOrNull(), false);
        }

        // j is picked once so that all nine step blocks below share the same state from
        // STONE_BRICK_RANDOMIZER.
        int j = this.pickIndex(StrongholdBlocks.STONE_BRICK_RANDOMIZER, 3);
        // Each fill is one layer higher and one block farther in z, filling under the stair that
        // climbs from y=1 at z=4 to y=3 at z=6, just short of the portal ring at z 8..12.
        this.fillWithRandomizer(
                world, boundingBox, 
                4, 1, 5, (6), (1), (7), false, 
                random, BlockSelector.DEFAULT);
        this.fillWithRandomizer(
                world, boundingBox, 
                4, 2, 6, (6), (2), (7), false, 
                random, BlockSelector.DEFAULT);
        this.fillWithRandomizer(
                world, boundingBox, 
                4, 3, 7, (6), (3), (7), false, 
                random, BlockSelector.DEFAULT);

        // One step per row across columns x 4..6.
        for (int k = 4; k <= 6; ++k) {
            this.placeBlock(
                    world, StrongholdBlocks.STONE_BRICK_RANDOMIZER.getBlockState(j), 
                    k, 1, 4, boundingBox);
            this.placeBlock(
                    world, StrongholdBlocks.STONE_BRICK_RANDOMIZER.getBlockState(j), 
                    k, 2, 5, boundingBox);
            this.placeBlock(
                    world, StrongholdBlocks.STONE_BRICK_RANDOMIZER.getBlockState(j), 
                    k, 3, 6, boundingBox);
        }

        // These begin as the indices for the default facing and are swapped when the room is
        // rotated, so the frame facings turn with the room.
        int north = Direction.NORTH.getHorizontalIndex();
        int south = Direction.SOUTH.getHorizontalIndex();
        int east = Direction.EAST.getHorizontalIndex();
        int west = Direction.WEST.getHorizontalIndex();
        if (this.orientation != null) {
            // Case 2 swaps only north and south, while cases 3 and 4 also set east to south and
            // west to north; any other case, or a null orientation, keeps the defaults.
            switch (FacingSwitchMap.indexes[this.orientation.ordinal()]) {
                case 2: {
                    north = Direction.SOUTH.getHorizontalIndex();
                    south = Direction.NORTH.getHorizontalIndex();
                    break;
                }
                case 3: {
                    north = Direction.WEST.getHorizontalIndex();
                    south = Direction.EAST.getHorizontalIndex();
                    east = Direction.SOUTH.getHorizontalIndex();
                    west = Direction.NORTH.getHorizontalIndex();
                    break;
                }
                case 4: {
                    north = Direction.EAST.getHorizontalIndex();
                    south = Direction.WEST.getHorizontalIndex();
                    east = Direction.SOUTH.getHorizontalIndex();
                    west = Direction.NORTH.getHorizontalIndex();
                }
            }
        }

        // Twelve frames at y=3 ring the area x 4..6, z 9..11, three each at z=8, z=12, x=3 and
        // x=7. Each frame draws its own nextFloat, so each one gets an eye independently with
        // roughly a 10% chance.
        this.placeBlock(
                world, StrongholdBlocks.END_PORTAL_FRAME.getBlockById(north).withProperty(
                        EndPortalFrame.EYE, random.nextFloat() > 0.9f), 
                4, 3, 8, boundingBox);
        this.placeBlock(
                world, StrongholdBlocks.END_PORTAL_FRAME.getBlockById(north).withProperty(
                        EndPortalFrame.EYE, random.nextFloat() > 0.9f), 
                5, 3, 8, boundingBox);
        this.placeBlock(
                world, StrongholdBlocks.END_PORTAL_FRAME.getBlockById(north).withProperty(
                        EndPortalFrame.EYE, random.nextFloat() > 0.9f), 
                6, 3, 8, boundingBox);
        this.placeBlock(
                world, StrongholdBlocks.END_PORTAL_FRAME.getBlockById(south).withProperty(
                        EndPortalFrame.EYE, random.nextFloat() > 0.9f), 
                4, 3, 12, boundingBox);
        this.placeBlock(
                world, StrongholdBlocks.END_PORTAL_FRAME.getBlockById(south).withProperty(
                        EndPortalFrame.EYE, random.nextFloat() > 0.9f), 
                5, 3, 12, boundingBox);
        this.placeBlock(
                world, StrongholdBlocks.END_PORTAL_FRAME.getBlockById(south).withProperty(
                        EndPortalFrame.EYE, random.nextFloat() > 0.9f), 
                6, 3, 12, boundingBox);
        this.placeBlock(
                world, StrongholdBlocks.END_PORTAL_FRAME.getBlockById(east).withProperty(
                        EndPortalFrame.EYE, random.nextFloat() > 0.9f), 
                3, 3, 9, boundingBox);
        this.placeBlock(
                world, StrongholdBlocks.END_PORTAL_FRAME.getBlockById(east).withProperty(
                        EndPortalFrame.EYE, random.nextFloat() > 0.9f), 
                3, 3, 10, boundingBox);
        this.placeBlock(
                world, StrongholdBlocks.END_PORTAL_FRAME.getBlockById(east).withProperty(
                        EndPortalFrame.EYE, random.nextFloat() > 0.9f), 
                3, 3, 11, boundingBox);
        this.placeBlock(
                world, StrongholdBlocks.END_PORTAL_FRAME.getBlockById(west).withProperty(
                        EndPortalFrame.EYE, random.nextFloat() > 0.9f), 
                7, 3, 9, boundingBox);
        this.placeBlock(
                world, StrongholdBlocks.END_PORTAL_FRAME.getBlockById(west).withProperty(
                        EndPortalFrame.EYE, random.nextFloat() > 0.9f), 
                7, 3, 10, boundingBox);
        this.placeBlock(
                world, StrongholdBlocks.END_PORTAL_FRAME.getBlockById(west).withProperty(
                        EndPortalFrame.EYE, random.nextFloat() > 0.9f), 
                7, 3, 11, boundingBox);

        // The spawner goes at local (5,3,6), replacing the middle top-step block, and only when
        // that spot lies inside boundingBox. Otherwise the flag stays false, and a later call
        // whose box covers the spot places it.
        if (!this.spawnerPlaced) {
            int l = this.getYWithOffset(3);
            BlockPos blockPos = new BlockPos(this.getXWithOffset(5, 6), l, this.getZWithOffset(5, 6));
            if (boundingBox.isVecInside(blockPos)) {
                this.spawnerPlaced = true;
                world.setBlockState(blockPos, StrongholdBlocks.MOB_SPAWNER.getDefaultStateOrNull(), 2);
                TileEntity tileEntity = world.getTileEntity(blockPos);
                // The type check means that a missing or different tile entity leaves the
                // spawner's mob name unset.
                if (tileEntity instanceof MobSpawnerEntity) {
                    ((MobSpawnerEntity) tileEntity).getSpawnerLogic().setEntityName("Silverfish");
                }
            }
        }

        // Returns true whether or not the spawner was written in this call.
        return true;
    }
}
