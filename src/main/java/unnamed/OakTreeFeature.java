/*
 * Grows an oak tree with a rounded leaf crown and hanging vines, rooted at the bottom of any water
 * it is placed over. generate sinks the root through water, checks clearance and that the root
 * stands on grass or dirt, and then calls setDirtAt on that ground. Leaves go in first, then the
 * trunk, then vines seeded from the leaf blocks that remain.
 */
package unnamed;

import java.util.Random;

public class OakTreeFeature extends AbstractTreeFeature {
    public OakTreeFeature() {
        super(false);
    }

    @Override
    public boolean generate(World world, Random random, BlockPos pos) {
        // The trunk height is 5 to 8.
        int height = random.nextInt(4) + 5;

        // Moves the root down while the block below is water, so a tree placed on water grows from
        // its bed.
        while (world.getBlockState(pos.below()).getBlock().getMaterial() == BlockProperties.WATER) {
            pos = pos.below();
        }

        boolean placed = true;

        if (pos.getY() >= 1 && pos.getY() + height + 1 <= 256) {
            for (int y = pos.getY(); y <= pos.getY() + 1 + height; y++) {
                int width = 1;
                if (y == pos.getY()) {
                    width = 0;
                }

                if (y >= pos.getY() + 1 + height - 2) {
                    // The top three layers are checked three blocks out; for height 5 at y 64,
                    // that means y 68 to 70 in a 7x7 area.
                    width = 3;
                }

                for (int x = pos.getX() - width; x <= pos.getX() + width && placed; ++x) {
                    for (int z = pos.getZ() - width; z <= pos.getZ() + width && placed; z++) {
                        if (y >= 0 && y < 256) {
                            Block block = world.getBlockState(new BlockPos(x, y, z)).getBlock();

                            if (block.getMaterial() != BlockProperties.AIR && block.getMaterial() != BlockProperties.LEAVES) {
                                // Tall grass or a flower is tolerated only in the root layer; any
                                // other non-air, non-leaf block, or those plants higher up, blocks
                                // the tree.
                                if (block != Blocks.TALL_GRASS && block != Blocks.FLOWER) {
                                    placed = false;
                                } else if (y > pos.getY()) {
                                    placed = false;
                                }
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

            if ((ground == Blocks.GRASS || ground == Blocks.DIRT) && pos.getY() < 256 - height - 1) {
                setDirtAt(world, pos.below());

                for (int y = pos.getY() - 3 + height; y <= pos.getY() + height; y++) {
                    int layer = y - (pos.getY() + height);
                    // Integer division rounds toward zero, so layers -3, -2, -1 and 0 get radius
                    // 3, 3, 2 and 2.
                    int pass = 2 - layer / 2;

                    for (int x = pos.getX() - pass; x <= pos.getX() + pass; x++) {
                        int dx = x - pos.getX();

                        for (int z = pos.getZ() - pass; z <= pos.getZ() + pass; z++) {
                            int dz = z - pos.getZ();

                            // Because && binds before ||, corner blocks are skipped on the top
                            // layer and kept with chance one in two below it; every other position
                            // always gets leaves.
                            if (Math.abs(dx) != pass || Math.abs(dz) != pass || random.nextInt(2) != 0 && layer != 0) {
                                BlockPos blockpos = new BlockPos(x, y, z);
                                Block block = world.getBlockState(blockpos).getBlock();

                                // Leaves are placed only where the existing block is not an opaque
                                // cube.
                                if (!block.isOpaqueCube()) {
                                    setBlock(world, blockpos, Blocks.LEAVES);
                                }
                            }
                        }
                    }
                }

                for (int layer = 0; layer < height; ++layer) {
                    // Logs replace air, leaves, flowers and tall grass, including the leaves just
                    // placed in the crown's lower three layers.
                    Block block = world.getBlockState(pos.up(layer)).getBlock();

                    if (block.getMaterial() == BlockProperties.AIR || block.getMaterial() == BlockProperties.LEAVES
                            || block == Blocks.FLOWER
                            || block == Blocks.TALL_GRASS
                    ) {
                        setBlock(world, pos.up(layer), Blocks.LOG);
                    }
                }

                for (int y = pos.getY() - 3 + height; y <= pos.getY() + height; y++) {
                    // The same radius formula walks the same crown box, now looking for the leaves
                    // left after the trunk went in.
                    int pass = 2 - (y - (pos.getY() + height)) / 2;

                    for (int x = pos.getX() - pass; x <= pos.getX() + pass; x++) {
                        for (int z = pos.getZ() - pass; z <= pos.getZ() + pass; z++) {
                            BlockPos blockpos = new BlockPos(x, y, z);

                            if (world.getBlockState(blockpos).getBlock().getMaterial() == BlockProperties.LEAVES) {
                                BlockPos left = blockpos.west();
                                BlockPos right = blockpos.east();
                                BlockPos front = blockpos.north();
                                BlockPos back = blockpos.south();

                                // Each open side of a leaf gets a vine with chance one in four;
                                // the mask passed is named for the side facing back toward the
                                // leaf.
                                if (random.nextInt(4) == 0 && world.getBlockState(left).getBlock().getMaterial() == BlockProperties.AIR) {
                                    placeVine(world, left, RedstoneWire.eastMask);
                                }

                                if (random.nextInt(4) == 0 && world.getBlockState(right).getBlock().getMaterial() == BlockProperties.AIR) {
                                    placeVine(world, right, RedstoneWire.westMask);
                                }

                                if (random.nextInt(4) == 0 && world.getBlockState(front).getBlock().getMaterial() == BlockProperties.AIR) {
                                    placeVine(world, front, RedstoneWire.southMask);
                                }

                                if (random.nextInt(4) == 0 && world.getBlockState(back).getBlock().getMaterial() == BlockProperties.AIR) {
                                    placeVine(world, back, RedstoneWire.northMask);
                                }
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

    // Places a vine and lets it hang down through air for up to four more blocks.
    private void placeVine(World world, BlockPos pos, int meta) {
        setBlock(world, pos, Blocks.VINE, meta);

        int i = 4;
        BlockPos blockpos;

        // The counter i limits growth to four blocks below pos, and the loop ends at the first
        // block that is not air.
        for (blockpos = pos.below(); world.getBlockState(blockpos).getBlock().getMaterial() == BlockProperties.AIR && i > 0; --i) {
            setBlock(world, blockpos, Blocks.VINE, meta);
            blockpos = blockpos.below();
        }
    }
}
