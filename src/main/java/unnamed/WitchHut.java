/*
 * Defines a hut structure piece that saves and loads a witch-spawned flag along with its parent's
 * state. generate() first calls adjustToGround; if that fails it places nothing and returns false.
 * Otherwise it places the hut's blocks at coordinates relative to the piece, each placement
 * limited to the given box. It then adds one witch, but only the first time the witch's spot lies
 * inside a box passed to generate.
 */
package unnamed;

import java.util.Random;

public class WitchHut extends SizedStructurePiece {
    /**
     * Becomes true once the witch has been added, and is stored under "Witch" so a reloaded piece
     * does not spawn a second one.
     */
    private boolean witchSpawned;

    /**
     * witchSpawned stays false here until readAdditional sets it from a tag.
     */
    public WitchHut() {
    }

    public WitchHut(Random random, int x, int z) {
        // The sizes 7, 5 and 9 match the extents generate uses: x 0..6, y 0..4 and z 0..8.
        super(random, x, 64, z, 7, 5, 9);
    }

    @Override
    protected void writeAdditional(NbtCompound tag) {
        super.writeAdditional(tag);
        // The key must match the one in readAdditional, or the flag is lost when the piece is
        // reloaded.
        tag.putBoolean("Witch", witchSpawned);
    }

    @Override
    protected void readAdditional(NbtCompound tag) {
        super.readAdditional(tag);
        witchSpawned = tag.getBoolean("Witch");
    }

