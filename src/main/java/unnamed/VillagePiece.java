/*
 * Shared base for village pieces: it tracks a measured ground height, a count of villagers already
 * spawned and a desert flag, and saves all three with the piece. Block placement is routed through
 * a filter that swaps certain blocks for sandstone forms when the desert flag is set. Subclasses
 * measure the terrain with computeAverageHeight, attach neighbours through createBackwardPiece and
 * createForwardPiece, which call VillagePieces.generateAndAddPiece, and spawn villagers with
 * fillColumns, which resumes where an earlier call stopped.
 */
package unnamed;

import java.util.List;
import java.util.Random;

abstract class VillagePiece extends StructurePiece {

    /**
     * -1 means not yet measured; generate methods test it to lift a piece only once.
     */
    protected int groundLevel = -1;
    /**
     * Number of villagers fillColumns has spawned so far; it is saved so a later pass does not
     * spawn them again.
     */
    private int fillProgress;
    private boolean desert;

    public VillagePiece() {

    }

    protected VillagePiece(SimpleStructurePiece start, int type) {
        super(type);
        // A null start leaves desert false.
        if (start != null) {
            this.desert = start.finished;
        }
    }

    @Override
    protected void writeAdditional(NbtCompound nbt) {
        // readAdditional reads back these same keys, so they must stay in step.
        nbt.setInteger("HPos", this.groundLevel);
        nbt.setInteger("VCount", this.fillProgress);
        nbt.setBoolean("Desert", this.desert);
    }

    @Override
    protected void readAdditional(NbtCompound nbt) {
        this.groundLevel = nbt.getInteger("HPos");
        this.fillProgress = nbt.getInteger("VCount");
        this.desert = nbt.getBoolean("Desert");
    }

    /**
     * Attaches a neighbour just outside the min edge: NORTH and SOUTH place it west of minX facing
     * WEST, WEST and EAST place it north of minZ facing NORTH. yOffset is added to minY and
     * sideOffset moves along the other horizontal axis; a null orientation gives null.
     */
    protected StructurePiece createBackwardPiece(SimpleStructurePiece start, List pieces, Random random, int yOffset, int sideOffset) {
        if (this.orientation != null) {
            switch (this.orientation) {
                case NORTH:
                case SOUTH:
                    return VillagePieces.generateAndAddPiece(start, pieces, random, this.boundingBox2.minX - 1, this.boundingBox2.minY + yOffset, this.boundingBox2.minZ + sideOffset, Direction.WEST, this.getComponentType());
                case WEST:
                case EAST:
                    return VillagePieces.generateAndAddPiece(start, pieces, random, this.boundingBox2.minX + sideOffset, this.boundingBox2.minY + yOffset, this.boundingBox2.minZ - 1, Direction.NORTH, this.getComponentType());
            }
        }

        return null;
    }

    /**
     * Mirror of createBackwardPiece on the max side: east of maxX facing EAST, or south of maxZ
     * facing SOUTH.
     */
    protected StructurePiece createForwardPiece(SimpleStructurePiece start, List pieces, Random random, int yOffset, int sideOffset) {
        if (this.orientation != null) {
            switch (this.orientation) {
                case NORTH:
                case SOUTH:
                    return VillagePieces.generateAndAddPiece(start, pieces, random, this.boundingBox2.maxX + 1, this.boundingBox2.minY + yOffset, this.boundingBox2.minZ + sideOffset, Direction.EAST, this.getComponentType());
                case WEST:
                case EAST:
                    return VillagePieces.generateAndAddPiece(start, pieces, random, this.boundingBox2.minX + sideOffset, this.boundingBox2.minY + yOffset, this.boundingBox2.maxZ + 1, Direction.SOUTH, this.getComponentType());
            }
        }

        return null;
    }

    // Average ground height over the part of this piece inside the given bounds, or -1 if none of it is.
    protected int computeAverageHeight(World world, BoundingBox bounds) {
        int total = 0;
        int count = 0;

        // The bounds test uses y 64, so bounds that do not span y 64 count no columns. Example:
        // columns reading 60 and 70 with sea level 63 give (63 + 70) / 2 = 66 by integer division.
        for (int z = this.boundingBox2.minZ; z <= this.boundingBox2.maxZ; ++z) {
            for (int x = this.boundingBox2.minX; x <= this.boundingBox2.maxX; ++x) {
                BlockPos pos = new BlockPos(x, 64, z);
                if (bounds.contains(pos)) {
                    // Each term is at least sea level, so the average never falls below it.
                    total += Math.max(world.getBlockAt(pos).getY(), world.provider.getSeaLevel());
                    ++count;
                }
            }
        }

        if (count == 0) {
            return -1;
        } else {
            return total / count;
        }
    }

    protected static boolean isLargeEnough(BoundingBox box) {
        return box != null && box.minY > 10;
    }

