/*
 * Grows a tree at a given position. generate picks a height of baseHeight plus 0 to 2 and checks
 * that the trunk column and a box around the crown pass canGrowInto. It then requires grass, dirt
 * or farmland below, and places a four-layer leaf canopy and a log trunk. When vines is set, it
 * also adds vines on the trunk and canopy, and occasional cocoa. Every random choice draws from
 * the Random passed in, and setVine is the shared helper for every vine placement.
 */
package unnamed;

import java.util.Random;

public class JungleTreeFeature extends AbstractTreeFeature
{
    /** The base height of the tree. */
    private final int baseHeight;
    /** Whether vines should be generated in the tree. */
    private final boolean vines;
    /** The metadata value of the wood to use in tree generation. */
    private final int trunkMeta;
    /** The metadata value of the leaves to use in tree generation. */
    private final int leafMeta;

    /**
     * Defaults: base height 4 (so trees are 4 to 6 tall), wood and leaf meta 0, and no vines.
     */
    public JungleTreeFeature(boolean notify)
    {
        this(notify, 4, 0, 0, false);
    }

    public JungleTreeFeature(boolean notify, int baseHeight, int trunkMeta, int leafMeta, boolean vines)
    {
        super(notify);
        this.baseHeight = baseHeight;
        this.trunkMeta = trunkMeta;
        this.leafMeta = leafMeta;
        this.vines = vines;
    }

