/*
 * Grows a spruce in two phases. First it scans every cell the tree could occupy and aborts with
 * false at the first cell isReplaceable rejects or that lies outside heights 0..255. Then, on
 * grass or dirt only, it places leaves from the top down and finally the trunk. Both phases depend
 * on the random sizes drawn at the start.
 */
package unnamed;

import java.util.Random;

public class SpruceTreeFeature extends AbstractTreeFeature
{
    public SpruceTreeFeature()
    {
        super(false);
    }

    public boolean generate(World world, Random random, BlockPos pos)
    {
        // i is the total height, 7..11. j, the first leaf layer, is i-3 or i-4. k, the widest leaf
        // radius, is 1..i-j+1. For example, i=9 with a draw of 1 gives j=5 and k in 1..5.
        int i = random.nextInt(5) + 7;
        int j = i - random.nextInt(2) - 3;
        int k = 1 + random.nextInt(i - j + 1);
        boolean flag = true;

        if (pos.getY() >= 1 && pos.getY() + i + 1 <= 256)
        {
            // The scan covers layers y to y+i+1. Layers below y+j check only their center cell;
            // higher layers check a square of radius k.
            for (int l = pos.getY(); l <= pos.getY() + 1 + i && flag; ++l)
            {
                boolean flag1 = true;

                if (l - pos.getY() < j)
                {
                    flag1 = false;
                }
                else
                {
                    flag1 = true;
                }

                int i1 = 1;

                if (flag1)
                {
                    i1 = k;
                }
                else
                {
                    i1 = 0;
                }

                for (int j1 = pos.getX() - i1; j1 <= pos.getX() + i1 && flag; ++j1)
                {
                    for (int k1 = pos.getZ() - i1; k1 <= pos.getZ() + i1 && flag; ++k1)
                    {
                        if (l >= 0 && l < 256)
                        {
                            BlockState state = world.getBlockState(new BlockPos(j1, l, k1));
                            Block block1 = state.getBlock();

                            if (!this.isReplaceable(block1))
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
                // Past the scan, the tree is built only on grass or dirt. Otherwise nothing is
                // placed and the method returns false.
                Block block2 = world.getBlockState(pos.below()).getBlock();

                if ((block2 == Blocks.GRASS || block2 == Blocks.DIRT) && pos.getY() < 256 - i - 1)
                {
                    this.setDirtAt(world, pos.below());
                    int j2 = 0;

                    // Leaf radius j2 starts at 0 at the top and grows by one after each layer, up
                    // to k. The layer just above y+j shrinks it by one instead. For example, with
                    // i=9, j=5, k=2, layers y+9 down to y+5 get radii 0, 1, 2, 2, 1.
                    for (int i2 = pos.getY() + i; i2 >= pos.getY() + j; --i2)
                    {
                        for (int l2 = pos.getX() - j2; l2 <= pos.getX() + j2; ++l2)
                        {
                            int j3 = l2 - pos.getX();

                            for (int j1 = pos.getZ() - j2; j1 <= pos.getZ() + j2; ++j1)
                            {
                                int k3 = j1 - pos.getZ();

                                // Skips the four corners of every ring wider than zero. Cells
                                // already holding an opaque cube keep it.
                                if (Math.abs(j3) != j2 || Math.abs(k3) != j2 || j2 <= 0)
                                {
                                    BlockPos blockpos3 = new BlockPos(l2, i2, j1);
                                    BlockState state = world.getBlockState(blockpos3);
                                    if (!state.getBlock().isOpaqueCube())
                                    {
                                        this.placeBlock(world, blockpos3, Blocks.LEAVES, WoodType.SPRUCE.getMetadata());
                                    }
                                }
                            }
                        }

                        if (j2 >= 1 && i2 == pos.getY() + j + 1)
                        {
                            --j2;
                        }
                        else if (j2 < k)
                        {
                            ++j2;
                        }
                    }

                    // Logs fill heights y to y+i-2 and replace only air or leaves, so leaves in
                    // the trunk's path give way to it.
                    for (int k2 = 0; k2 < i - 1; ++k2)
                    {
                        BlockState state = world.getBlockState(pos.up(k2));
                        Block block = state.getBlock();

                        if (block.getMaterial() == BlockProperties.AIR || block.getMaterial() == BlockProperties.LEAVES)
                        {
                            this.placeBlock(world, pos.up(k2), Blocks.LOG, WoodType.SPRUCE.getMetadata());
                        }
                    }

                    return true;
                }
                else {
                    return false;
                }
            }
        }
        else {
            return false;
        }
    }
}