    // Spawns villagers along a row until the requested count is reached or the row leaves the bounds.
    protected void fillColumns(World world, BoundingBox bounds, int x, int y, int z, int count) {
        // Starts at fillProgress, so a call after a partial one resumes at the first unspawned
        // index; with count 3 and fillProgress 1, indices 1 and 2 go at local x + 1 and x + 2.
        if (this.fillProgress < count) {
            for (int index = this.fillProgress; index < count; ++index) {
                int worldX = this.getXWithOffset(x + index, z);
                int worldY = this.getYWithOffset(y);
                int worldZ = this.getZWithOffset(x + index, z);
                // Stopping at the first out-of-bounds position leaves the remaining villagers for
                // a later call with other bounds.
                if (!bounds.contains(new BlockPos(worldX, worldY, worldZ))) {
                    break;
                }

                ++this.fillProgress;
                Villager villager = new Villager(world);
                // The 0.5 offsets put the villager in the middle of the block.
                villager.setLocationAndAngles((double) worldX + 0.5, worldY, (double) worldZ + 0.5, 0.0F, 0.0F);
                villager.onInitialSpawn(world.getDifficulty(new BlockPos(villager)), null);
                // adjustHeight returns the profession unchanged here; a subclass can override it
                // to pick a profession per index.
                villager.setProfession(this.adjustHeight(index, villager.getProfession()));
                world.spawnEntityInWorld(villager);
            }
        }
    }

    protected int adjustHeight(int index, int current) {
        return current;
    }

    // Swaps blocks for their desert counterparts when this piece lies in a desert.
    protected BlockState applyDesertBlocks(BlockState state) {
        // Only six blocks are swapped; any other state, and every state when desert is false, is
        // returned as given.
        if (this.desert) {
            if (state.getBlock() == Blocks.stoneSource || state.getBlock() == Blocks.stoneSourceSmooth) {
                return Blocks.SANDSTONE.getDefaultStateOrNull();
            }

            if (state.getBlock() == Blocks.stoneBrick) {
                return Blocks.SANDSTONE.getVariantState(BlockVariant.DEFAULT.getVariantId());
            }

            if (state.getBlock() == Blocks.cobbleSource) {
                return Blocks.SANDSTONE.getVariantState(BlockVariant.SMOOTH.getVariantId());
            }

            if (state.getBlock() == Blocks.sandSource) {
                // FACING is copied from the incoming state, so that state must carry
                // StairsBlock.FACING.
                return Blocks.SANDSTONE_STAIRS.getDefaultStateOrNull().withProperty(StairsBlock.FACING, state.getValue(StairsBlock.FACING));
            }

            if (state.getBlock() == Blocks.woodSource) {
                return Blocks.SANDSTONE_STAIRS.getDefaultStateOrNull().withProperty(StairsBlock.FACING, state.getValue(StairsBlock.FACING));
            }

            if (state.getBlock() == Blocks.glassSource) {
                return Blocks.SANDSTONE.getDefaultStateOrNull();
            }
        }

        return state;
    }

    @Override
    protected void setBlockInBounds(World world, BlockState block, int x, int y, int z, BoundingBox bounds) {
        // With these three overrides every block placed through them passes through
        // applyDesertBlocks; fillWithEdgeAndInterior filters edge and interior separately.
        super.setBlockInBounds(world, this.applyDesertBlocks(block), x, y, z, bounds);
    }

    @Override
    protected void fillWithEdgeAndInterior(World world, BoundingBox bounds, int fromX, int fromY, int fromZ, int toX, int toY, int toZ, BlockState edge, BlockState interior, boolean existingOnly) {
        super.fillWithEdgeAndInterior(world, bounds, fromX, fromY, fromZ, toX, toY, toZ, this.applyDesertBlocks(edge), this.applyDesertBlocks(interior), existingOnly);
    }

    @Override
    protected void fillColumnDown(World world, BlockState block, int x, int y, int z, BoundingBox bounds) {
        super.fillColumnDown(world, this.applyDesertBlocks(block), x, y, z, bounds);
    }

    protected void setDesert(boolean desert) {
        this.desert = desert;
    }

    // Other spellings the pieces use for the helpers above.

    protected int getGroundLevel(World world, BoundingBox bounds) {
        // The result is not stored in groundLevel.
        return this.computeAverageHeight(world, bounds);
    }

    protected static boolean isValidBox(BoundingBox box) {
        return isLargeEnough(box);
    }

    /**
     * placeDecor, placeDoor and spawnResidents all spawn villagers through fillColumns and share
     * its progress counter.
     */
    protected void placeDecor(World world, BoundingBox bounds, int x, int y, int z, int count) {
        this.fillColumns(world, bounds, x, y, z, count);
    }

    /**
     * Sets the desert flag, not any finished state.
     */
    protected void setFinished(boolean desert) {
        this.setDesert(desert);
    }

    protected void placeDoor(World world, BoundingBox bounds, int x, int y, int z, int count) {
        this.fillColumns(world, bounds, x, y, z, count);
    }

    protected void spawnResidents(World world, BoundingBox bounds, int x, int y, int z, int count) {
        this.fillColumns(world, bounds, x, y, z, count);
    }
}
