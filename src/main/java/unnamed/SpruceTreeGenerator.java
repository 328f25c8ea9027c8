/*
 * Grows a spruce tree: it draws a random height, bare-trunk length and maximum leaf radius, checks
 * that the trunk column and crown volume hold only air or leaves, and requires dirt or grass
 * beneath. It then turns the ground to dirt, lays leaf rings from the top down and finally a log
 * trunk. It returns false without changing the world when room or soil is lacking.
 */
package unnamed;

import java.util.Random;

public class SpruceTreeGenerator extends AbstractTreeFeature
{
    public SpruceTreeGenerator(boolean notify)
    {
        super(notify);
    }

    @Override
    public boolean generate(World worldIn, Random rand, BlockPos position)
    {
        // Total height, 6 to 9.
        int i = rand.nextInt(4) + 6;
        // The lowest 1 or 2 rows stay free of leaves and are checked at radius 0.
        int j = 1 + rand.nextInt(2);
        // Leaves span rows y+j to y+i, that is k+1 layers.
        int k = i - j;
        // Maximum leaf radius, 2 or 3.
        int l = 2 + rand.nextInt(2);
        boolean flag = true;

        // The base must be at least y 1 and the top checked row within 256.
        if (position.getY() >= 1 && position.getY() + i + 1 <= 256)
        {
            for (int i1 = position.getY(); i1 <= position.getY() + 1 + i && flag; ++i1)
            {
                int radius = 1;

                if (i1 - position.getY() < j)
                {
                    radius = 0;
                }
                else
                {
                    radius = l;
                }

                for (int j1 = position.getX() - radius; j1 <= position.getX() + radius && flag; ++j1)
                {
                    for (int k1 = position.getZ() - radius; k1 <= position.getZ() + radius && flag; ++k1)
                    {
                        // A row outside 0..255 fails the check as if it were blocked.
                        if (i1 >= 0 && i1 < 256)
                        {
                            Block block = worldIn.getBlockState(new BlockPos(j1, i1, k1)).getBlock();

                            if (block.getMaterial() != Material.AIR && block.getMaterial() != Material.LEAVES)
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
                Block block1 = worldIn.getBlockState(position.below()).getBlock();

                if ((block1 == Blocks.DIRT || block1 == Blocks.GRASS || block1 == Blocks.DIRT) && position.getY() < 256 - i - 1)
                {
                    this.setDirtAt(worldIn, position.below());
                    // The top layer's radius starts at 0 or 1.
                    int leafRadius = rand.nextInt(2);
                    int l1 = 1;
                    int nextRadius = 0;

                    // Leaf layers from the top down; the radius widens up to l1, then restarts at nextRadius
                    for (int i2 = 0; i2 <= k; ++i2)
                    {
                        // Row for this layer, counting down from y+i.
                        int j2 = position.getY() + i - i2;

                        for (int k2 = position.getX() - leafRadius; k2 <= position.getX() + leafRadius; ++k2)
                        {
                            int l2 = k2 - position.getX();

                            for (int i3 = position.getZ() - leafRadius; i3 <= position.getZ() + leafRadius; ++i3)
                            {
                                int j3 = i3 - position.getZ();

                                // Skips the four corners of each ring above radius 0, giving a
                                // rounded square, and never replaces an opaque cube.
                                if ((Math.abs(l2) != leafRadius || Math.abs(j3) != leafRadius || leafRadius <= 0) && !worldIn.getBlockState(new BlockPos(k2, j2, i3)).getBlock().isOpaqueCube())
                                {
                                    this.setBlockAndNotifyAdequately(worldIn, new BlockPos(k2, j2, i3), Blocks.LEAVES, WoodType.SPRUCE.getMetadata());
                                }
                            }
                        }

                        // With leafRadius 0 and l 2 the layers get radii 0,1,0,1,2,1,2,1,2: each
                        // time the radius reaches l1 it drops back to nextRadius, first 0 then
                        // always 1, while l1 grows to at most l.
                        if (leafRadius >= l1)
                        {
                            leafRadius = nextRadius;
                            nextRadius = 1;
                            ++l1;

                            if (l1 > l)
                            {
                                l1 = l;
                            }
                        }
                        else
                        {
                            ++leafRadius;
                        }
                    }

                    // The trunk ends 1 to 3 rows below the topmost leaf layer, since logs fill y
                    // to y+i-j4-1.
                    int j4 = rand.nextInt(3);

                    for (int k4 = 0; k4 < i - j4; ++k4)
                    {
                        Block block2 = worldIn.getBlockState(position.up(k4)).getBlock();

                        // Logs replace only air or leaves, including leaves just placed at the
                        // centre.
                        if (block2.getMaterial() == Material.AIR || block2.getMaterial() == Material.LEAVES)
                        {
                            this.setBlockAndNotifyAdequately(worldIn, position.up(k4), Blocks.LOG, WoodType.SPRUCE.getMetadata());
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
        else
        {
            return false;
        }
    }
}
