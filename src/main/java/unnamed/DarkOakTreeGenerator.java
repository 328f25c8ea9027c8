package unnamed;

import java.util.Random;

public class DarkOakTreeGenerator extends AbstractTreeFeature
{
    public DarkOakTreeGenerator(boolean flag)
    {
        super(flag);
    }

    @Override
    public boolean place(World world, Random random, BlockPos pos)
    {
        // Trunk height is 6 to 9 (0-2 plus 0-1 plus 6); k is the y just above the top log, which
        // must stay within the 256-block build height.
        int i = random.nextInt(3) + random.nextInt(2) + 6;
        int j = pos.getY();
        int k = pos.getY() + i + 1;
        boolean flag = true;

        if (j < 1 || k > 256)
        {
            return false;
        }

        // Clearance check. Radius is 0 at the base, 1 in between, and 2 for the top two layers,
        // which overrides the base case when the tree is short.
        for (int i1 = pos.getY(); i1 <= pos.getY() + 1 + i; ++i1)
        {
            byte b1 = 1;

            if (i1 == pos.getY())
            {
                b1 = 0;
            }

            if (i1 >= pos.getY() + 1 + i - 2)
            {
                b1 = 2;
            }

            for (int j1 = pos.getX() - b1; j1 <= pos.getX() + b1 && flag; ++j1)
            {
                for (int k1 = pos.getZ() - b1; k1 <= pos.getZ() + b1 && flag; ++k1)
                {
                    if (i1 >= 0 && i1 < 256)
                    {
                        Block block = world.getBlockState(new BlockPos(j1, i1, k1)).getBlock();

                        if (!canGrowThrough(block))
                        {
                            flag = false;
                        }
                    }
                    else
                    {
                        flag = false;
                    }
                }
            }
        }

        if (!flag)
        {
            return false;
        }
        else
        {
            Block block1 = world.getBlockState(pos.below()).getBlock();

            // The soil under the base must be grass or dirt. Roots then cover the whole 2x2
            // footprint.
            if ((block1 == Blocks.GRASS || block1 == Blocks.DIRT) && pos.getY() < 256 - i - 1)
            {
                placeRoot(world, pos.below());
                placeRoot(world, pos.offset(1, -1, 0));
                placeRoot(world, pos.offset(1, -1, 1));
                placeRoot(world, pos.offset(0, -1, 1));
                Direction enumfacing = Plane.HORIZONTAL.randomDirection(random);
                // The trunk starts leaning at layer j2 (i-3 to i). It shifts one block per layer
                // toward enumfacing, for at most l2 (0 to 2) layers.
                int j2 = i - random.nextInt(4);
                int l2 = 2 - random.nextInt(3);
                int i3 = pos.getX();
                int j1 = pos.getZ();
                int k2 = 0;

                for (int l1 = 0; l1 < i; ++l1)
                {
                    int i2 = pos.getY() + l1;

                    if (l1 >= j2 && l2 > 0)
                    {
                        i3 += enumfacing.getStepX();
                        j1 += enumfacing.getStepZ();
                        --l2;
                    }

                    BlockPos blockpos = new BlockPos(i3, i2, j1);
                    Material material = world.getBlockState(blockpos).getBlock().getMaterial();

                    // Logs go only into air or replaceable cells. k2 ends as the y of the last
                    // layer written, and the whole crown is placed relative to it.
                    if (material == Material.AIR || material == Material.REPLACEABLE)
                    {
                        setBlock(world, blockpos, Blocks.LOG, WoodType.DARK_OAK.getMetadata() - 4);
                        setBlock(world, blockpos.east(), Blocks.LOG, WoodType.DARK_OAK.getMetadata() - 4);
                        setBlock(world, blockpos.south(), Blocks.LOG, WoodType.DARK_OAK.getMetadata() - 4);
                        setBlock(world, blockpos.east().south(), Blocks.LOG, WoodType.DARK_OAK.getMetadata() - 4);
                        k2 = i2;
                    }
                }

                // The 3x3 offsets are mirrored by 1 - i1 and 1 - l3. This covers all four
                // quadrants around the 2x2 trunk, a 6x6 square from -2 to +3.
                for (int i1 = -2; i1 <= 0; ++i1)
                {
                    for (int l3 = -2; l3 <= 0; ++l3)
                    {
                        byte b2 = -1;
                        this.placeLeaves(world, i3 + i1, k2 + b2, j1 + l3);
                        this.placeLeaves(world, 1 + i3 - i1, k2 + b2, j1 + l3);
                        this.placeLeaves(world, i3 + i1, k2 + b2, 1 + j1 - l3);
                        this.placeLeaves(world, 1 + i3 - i1, k2 + b2, 1 + j1 - l3);

                        // The layer above skips three outer cells per quadrant: (-2,-2), (-2,-1)
                        // and (-1,-2).
                        if ((i1 > -2 || l3 > -1) && (i1 != -1 || l3 != -2))
                        {
                            byte b3 = 1;
                            this.placeLeaves(world, i3 + i1, k2 + b3, j1 + l3);
                            this.placeLeaves(world, 1 + i3 - i1, k2 + b3, j1 + l3);
                            this.placeLeaves(world, i3 + i1, k2 + b3, 1 + j1 - l3);
                            this.placeLeaves(world, 1 + i3 - i1, k2 + b3, 1 + j1 - l3);
                        }
                    }
                }

                if (random.nextBoolean())
                {
                    this.placeLeaves(world, i3, k2 + 2, j1);
                    this.placeLeaves(world, i3 + 1, k2 + 2, j1);
                    this.placeLeaves(world, i3 + 1, k2 + 2, j1 + 1);
                    this.placeLeaves(world, i3, k2 + 2, j1 + 1);
                }

                for (int j3 = -3; j3 <= 4; ++j3)
                {
                    for (int k3 = -3; k3 <= 4; ++k3)
                    {
                        // This is an 8x8 layer from -3 to +4. Every cell with both offsets at
                        // magnitude 3 or more is cut, which rounds the corners.
                        if ((j3 != -3 || k3 != -3) && (j3 != -3 || k3 != 4) && (j3 != 4 || k3 != -3) && (j3 != 4 || k3 != 4) && (Math.abs(j3) < 3 || Math.abs(k3) < 3))
                        {
                            this.placeLeaves(world, i3 + j3, k2, j1 + k3);
                        }
                    }
                }

                for (int k1 = -1; k1 <= 2; ++k1)
                {
                    for (int l4 = -1; l4 <= 2; ++l4)
                    {
                        // Only the 12 ring cells around the trunk footprint qualify, each with a 1
                        // in 3 chance. Hanging log columns use the base pos, while their leaf
                        // clusters use the shifted top (i3, j1).
                        if ((k1 < 0 || k1 > 1 || l4 < 0 || l4 > 1) && random.nextInt(3) <= 0)
                        {
                            int l5 = random.nextInt(3) + 2;

                            for (int i4 = 0; i4 < l5; ++i4)
                            {
                                setBlock(world, new BlockPos(pos.getX() + k1, k2 - i4 - 1, pos.getZ() + l4), Blocks.LOG, WoodType.DARK_OAK.getMetadata() - 4);
                            }

                            for (int j4 = -1; j4 <= 1; ++j4)
                            {
                                for (int l6 = -1; l6 <= 1; ++l6)
                                {
                                    this.placeLeaves(world, i3 + k1 + j4, k2 - 0, j1 + l4 + l6);
                                }
                            }

                            for (int k4 = -2; k4 <= 2; ++k4)
                            {
                                for (int i5 = -2; i5 <= 2; ++i5)
                                {
                                    if (Math.abs(k4) != 2 || Math.abs(i5) != 2)
                                    {
                                        this.placeLeaves(world, i3 + k1 + k4, k2 - 1, j1 + l4 + i5);
                                    }
                                }
                            }
                        }
                    }
                }

                return true;
            }
            else
            {
                return false;
            }
        }
    }

    /**
     * Leaves go only into air, so logs placed earlier are never overwritten. The order of the
     * steps above matters for that reason.
     */
    private void placeLeaves(World world, int i, int j, int k)
    {
        BlockPos blockpos = new BlockPos(i, j, k);
        Block block = world.getBlockState(blockpos).getBlock();

        if (block.getMaterial() == Material.AIR)
        {
            setBlock(world, blockpos, Blocks.LEAVES, 1);
        }
    }
}
