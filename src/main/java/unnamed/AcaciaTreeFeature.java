/*
 * Grows an acacia-style tree: a trunk of five to nine logs that bends sideways near the top, a
 * flat leaf canopy on its tip, and sometimes a side branch with a smaller canopy. generate first
 * checks that the space is clear and that the root stands on grass or dirt, then calls setDirtAt
 * on that ground block. Only after that does it place logs and leaves, and only into air or
 * existing leaves.
 */
package unnamed;

import java.util.Random;

public class AcaciaTreeFeature extends AbstractTreeFeature {
    public AcaciaTreeFeature(boolean notify) {
        super(notify);
    }

    @Override
    public boolean generate(World world, Random random, BlockPos pos) {
        boolean placed = true;
        // Two draws of 0 to 2 plus five give a height of 5 to 9, most often 7.
        int type = random.nextInt(3) + random.nextInt(3) + 5;

        // The tree plus one block of headroom must fit in heights 1 to 256; type 9 at y 246
        // passes, while type 9 at y 247 fails.
        if (pos.getY() >= 1 && pos.getY() + type + 1 <= 256) {
            for (int y = pos.getY(); y <= pos.getY() + 1 + type; y++) {
                int width = 1;
                if (y == pos.getY()) {
                    width = 0;
                }

                // For type 5 rooted at y 64: layer 64 checks only the root column, layers 65 to 67
                // a 3x3 area, and layers 68 to 70 a 5x5 area.
                if (y >= pos.getY() + 1 + type - 2) {
                    width = 2;
                }

                for (int x = pos.getX() - width; x <= pos.getX() + width && placed; x++) {
                    for (int z = pos.getZ() - width; z <= pos.getZ() + width && placed; z++) {
                        if (y >= 0 && y < 256) {
                            Block block = world.getBlockState(new BlockPos(x, y, z)).getBlock();

                            if (!canReplace(block)) {
                                placed = false;
                            }
                        } else {
                            placed = false;
                        }
                    }
                }
            }

            if (!placed) {
                return false;
            }
            Block ground = world.getBlockState(pos.below()).getBlock();

            // This bound is strict, so type 9 at y 246, which passed the first check, is rejected
            // here.
            if ((ground == Blocks.GRASS || ground == Blocks.DIRT) && pos.getY() < 256 - type - 1) {
                setDirtAt(world, pos.below());

                Direction facing = Plane.HORIZONTAL.randomDirection(random);
                // Bending starts at trunk layer k1, which is type-4 to type-1, and lasts l1 steps,
                // which is 1 to 3.
                int k1 = type - random.nextInt(4) - 1;
                int l1 = 3 - random.nextInt(3);
                int i2 = pos.getX();
                int j2 = pos.getZ();
                int k2 = 0;

                BlockPos blockpos;

                for (int layer = 0; layer < type; layer++) {
                    int y = pos.getY() + layer;

                    // Example: type 7 with k1 4 and l1 2 leaves layers 0 to 3 straight and shifts
                    // layers 4 and 5 one block each toward facing, so layer 6 sits two blocks out.
                    if (layer >= k1 && l1 > 0) {
                        i2 += facing.getStepX();
                        j2 += facing.getStepZ();
                        --l1;
                    }

                    blockpos = new BlockPos(i2, y, j2);
                    BlockProperties material = world.getBlockState(blockpos).getBlock().getMaterial();

                    if (material == BlockProperties.AIR || material == BlockProperties.LEAVES) {
                        setBlock(world, blockpos, Blocks.LOG2, WoodType.ACACIA.getMetadata() - 4);
                        // k2 keeps the height of the highest log placed, and the canopy is built
                        // there.
                        k2 = y;
                    }
                }

                blockpos = new BlockPos(i2, k2, j2);

                // A 7x7 square with its corners cut, centred on the trunk tip; one layer up follow
                // a 3x3 cap and four single leaves two blocks out.
                for (int x = -3; x <= 3; ++x) {
                    for (int z = -3; z <= 3; ++z) {
                        if (Math.abs(x) != 3 || Math.abs(z) != 3) {
                            placeLeaves(world, blockpos.offset(x, 0, z));
                        }
                    }
                }

                blockpos = blockpos.above();

                for (int l2 = -1; l2 <= 1; ++l2) {
                    for (int j3 = -1; j3 <= 1; ++j3) {
                        placeLeaves(world, blockpos.offset(l2, 0, j3));
                    }
                }

                placeLeaves(world, blockpos.east(2));
                placeLeaves(world, blockpos.west(2));
                placeLeaves(world, blockpos.south(2));
                placeLeaves(world, blockpos.north(2));
                // The branch starts again from the root column, not from the bent tip.
                i2 = pos.getX();
                j2 = pos.getZ();
                Direction side = Plane.HORIZONTAL.randomDirection(random);

                if (side != facing) {
                    // The branch leaves one or two layers below the bend and runs 1 to 3 steps,
                    // each one block up and one sideways; layers below 1 use up length without
                    // placing a log.
                    int k3 = k1 - random.nextInt(2) - 1;
                    int l3 = 1 + random.nextInt(3);
                    k2 = 0;

                    for (int i4 = k3; i4 < type && l3 > 0; ++i4, --l3) {
                        if (i4 >= 1) {
                            int y = pos.getY() + i4;
                            i2 += side.getStepX();
                            j2 += side.getStepZ();
                            blockpos = new BlockPos(i2, y, j2);
                            BlockProperties material = world.getBlockState(blockpos).getBlock().getMaterial();

                            if (material == BlockProperties.AIR || material == BlockProperties.LEAVES) {
                                setBlock(world, blockpos, Blocks.LOG2, WoodType.ACACIA.getMetadata() - 4);
                                k2 = y;
                            }
                        }
                    }

                    // With no branch log placed, k2 stays 0 and no branch canopy is made;
                    // otherwise a cornerless 5x5 is placed with a 3x3 above it.
                    if (k2 > 0) {
                        blockpos = new BlockPos(i2, k2, j2);

                        for (int l4 = -2; l4 <= 2; ++l4) {
                            for (int j5 = -2; j5 <= 2; ++j5) {
                                if (Math.abs(l4) != 2 || Math.abs(j5) != 2) {
                                    placeLeaves(world, blockpos.offset(l4, 0, j5));
                                }
                            }
                        }

                        blockpos = blockpos.above();

                        for (int i5 = -1; i5 <= 1; ++i5) {
                            for (int k5 = -1; k5 <= 1; ++k5) {
                                placeLeaves(world, blockpos.offset(i5, 0, k5));
                            }
                        }
                    }
                }

                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Leaves go only where air or leaves already are, always with metadata 0.
     */
    private void placeLeaves(World world, BlockPos pos) {
        BlockProperties material = world.getBlockState(pos).getBlock().getMaterial();

        if (material == BlockProperties.AIR || material == BlockProperties.LEAVES) {
            setBlock(world, pos, Blocks.LEAVES2, 0);
        }
    }
}
