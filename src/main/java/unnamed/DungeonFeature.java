/*
 * Builds a small underground room with a mob spawner and up to two loot chests, but only where the
 * surrounding terrain suits it. place first scans a box around the centre and rejects the site
 * unless its floor and ceiling layers are all solid and the walls have one to five two-high gaps
 * at floor level. It then rebuilds walls and floor, hollows the inside, tries to place chests
 * against walls, and finally sets the spawner at the centre. World state is read and written in
 * that order, so the earlier steps shape what later checks see.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DungeonFeature extends Feature {
    private static final Logger LOGGER = LogManager.getLogger();
    /**
     * Zombie appears twice, so pickMobName returns it with probability 2/4, and each other name
     * with 1/4.
     */
    private static final String[] MOB_NAMES = new String[]{"Skeleton", "Zombie", "Zombie", "Spider"};
    private static final List SPAWN_ENTRIES = Lists.newArrayList(new PieceWeight[]{new PieceWeight(Items.SADDLE, 0, 1, 1, 10), new PieceWeight(Items.IRON_INGOT, 0, 1, 4, 10), new PieceWeight(Items.BREAD, 0, 1, 1, 10), new PieceWeight(Items.WHEAT, 0, 1, 4, 10), new PieceWeight(Items.GUNPOWDER, 0, 1, 4, 10), new PieceWeight(Items.STRING, 0, 1, 4, 10), new PieceWeight(Items.BUCKET, 0, 1, 1, 10), new PieceWeight(Items.GOLDEN_APPLE, 0, 1, 1, 1), new PieceWeight(Items.REDSTONE, 0, 1, 4, 10), new PieceWeight(Items.RECORD_13, 0, 1, 1, 4), new PieceWeight(Items.RECORD_CAT, 0, 1, 1, 4), new PieceWeight(Items.NAME_TAG, 0, 1, 1, 10), new PieceWeight(Items.GOLDEN_HORSE_ARMOR, 0, 1, 1, 2), new PieceWeight(Items.IRON_HORSE_ARMOR, 0, 1, 1, 5), new PieceWeight(Items.DIAMOND_HORSE_ARMOR, 0, 1, 1, 1)});

    @Override
    public boolean place(World world, Random random, BlockPos blockPos) {
        int spacing = 1;
        // radiusX and radiusZ are each 2 or 3, so with the wall layer the box spans 7 or 9 blocks
        // on each horizontal axis, e.g. radiusX 2 gives dx from -3 to 3.
        int radiusX = random.nextInt(2) + 2;
        int minX = -radiusX - 1;
        int maxX = radiusX + 1;
        int spacingY = 1;
        int spacingZ = 1;
        int radiusZ = random.nextInt(2) + 2;
        int minZ = -radiusZ - 1;
        int maxZ = radiusZ + 1;
        int openings = 0;

        int dz;
        int j;
        for (int dx = minX; dx <= maxX; ++dx) {
            // dy -1 is the floor layer and dy 4 the ceiling layer; any non-solid block in either
            // rejects the site at once, before anything is changed.
            for (int dy = -1; dy <= 4; ++dy) {
                for (dz = minZ; dz <= maxZ; ++dz) {
                    BlockPos checkPos = blockPos.offset(dx, dy, dz);
                    boolean solid = world.getBlockState(checkPos).getBlock().getMaterial().isSolid();
                    if (dy == -1 && !solid) {
                        return false;
                    }

                    if (dy == 4 && !solid) {
                        return false;
                    }

                    // count two-block-high gaps in the walls at floor level
                    if ((dx == minX || dx == maxX || dz == minZ || dz == maxZ) && dy == 0 && world.isWalkable(checkPos) && world.isWalkable(checkPos.above())) {
                        ++openings;
                    }
                }
            }
        }

        // Zero gaps or more than five leaves the world untouched and returns false.
        if (openings >= 1 && openings <= 5) {
            for (int px = minX; px <= maxX; ++px) {
                // Layers are walked from y+3 down to y-1, so each wall block reads the block under
                // it before that lower layer is rewritten.
                for (j = 3; j >= -1; --j) {
                    for (int pz = minZ; pz <= maxZ; ++pz) {
                        BlockPos wallPos = blockPos.offset(px, j, pz);
                        if (px == minX || j == -1 || pz == minZ || px == maxX || j == 4 || pz == maxZ) {
                            // A boundary block whose support below is not solid is cleared instead
                            // of placed, so no wall piece is left hanging over a gap.
                            if (wallPos.getY() >= 0 && !world.getBlockState(wallPos.below()).getBlock().getMaterial().isSolid()) {
                                world.clear(wallPos);
                            } else if (world.getBlockState(wallPos).getBlock().getMaterial().isSolid() &&  world.getBlockState(wallPos).getBlock() != Blocks.CHEST) {
                                // Floor blocks become mossy cobblestone when nextInt(4) is 1 to 3,
                                // roughly three times in four; other solid boundary blocks get the
                                // other block state.
                                if (j == -1 && random.nextInt(4) != 0) {
                                    world.setBlock(wallPos, Blocks.MOSSY_COBBLESTONE.getDefaultState(), 2);
                                } else {
                                    world.setBlock(wallPos, Blocks.APPLE.getDefaultState(), 2);
                                }
                            }
                        } else if (world.getBlockState(wallPos).getBlock() != Blocks.CHEST) {
                            world.clear(wallPos);
                        }
                    }
                }
            }

            // Two attempts of up to three random spots each; break ends only the current attempt,
            // so at most two chests are placed.
            for (int attempt = 0; attempt < 2; ++attempt) {
                for (j = 0; j < 3; ++j) {
                    // nextInt(2r+1)-r gives an offset from -r to r, e.g. radiusX 2 gives -2 to 2,
                    // which keeps the spot inside the walls.
                    int spawnX = blockPos.getX() + random.nextInt(radiusX * 2 + 1) - radiusX;
                    int spawnY = blockPos.getY();
                    int spawnZ = blockPos.getZ() + random.nextInt(radiusZ * 2 + 1) - radiusZ;
                    BlockPos chestPos = new BlockPos(spawnX, spawnY, spawnZ);
                    if (world.isWalkable(chestPos)) {
                        int solidNeighbours = 0;

                        for (Direction direction : (Iterable<Direction>) Plane.HORIZONTAL) {
                            if (world.getBlockState(chestPos.relative(direction)).getBlock().getMaterial().isSolid()) {
                                ++solidNeighbours;
                            }
                        }

                        // Exactly one solid horizontal neighbour means the spot lies against a
                        // single wall and not in a corner or open space.
                        if (solidNeighbours == 1) {
                            world.setBlock(chestPos, Blocks.CHEST.crossProduct(world, chestPos, Blocks.CHEST.getDefaultState()), 2);
                            List entries = PieceWeight.appendEntries(SPAWN_ENTRIES, Items.RandomRange.pick(random));
                            TileEntity chestEntity = world.getBlockEntity(chestPos);
                            if (chestEntity instanceof ChestBlockEntity) {
                                PieceWeight.populateSpawner(random, entries, (ChestBlockEntity)chestEntity, 8);
                            }
                            break;
                        }
                    }
                }
            }

            world.setBlock(blockPos, Blocks.MOB_SPAWNER.getDefaultState(), 2);
            TileEntity spawnerEntity = world.getBlockEntity(blockPos);
            // If the block entity is not a spawner the mob name is not set; the error is logged
            // and place still returns true.
            if (spawnerEntity instanceof MobSpawnerEntity) {
                ((MobSpawnerEntity)spawnerEntity).getSpawner().setEntityId(this.pickMobName(random));
            } else {
                LOGGER.error("Failed to fetch mob spawner entity at (" + blockPos.getX() + ", " + blockPos.getY() + ", " + blockPos.getZ() + ")");
            }

            return true;
        } else {
            return false;
        }
    }

    private String pickMobName(Random random) {
        return MOB_NAMES[random.nextInt(MOB_NAMES.length)];
    }
}