    @Override
    public boolean generate(World world, Random random, BoundingBox box) {
        // Returning false here skips every placement and the witch spawn.
        if (!adjustToGround(world, box, 0)) return false;

        // Spruce plank floor at y 1 spanning x 1..5 and z 1..7, with the roof slab at y 4 below it
        // and the walls and porch in the following lines.
        fillWithEdgeAndInterior(world, box, 1, 1, 1, 5, 1, 7, ScatteredBlocks.planks.byMeta(WoodType.SPRUCE.getMetadata()), ScatteredBlocks.planks.byMeta(WoodType.SPRUCE.getMetadata()), false);
        fillWithEdgeAndInterior(world, box, 1, 4, 2, 5, 4, 7, ScatteredBlocks.planks.byMeta(WoodType.SPRUCE.getMetadata()), ScatteredBlocks.planks.byMeta(WoodType.SPRUCE.getMetadata()), false);
        fillWithEdgeAndInterior(world, box, 2, 1, 0, 4, 1, 0, ScatteredBlocks.planks.byMeta(WoodType.SPRUCE.getMetadata()), ScatteredBlocks.planks.byMeta(WoodType.SPRUCE.getMetadata()), false);
        fillWithEdgeAndInterior(world, box, 2, 2, 2, 3, 3, 2, ScatteredBlocks.planks.byMeta(WoodType.SPRUCE.getMetadata()), ScatteredBlocks.planks.byMeta(WoodType.SPRUCE.getMetadata()), false);
        fillWithEdgeAndInterior(world, box, 1, 2, 3, 1, 3, 6, ScatteredBlocks.planks.byMeta(WoodType.SPRUCE.getMetadata()), ScatteredBlocks.planks.byMeta(WoodType.SPRUCE.getMetadata()), false);
        fillWithEdgeAndInterior(world, box, 5, 2, 3, 5, 3, 6, ScatteredBlocks.planks.byMeta(WoodType.SPRUCE.getMetadata()), ScatteredBlocks.planks.byMeta(WoodType.SPRUCE.getMetadata()), false);
        fillWithEdgeAndInterior(world, box, 2, 2, 7, 4, 3, 7, ScatteredBlocks.planks.byMeta(WoodType.SPRUCE.getMetadata()), ScatteredBlocks.planks.byMeta(WoodType.SPRUCE.getMetadata()), false);
        // Cobblestone posts at the four corners (x 1 or 5, z 2 or 7) run from y 0 up to y 3 and
        // hold the floor above the ground.
        fillWithEdgeAndInterior(world, box, 1, 0, 2, 1, 3, 2, ScatteredBlocks.cobble.getDefaultStateOrNull(), ScatteredBlocks.cobble.getDefaultStateOrNull(), false);
        fillWithEdgeAndInterior(world, box, 5, 0, 2, 5, 3, 2, ScatteredBlocks.cobble.getDefaultStateOrNull(), ScatteredBlocks.cobble.getDefaultStateOrNull(), false);
        fillWithEdgeAndInterior(world, box, 1, 0, 7, 1, 3, 7, ScatteredBlocks.cobble.getDefaultStateOrNull(), ScatteredBlocks.cobble.getDefaultStateOrNull(), false);
        fillWithEdgeAndInterior(world, box, 5, 0, 7, 5, 3, 7, ScatteredBlocks.cobble.getDefaultStateOrNull(), ScatteredBlocks.cobble.getDefaultStateOrNull(), false);

        setBlockInBounds(world, ScatteredBlocks.fence.getDefaultStateOrNull(), 2, 3, 2, box);
        setBlockInBounds(world, ScatteredBlocks.fence.getDefaultStateOrNull(), 3, 3, 7, box);
        setBlockInBounds(world, ScatteredBlocks.cauldron.getDefaultStateOrNull(), 1, 3, 4, box);
        setBlockInBounds(world, ScatteredBlocks.cauldron.getDefaultStateOrNull(), 5, 3, 4, box);
        setBlockInBounds(world, ScatteredBlocks.cauldron.getDefaultStateOrNull(), 5, 3, 5, box);
        setBlockInBounds(world, ScatteredBlocks.flowerPot.getDefaultStateOrNull().withProperty(FlowerPotBlock.contents, PotType.MUSHROOM_RED), 1, 3, 5, box);

        setBlockInBounds(world, ScatteredBlocks.craftingTable.getDefaultStateOrNull(), 3, 2, 6, box);
        setBlockInBounds(world, ScatteredBlocks.shelf.getDefaultStateOrNull(), 4, 2, 6, box);

        setBlockInBounds(world, ScatteredBlocks.fence.getDefaultStateOrNull(), 1, 2, 1, box);
        setBlockInBounds(world, ScatteredBlocks.fence.getDefaultStateOrNull(), 5, 2, 1, box);

        // The stair metadata comes from rotatedMeta with indices 3, 1, 0 and 2, used in turn for
        // the front, right, left and back edges of the roof.
        int frontStairsMeta = rotatedMeta(ScatteredBlocks.rotationStairs, 3);
        int rightStairsMeta = rotatedMeta(ScatteredBlocks.rotationStairs, 1);
        int leftStairsMeta = rotatedMeta(ScatteredBlocks.rotationStairs, 0);
        int backStairsMeta = rotatedMeta(ScatteredBlocks.rotationStairs, 2);

        // These four runs at y 4 form a rim from x 0..6 and z 1..8 around the plank roof.
        fillWithEdgeAndInterior(world, box, 0, 4, 1, 6, 4, 1, ScatteredBlocks.stairs.byMeta(frontStairsMeta), ScatteredBlocks.stairs.byMeta(frontStairsMeta), false);
        fillWithEdgeAndInterior(world, box, 0, 4, 2, 0, 4, 7, ScatteredBlocks.stairs.byMeta(leftStairsMeta), ScatteredBlocks.stairs.byMeta(leftStairsMeta), false);
        fillWithEdgeAndInterior(world, box, 6, 4, 2, 6, 4, 7, ScatteredBlocks.stairs.byMeta(rightStairsMeta), ScatteredBlocks.stairs.byMeta(rightStairsMeta), false);
        fillWithEdgeAndInterior(world, box, 0, 4, 8, 6, 4, 8, ScatteredBlocks.stairs.byMeta(backStairsMeta), ScatteredBlocks.stairs.byMeta(backStairsMeta), false);

        // support pillars under the four corner posts
        for (int z = 2; z <= 7; z += 5) {
            // z takes 2 and 7 and x takes 1 and 5, so the loop runs four times, once under each
            // corner post.
            for (int x = 1; x <= 5; x += 4) {
                // Starting at y -1 extends each post below the piece's base, so the posts have
                // support under them.
                fillColumnDown(world, ScatteredBlocks.cobble.getDefaultStateOrNull(), x, -1, z, box);
            }
        }

        if (!witchSpawned) {
            int witchX = getXWithOffset(2, 5);
            int witchY = getYWithOffset(2);
            int witchZ = getZWithOffset(2, 5);

            // generate may run with a box that does not hold the spawn point (relative 2, 2, 5).
            // The flag is set only when the point is inside, so a later call with another box can
            // still spawn the witch.
            if (box.contains(new BlockPos(witchX, witchY, witchZ))) {
                witchSpawned = true;
                Witch witch = new Witch(world);
                // Adding 0.5 centres the witch in the block on x and z; yaw and pitch are zero.
                witch.setLocationAndAngles((double) witchX + 0.5D, witchY, (double) witchZ + 0.5D, 0.0F, 0.0F);
                witch.finalizeSpawn(world.getDifficultyForLocation(new BlockPos(witchX, witchY, witchZ)), null);
                world.addEntity(witch);
            }
        }

        return true;
    }
}
