/*
 * Builds one straight corridor piece three blocks wide and three high. The static findCorridorBox
 * picks a free box for it. The constructor rolls whether it has rails or cobwebs and derives how
 * many five-block sections fit in the box. postProcess attaches follow-on pieces at the far end
 * and along the sides, and generate carves and decorates the tunnel. The two flags, the spawner
 * marker and the section count are written to and read from a tag, so a reloaded piece builds the
 * same way and keeps its one-spawner limit across later generate calls.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class MineshaftCorridor
        extends StructurePiece {
    private boolean hasRails;
    private boolean hasSpiders;
    /**
     * Set once a cave spider spawner has landed inside a generate box, so later sections and later
     * calls place no second one.
     */
    private boolean spawnerPlaced;
    /**
     * Number of five-block segments along the length; generate makes the corridor sectionCount * 5
     * blocks long with one support per segment.
     */
    private int sectionCount;

    /**
     * Leaves the flags false and the count zero; readAdditional is what sets them from a saved
     * tag.
     */
    public MineshaftCorridor() {
    }

    @Override
    protected void writeAdditional(NbtCompound tag) {
        // These short keys must match the ones readAdditional reads, or tags written earlier load
        // with the wrong values.
        tag.setBoolean("hr", this.hasRails);
        tag.setBoolean("sc", this.hasSpiders);
        tag.setBoolean("hps", this.spawnerPlaced);
        tag.setInteger("Num", this.sectionCount);
    }

    @Override
    protected void readAdditional(NbtCompound tag) {
        this.hasRails = tag.getBoolean("hr");
        this.hasSpiders = tag.getBoolean("sc");
        this.spawnerPlaced = tag.getBoolean("hps");
        this.sectionCount = tag.getInteger("Num");
    }

    public MineshaftCorridor(int componentType, Random random,
                             BoundingBox box,
                             Direction facing) {
        super(componentType);
        this.orientation = facing;
        this.boundingBox2 = box;
        // Rails come up one time in three; spiders are rolled only when there are no rails, so the
        // two never occur together (2/3 × 1/23 = 2/69 for spiders).
        this.hasRails = random.nextInt(3) == 0;
        this.hasSpiders = !this.hasRails && random.nextInt(23) == 0;
        // Any facing other than north or south measures the length on X. Integer division
        // truncates, so a 15-block box gives 3 sections and a 14-block box gives 2.
        if (this.orientation != Direction.NORTH && this.orientation != Direction.SOUTH) {
            this.sectionCount = box.getSizeX() / 5;
        } else {
            this.sectionCount = box.getSizeZ() / 5;
        }
    }

    /**
     * Starts from a single column at x, y, z and rolls 2 to 4 sections. Each pass stretches the
     * box to j = i * 5 blocks along the facing, and the cross axis is fixed at three blocks from x
     * or z. Returns null when no length fits. Example: i = 3 under case 1 gives minZ = z - 14, a
     * span of z - 14..z (15 blocks) by x..x + 2.
     */
    public static BoundingBox findCorridorBox(List pieces, Random random, int x, int y, int z, Direction facing) {
        BoundingBox boundindbox = new BoundingBox(x, y, z, x, y + 2, z);
        int i = random.nextInt(3) + 2;

        // Shrink the corridor one section at a time until it no longer intersects an existing piece
        while (i > 0) {
            int j = i * 5;

            // Cases 1 and 2 stretch along Z toward lower and higher z, and cases 3 and 4 along X.
            // Each case rewrites the same fields on every pass, so the box really shrinks. Any
            // other facing leaves the box a single column that is still tested.
            switch (FacingSwitchMap.indexes[facing.ordinal()]) {
                case 1:
                    boundindbox.maxX = x + 2;
                    boundindbox.minZ = z - (j - 1);
                    break;
                case 2:
                    boundindbox.maxX = x + 2;
                    boundindbox.maxZ = z + (j - 1);
                    break;
                case 3:
                    boundindbox.minX = x - (j - 1);
                    boundindbox.maxZ = z + 2;
                    break;
                case 4:
                    boundindbox.maxX = x + (j - 1);
                    boundindbox.maxZ = z + 2;
                    break;
                default:
                    break;
            }

            // The first length with no overlap is kept, so the result is the longest free length
            // not above the roll.
            if (StructurePiece.findIntersecting(pieces, boundindbox) == null) {
                break;
            }
            --i;
        }


        // i reaches 0 only after every length from the roll down to 5 blocks collided.
        return i > 0 ? boundindbox : null;
    }


    /**
     * j picks the far-end exit: 0 or 1 (half the time) goes straight on, 2 turns to one side and 3
     * to the other. Each exit's y is moved by -1, 0 or +1. End exits pass the component type on
     * unchanged, while side branches below get i + 1.
     */
    @Override
    public void postProcess(StructurePiece start, List pieces, Random random) {
        int i = this.getComponentType();
        int j = random.nextInt(4);
        if (this.orientation != null) {
            switch (FacingSwitchMap.indexes[this.orientation.ordinal()]) {
                case 1:
                    if (j <= 1) {
                        // The far end of a case 1 corridor is its minZ face, so the straight
                        // continuation starts one block beyond it.
                        MineshaftPieces.generateAndAdd(start, pieces, random, this.boundingBox2.minX, this.boundingBox2.minY - 1 + random.nextInt(3), this.boundingBox2.minZ - 1, this.orientation, i);
                    } else if (j == 2) {
                        MineshaftPieces.generateAndAdd(start, pieces, random, this.boundingBox2.minX - 1, this.boundingBox2.minY - 1 + random.nextInt(3), this.boundingBox2.minZ, Direction.WEST, i);
                    } else {
                        MineshaftPieces.generateAndAdd(start, pieces, random, this.boundingBox2.maxX + 1, this.boundingBox2.minY - 1 + random.nextInt(3), this.boundingBox2.minZ, Direction.EAST, i);
                    }
                    break;
                case 2:
                    if (j <= 1) {
                        MineshaftPieces.generateAndAdd(start, pieces, random, this.boundingBox2.minX, this.boundingBox2.minY - 1 + random.nextInt(3), this.boundingBox2.maxZ + 1, this.orientation, i);
                    } else if (j == 2) {
                        // Side exits at this end sit three blocks back from maxZ, inside the last
                        // section, instead of at the edge as in case 1.
                        MineshaftPieces.generateAndAdd(start, pieces, random, this.boundingBox2.minX - 1, this.boundingBox2.minY - 1 + random.nextInt(3), this.boundingBox2.maxZ - 3, Direction.WEST, i);
                    } else {
                        MineshaftPieces.generateAndAdd(start, pieces, random, this.boundingBox2.maxX + 1, this.boundingBox2.minY - 1 + random.nextInt(3), this.boundingBox2.maxZ - 3, Direction.EAST, i);
                    }
                    break;
                case 3:
                    if (j <= 1) {
                        MineshaftPieces.generateAndAdd(start, pieces, random, this.boundingBox2.minX - 1, this.boundingBox2.minY - 1 + random.nextInt(3), this.boundingBox2.minZ, this.orientation, i);
                    } else if (j == 2) {
                        MineshaftPieces.generateAndAdd(start, pieces, random, this.boundingBox2.minX, this.boundingBox2.minY - 1 + random.nextInt(3), this.boundingBox2.minZ - 1, Direction.NORTH, i);
                    } else {
                        MineshaftPieces.generateAndAdd(start, pieces, random, this.boundingBox2.minX, this.boundingBox2.minY - 1 + random.nextInt(3), this.boundingBox2.maxZ + 1, Direction.SOUTH, i);
                    }
                    break;
                case 4:
                    if (j <= 1) {
                        MineshaftPieces.generateAndAdd(start, pieces, random, this.boundingBox2.maxX + 1, this.boundingBox2.minY - 1 + random.nextInt(3), this.boundingBox2.minZ, this.orientation, i);
                    } else if (j == 2) {
                        MineshaftPieces.generateAndAdd(start, pieces, random, this.boundingBox2.maxX - 3, this.boundingBox2.minY - 1 + random.nextInt(3), this.boundingBox2.minZ - 1, Direction.NORTH, i);
                    } else {
                        MineshaftPieces.generateAndAdd(start, pieces, random, this.boundingBox2.maxX - 3, this.boundingBox2.minY - 1 + random.nextInt(3), this.boundingBox2.maxZ + 1, Direction.SOUTH, i);
                    }
                    break;
                default:
                    break;
            }
        }

        // Side branches stop at depth 8, which caps how far the network keeps spreading sideways;
        // end exits do not raise the depth.
        if (i < 8) {
            if (this.orientation != Direction.NORTH && this.orientation != Direction.SOUTH) {
                // Candidate openings come every 5 blocks, starting 3 in from the min end, while 3
                // blocks remain. Example: minX 0, maxX 14 tries 3 and 8, since 13 + 3 > 14. Each
                // has a 1 in 5 chance per side, and the branch keeps minY with no vertical shift.
                for (int i1 = this.boundingBox2.minX + 3; i1 + 3 <= this.boundingBox2.maxX; i1 += 5) {
                    int i2 = random.nextInt(5);
                    if (i2 == 0) {
                        MineshaftPieces.generateAndAdd(start, pieces, random, i1, this.boundingBox2.minY, this.boundingBox2.minZ - 1, Direction.NORTH, i + 1);
                    } else if (i2 == 1) {
                        MineshaftPieces.generateAndAdd(start, pieces, random, i1, this.boundingBox2.minY, this.boundingBox2.maxZ + 1, Direction.SOUTH, i + 1);
                    }
                }
            } else {
                for (int j1 = this.boundingBox2.minZ + 3; j1 + 3 <= this.boundingBox2.maxZ; j1 += 5) {
                    int j2 = random.nextInt(5);
                    if (j2 == 0) {
                        MineshaftPieces.generateAndAdd(start, pieces, random, this.boundingBox2.minX - 1, this.boundingBox2.minY, j1, Direction.WEST, i + 1);
                    } else if (j2 == 1) {
                        MineshaftPieces.generateAndAdd(start, pieces, random, this.boundingBox2.maxX + 1, this.boundingBox2.minY, j1, Direction.EAST, i + 1);
                    }
                }
            }
        }

    }


    /**
     * Places a rail and puts a chest minecart on it instead of a chest block. Local coordinates
     * are turned into world coordinates through the offset helpers. It acts only when that
     * position is inside box and is air, and returns whether it placed anything. The rail's meta
     * is picked at random as 0 or 1 before the orientation adjustment.
     */
    @Override
    protected boolean generateChestAt(World world, BoundingBox box, Random random, int x, int y, int z, List loot, int q) {
        BlockPos blockpos = new BlockPos(this.getXWithOffset(x, z), this.getYWithOffset(y), this.getZWithOffset(x, z));
        if (box.isVecInside(blockpos) && world.getBlockState(blockpos).getBlock().getMaterial() == Material.AIR) {
            int i = random.nextBoolean() ? 1 : 0;
            world.setBlockState(blockpos, Blocks.RAIL.getStateFromMeta(this.getMetadataWithOffset(Blocks.RAIL, i)), 2);
            // Adding 0.5 to each coordinate centres the cart on the rail block.
            ChestMinecart entitychestminecart = new ChestMinecart(world, blockpos.getX() + 0.5F, blockpos.getY() + 0.5F, blockpos.getZ() + 0.5F);
            PieceWeight.fillChest(random, loot, entitychestminecart, q);
            world.addEntity(entitychestminecart);
            return true;
        } else {
            return false;
        }
    }




    /**
     * Returns false, building nothing, when hasLiquidInBox finds liquid. Local x 0..2 runs across
     * the corridor, y 0..2 is its height and z 0..i1 runs along it; every write is clipped to box.
     */
    @Override
    public boolean generate(World world, Random random, BoundingBox box) {
        if (this.hasLiquidInBox(world,
                box)) {
            return false;
        } else {
            int i = 0;
            int j = 1;
            int k = 0;
            int l = 1;
            // Last local z: for 3 sections, i1 = 14, matching the 15-block box from
            // findCorridorBox.
            int i1 = this.sectionCount * 5 - 1;
            this.fillWithEdgeAndInterior(world, box, 0, 0, 0, 2, 1, i1, Blocks.AIR.getDefaultState(), Blocks.AIR.getDefaultState(), false);
            // The lower two layers are cleared outright, while the top layer goes through
            // fillWithChance at 0.8, which can leave a ragged ceiling.
            this.fillWithChance(world, box, random, 0.8F, 0, 2, 0, 2, 2, i1, Blocks.AIR.getDefaultState(), Blocks.AIR.getDefaultState(), false);
            if (this.hasSpiders) {
                this.fillWithChance(world, box, random, 0.6F, 0, 0, 0, 2, 1, i1, Blocks.WEB.getDefaultState(), Blocks.AIR.getDefaultState(), false);
            }

            for (int j1 = 0; j1 < this.sectionCount; ++j1) {
                // Supports stand at z = 2, 7, 12 …, the middle of each five-block segment.
                int k1 = 2 + j1 * 5;
                this.fillWithEdgeAndInterior(world, box, 0, 0, k1, 0, 1, k1, Blocks.FENCE.getDefaultState(), Blocks.AIR.getDefaultState(), false);
                this.fillWithEdgeAndInterior(world, box, 2, 0, k1, 2, 1, k1, Blocks.FENCE.getDefaultState(), Blocks.AIR.getDefaultState(), false);
                // One time in four the beam is only two plank blocks on top of the posts, leaving
                // the centre open; otherwise a full three-wide plank beam spans them.
                if (random.nextInt(4) == 0) {
                    this.fillWithEdgeAndInterior(world, box, 0, 2, k1, 0, 2, k1, Blocks.PLANKS.getDefaultState(), Blocks.AIR.getDefaultState(), false);
                    this.fillWithEdgeAndInterior(world, box, 2, 2, k1, 2, 2, k1, Blocks.PLANKS.getDefaultState(), Blocks.AIR.getDefaultState(), false);
                } else {
                    this.fillWithEdgeAndInterior(world, box, 0, 2, k1, 2, 2, k1, Blocks.PLANKS.getDefaultState(), Blocks.AIR.getDefaultState(), false);
                }

                // Webs are more likely right beside the beam (0.1) than two blocks away (0.05),
                // and torches may appear in the centre lane beside it.
                this.randomlyPlaceBlock(world, box, random, 0.1F, 0, 2, k1 - 1, Blocks.WEB.getDefaultState());
                this.randomlyPlaceBlock(world, box, random, 0.1F, 2, 2, k1 - 1, Blocks.WEB.getDefaultState());
                this.randomlyPlaceBlock(world, box, random, 0.1F, 0, 2, k1 + 1, Blocks.WEB.getDefaultState());
                this.randomlyPlaceBlock(world, box, random, 0.1F, 2, 2, k1 + 1, Blocks.WEB.getDefaultState());
                this.randomlyPlaceBlock(world, box, random, 0.05F, 0, 2, k1 - 2, Blocks.WEB.getDefaultState());
                this.randomlyPlaceBlock(world, box, random, 0.05F, 2, 2, k1 - 2, Blocks.WEB.getDefaultState());
                this.randomlyPlaceBlock(world, box, random, 0.05F, 0, 2, k1 + 2, Blocks.WEB.getDefaultState());
                this.randomlyPlaceBlock(world, box, random, 0.05F, 2, 2, k1 + 2, Blocks.WEB.getDefaultState());
                this.randomlyPlaceBlock(world, box, random, 0.05F, 1, 2, k1 - 1, Blocks.TORCH.getStateFromMeta(Direction.UP.getId()));
                this.randomlyPlaceBlock(world, box, random, 0.05F, 1, 2, k1 + 1, Blocks.TORCH.getStateFromMeta(Direction.UP.getId()));
                // Each section makes two separate 1 in 100 rolls for a chest minecart, on opposite
                // walls just before and after the support. The second argument sets 3 to 6 for the
                // loot count.
                if (random.nextInt(100) == 0) {
                    this.generateChestAt(world, box, random, 2, 0, k1 - 1, PieceWeight.createChestLoot(MineshaftPieces.CHEST_LOOT, Items.ENCHANTED_BOOK.pick(random)), 3 + random.nextInt(4));
                }

                if (random.nextInt(100) == 0) {
                    this.generateChestAt(world, box, random, 0, 0, k1 + 1, PieceWeight.createChestLoot(MineshaftPieces.CHEST_LOOT, Items.ENCHANTED_BOOK.pick(random)), 3 + random.nextInt(4));
                }

                // The spawner goes in the centre lane one block before, at or after the support.
                // If that position falls outside box, the flag stays false and the next section or
                // a later call tries again.
                if (this.hasSpiders && !this.spawnerPlaced) {
                    int l1 = this.getYWithOffset(0);
                    int i2 = k1 - 1 + random.nextInt(3);
                    int j2 = this.getXWithOffset(1, i2);
                    int k2 = this.getZWithOffset(1, i2);
                    BlockPos blockpos = new BlockPos(j2, l1, k2);
                    if (box.isVecInside(blockpos)) {
                        this.spawnerPlaced = true;
                        world.setBlockState(blockpos, Blocks.SPAWNER.getDefaultState(), 2);
                        TileEntity tileentity = world.getTileEntity(blockpos);
                        // The instanceof check skips naming the mob when the placed block has no
                        // spawner tile entity.
                        if (tileentity instanceof MobSpawnerEntity) {
                            ((MobSpawnerEntity) tileentity).getSpawner().setEntityId("CaveSpider");
                        }
                    }
                }
            }

            // Fill gaps in the floor below the corridor
            for (int i2 = 0; i2 <= 2; ++i2) {
                for (int j2 = 0; j2 <= i1; ++j2) {
                    // All three lanes of the layer at y = -1 are checked, so every air gap under
                    // the corridor becomes planks.
                    if (this.getBlockStateInBounds(world, i2, -1, j2, box).getBlock().getMaterial() == Material.AIR) {
                        this.setBlockInBounds(world, Blocks.PLANKS.getDefaultState(), i2, -1, j2, box);
                    }
                }
            }

            // Runs after the floor fill, so planks placed there count as support. Rails go only in
            // the centre lane, with a 0.7 chance each, where the block below is a solid full cube.
            if (this.hasRails) {
                for (int j3 = 0; j3 <= i1; ++j3) {
                    BlockState blockstate = this.getBlockStateInBounds(world, 1, -1, j3, box);
                    if (blockstate.getBlock().getMaterial() != Material.AIR && blockstate.getBlock().isFullCube()) {
                        this.randomlyPlaceBlock(world, box, random, 0.7F, 1, 0, j3, Blocks.RAIL.getStateFromMeta(this.getMetadataWithOffset(Blocks.RAIL, 0)));
                    }
                }
            }

            // Reaching here means the piece was built, even if box clipped parts of it.
            return true;
        }
    }
}