    @Override
    public boolean generate(World world, Random random, BlockPos pos)
    {
        // Height is baseHeight plus 0, 1 or 2; with the default base of 4 a tree is 4 to 6 blocks
        // tall.
        int treeHeight
                = random.nextInt(3)
                + baseHeight;
        // Stays true only while every checked block passes canGrowInto and lies in 0..255; once
        // false, the x and z loops stop, though the y loop keeps running.
        boolean await = true;

        // Rejects y 0 and any tree whose top plus one would pass 256; with treeHeight 6, y may be
        // at most 249.
        if (pos.getY() >= 1 && pos.getY() + treeHeight + 1 <= 256)
        {

            for (int k = pos.getY(); k <= pos.getY() + 1 + treeHeight; k++)
            {
                // Clearance half-width per row: 0 at the base block, 1 for the trunk rows, and 2
                // for the top three rows from y+treeHeight-1 to y+treeHeight+1.
                int j1 = 1;

                if (k == pos.getY())
                {
                    j1 = 0;
                }

                if (k >= pos.getY() + 1 + treeHeight - 2)
                {
                    j1 = 2;
                }

                for (int leafX = pos.getX() - j1;
                     leafX <= pos.getX() + j1 && await;
                     leafX++)
                {
                    for (int leafZ = pos.getZ() - j1; leafZ <= pos.getZ() + j1 && await; leafZ++)
                    {
                        // A row outside 0..255 fails the check outright instead of reading the
                        // world.
                        if (k >= 0 && k < 256)
                        {
                            if (!canGrowInto(world.getBlockState(
                                    new BlockPos(leafX, k, leafZ)
                            ).getBlock()))
                            {
                                await = false;
                            }
                        }
                        else
                        {
                            await = false;
                        }
                    }
                }
            }

            if (!await){
                return false;
            } else{
                Block block = world.getBlockState(pos.below()).getBlock();

                // Needs soil below and y under 256-treeHeight-1; with height 6 that is y at most
                // 248, so y 249 passes the space check but fails here.
                if ((block == Blocks.GRASS || block == Blocks.DIRT || block == Blocks.FARMLAND) && pos.getY() < 256 - treeHeight - 1)
                {
                    setDirtAt(world, pos.below());
                    int leavesRange = 3;
                    int radius = 0;

                    int b;
                    int meta;
                    // The canopy covers the four layers from y+treeHeight-3 to y+treeHeight.
                    for (int leavesY = pos.getY() - leavesRange + treeHeight; leavesY <= pos.getY() + treeHeight; ++leavesY)
                    {
                        b = leavesY - (pos.getY() + treeHeight);
                        // Java division truncates toward zero, so b of -3 and -2 gives half-width
                        // 2 (5x5), and b of -1 and 0 gives half-width 1 (3x3).
                        meta = radius + 1 - b / 2;

                        for (int leavesX = pos.getX() - meta; leavesX <= pos.getX() + meta; ++leavesX)
                        {
                            int l1 = leavesX - pos.getX();

                            for (int leavesZ = pos.getZ() - meta; leavesZ <= pos.getZ() + meta; ++leavesZ)
                            {
                                int i2 = leavesZ - pos.getZ();

                                // A block is skipped only when it is a layer corner and either the
                                // coin flip is 0 or it is the top layer. Top-layer corners are
                                // therefore never filled and lower corners about half the time.
                                // Short-circuit evaluation means random is only drawn at corners.
                                if (Math.abs(l1) != meta || Math.abs(i2) != meta || random.nextInt(2) != 0 && b != 0)
                                {
                                    BlockPos blockpos = new BlockPos(leavesX, leavesY, leavesZ);
                                    Block block1 = world.getBlockState(blockpos).getBlock();

                                    // Leaves only replace air, existing leaves or water, so solid
                                    // blocks inside the canopy are kept.
                                    if (block1.getMaterial() == BlockProperties.AIR || block1.getMaterial() == BlockProperties.LEAVES || block1.getMaterial() == BlockProperties.WATER)
                                    {
                                        this.setBlock(world, blockpos, Blocks.LEAVES, leafMeta);
                                    }
                                }
                            }
                        }
                    }

                    // The trunk is placed after the canopy and treats leaves as replaceable. Its
                    // logs, reaching y+treeHeight-1, therefore overwrite the centre leaves of the
                    // three lower canopy layers.
                    for (int logY = 0; logY < treeHeight; ++logY){
                        Block block2 = world.getBlockState(pos.up(logY)).getBlock();
                        if (block2.getMaterial() == BlockProperties.AIR || block2.getMaterial() == BlockProperties.LEAVES || block2.getMaterial() == BlockProperties.WATER){
                            this.setBlock(world, pos.up(logY), Blocks.LOG, trunkMeta);
                            // Trunk vines skip the base block; each of the four sides
                            // independently gets a vine with chance 2 in 3 if that side is air.
                            if (vines && logY > 0)
                            {
                                if (random.nextInt(3) > 0 && world.isAirBlock(pos.offset(-1, logY, 0)))
                                {
                                    // Each side uses the opposite direction's mask: west neighbour
                                    // eastMask, east neighbour westMask, north neighbour
                                    // southMask, south neighbour northMask.
                                    this.setVine(world, pos.offset(-1, logY, 0), RedstoneWire.eastMask);
                                }

                                if (random.nextInt(3) > 0 && world.isAirBlock(pos.offset(1, logY, 0)))
                                {
                                    this.setVine(world, pos.offset(1, logY, 0), RedstoneWire.westMask);
                                }

                                if (random.nextInt(3) > 0 && world.isAirBlock(pos.offset(0, logY, -1)))
                                {
                                    this.setVine(world, pos.offset(0, logY, -1), RedstoneWire.southMask);
                                }

                                if (random.nextInt(3) > 0 && world.isAirBlock(pos.offset(0, logY, 1)))
                                {
                                    this.setVine(world, pos.offset(0, logY, 1), RedstoneWire.northMask);
                                }
                            }
                        }
                    }

                    if (vines)
                    {
                        // Rescans the canopy layers with a box one wider than the leaves, so every
                        // placed leaf block is visited. The half-width is 3 on the lower two
                        // layers and 2 on the upper two, again through truncating division.
                        for (int leavesY = pos.getY() - 3 + treeHeight; leavesY <= pos.getY() + treeHeight; ++leavesY)
                        {
                            int trunkSize = 2 - (leavesY - (pos.getY() + treeHeight)) / 2;

                            for (int leavesX = pos.getX() - trunkSize; leavesX <= pos.getX() + trunkSize; ++leavesX)
                            {
                                for (int leavesZ = pos.getZ() - trunkSize; leavesZ <= pos.getZ() + trunkSize; ++leavesZ)
                                {
                                    BlockPos blockpos1 = new BlockPos(leavesX, leavesY, leavesZ);
                                    if (world.getBlockState(blockpos1).getBlock().getMaterial() == BlockProperties.LEAVES)
                                    {
                                        BlockPos blockpos2 = blockpos1.west();
                                        BlockPos blockpos3 = blockpos1.east();
                                        BlockPos blockpos4 = blockpos1.north();
                                        BlockPos blockpos5 = blockpos1.south();

                                        // Each air neighbour of a leaf block gets a hanging vine
                                        // with chance 1 in 4, using the same opposite-mask pairing
                                        // as the trunk vines.
                                        if (random.nextInt(4) == 0 && world.getBlockState(blockpos2).getBlock().getMaterial() == BlockProperties.AIR)
                                        {
                                            this.setVine(world, blockpos2, RedstoneWire.eastMask);
                                        }

                                        if (random.nextInt(4) == 0 && world.getBlockState(blockpos3).getBlock().getMaterial() == BlockProperties.AIR)
                                        {
                                            this.setVine(world, blockpos3, RedstoneWire.westMask);
                                        }

                                        if (random.nextInt(4) == 0 && world.getBlockState(blockpos4).getBlock().getMaterial() == BlockProperties.AIR)
                                        {
                                            this.setVine(world, blockpos4, RedstoneWire.southMask);
                                        }

                                        if (random.nextInt(4) == 0 && world.getBlockState(blockpos5).getBlock().getMaterial() == BlockProperties.AIR)
                                        {
                                            this.setVine(world, blockpos5, RedstoneWire.northMask);
                                        }
                                    }
                                }
                            }
                        }

                        // Cocoa is tried on one tree in five and only when treeHeight exceeds 5;
                        // with the default base height that means height 6.
                        if (random.nextInt(5) == 0 && treeHeight > 5)
                        {
                            for (int k2 = 0; k2 < 2; ++k2)
                            {
                                for (int k1 = 0; k1 < 4; ++k1)
                                {
                                    // The lower row (k2 0) gets cocoa on each side with chance 1
                                    // in 4, and the upper row with chance 1 in 3; with height 6
                                    // the rows are y+1 and y+2.
                                    if (random.nextInt(4 - k2) == 0)
                                    {
                                        // z2 in 0..2 is shifted left by two and ORed with k1's
                                        // horizontal index, packing both into one metadata value.
                                        int z2 = random.nextInt(3);
                                        // The cocoa is placed one step along the opposite of
                                        // direction k1 from the trunk column, while its metadata
                                        // carries k1's own index.
                                        Direction enumfacing2 = Direction.byHorizontalIndex(k1).getOpposite();
                                        this.setBlock(world, pos.offset(enumfacing2.getStepX(), treeHeight - 5 + k2, enumfacing2.getStepZ()), Blocks.COCOA, z2 << 2 | Direction.byHorizontalIndex(k1).getHorizontalIndex());
                                    }
                                }
                            }
                        }
                    }
                    // Reaching here means the tree was placed; false comes only from the height,
                    // space or soil checks, all before any block is set.
                    return true;
                }
                else
                {
                    return false;
                }
            }
        }
        else
        {
            return false;
        }
    }

    /**
     * Sets a vine at the given position and lets it hang down through up to four air blocks below.
     */
    private void setVine(World world, BlockPos pos, int meta)
    {
        this.setBlock(world, pos, Blocks.VINE, meta);
        // The loop stops at the first non-air block or when this counter reaches 0, and every
        // block placed uses the same meta.
        int i = 4;

        for (BlockPos blockpos = pos.below();
             world.getBlockState(blockpos).getBlock().getMaterial() == BlockProperties.AIR && i > 0;
             --i)
        {
            this.setBlock(world, blockpos, Blocks.VINE, meta);
            blockpos = blockpos.below();
        }
    }
}
