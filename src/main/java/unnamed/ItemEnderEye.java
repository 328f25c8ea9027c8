/*
 * Handles an eye item in two ways. Used on an end portal frame without an eye, it places the eye,
 * and on the server it checks whether the surrounding ring of frames is complete and, if so, fills
 * the interior with portal blocks. Used anywhere else, it asks the server for the closest
 * stronghold and launches an eye entity toward it. Right-clicking a frame returns the stack
 * untouched so the block-use path handles it. Placing an eye always takes one item, while throwing
 * takes one only outside creative mode.
 */
package unnamed;

public class ItemEnderEye extends Item
{

    public ItemEnderEye()
    {
        setCreativeTab(CreativeTabs.MISC);
    }

    /**
     * Called when a Block is right-clicked with this Item
     */
    @Override
    public boolean onItemUse(ItemStack stack, Player player,
            World world, BlockPos pos, Direction facing, float hitX,
            float hitY, float hitZ)
    {
        BlockState state = world.getBlockState(pos);

        if (player.canPlayerEdit(pos.offset(facing), facing, stack) &&
                state.getBlock() == Blocks.END_PORTAL_FRAME &&
                !((Boolean)state.getValue(EndPortalFrame.EYE)).booleanValue())
        {
            // The client reports success without changing anything, and the server does the
            // placement.
            if (world.isRemote)
            {
                return true;
            }
            else
            {
                world.setBlockState(pos, state.withProperty(EndPortalFrame.EYE, Boolean.valueOf(true)), 2);
                world.updateComparatorOutputLevel(pos, Blocks.END_PORTAL_FRAME);
                // One item is taken regardless of creative mode.
                --stack.count;

                for (int i = 0; i < 16; ++i)
                {
                    // Sixteen smoke puffs appear at 0.8125 above the block base, with x and z each
                    // between 5/16 and 11/16 across the block.
                    double d0 = (double)((float)pos.getX() + (5.0F + itemRand.nextFloat() * 6.0F) / 16.0F);
                    double d1 = (double)((float)pos.getY() + 0.8125F);
                    double d2 = (double)((float)pos.getZ() + (5.0F + itemRand.nextFloat() * 6.0F) / 16.0F);
                    double d3 = 0.0D;
                    double d4 = 0.0D;
                    double d5 = 0.0D;
                    world.spawnParticle(ParticleType.SMOKE_NORMAL, d0, d1, d2, d3, d4, d5, new int[0]);
                }

                Direction facing2 = (Direction)state.getValue(EndPortalFrame.FACING);
                int i = 0;
                int portalSize = 0;
                int j = 0;
                int k = 1;
                // facing1 runs along the row of frames that holds the clicked one, and facing2
                // points from that row into the ring.
                Direction facing1 = facing2.rotateY();

                // Scans offsets -2 to 2 along the row: i gets the first frame offset, portalSize
                // gets the last, and any eyeless frame sets k to 0 and stops the scan. Example:
                // frames at -1, 0 and 1 give i = -1 and portalSize = 1.
                for (int i1 = -2; i1 <= 2; ++i1)
                {
                    BlockState state1 = world.getBlockState(pos.offset(facing1, i1));

                    if (state1.getBlock() == Blocks.END_PORTAL_FRAME)
                    {
                        if (!((Boolean)state1.getValue(EndPortalFrame.EYE)).booleanValue())
                        {
                            k = 0;
                            break;
                        }

                        portalSize = i1;

                        if (j == 0)
                        {
                            i = i1;
                            j = 1;
                        }
                    }
                }

                // the remaining frames of the ring must all hold eyes before the portal is filled
                if (k != 0 && portalSize == i + 2)
                {
                    // This runs only when the row spans exactly three offsets. pos2 is the
                    // opposite row, four blocks across, and its frames at the same offsets must
                    // all hold eyes.
                    BlockPos pos2 = pos.offset(facing2, 4);

                    for (int j1 = i; j1 <= portalSize; ++j1)
                    {
                        BlockState state1 = world.getBlockState(pos2.offset(facing1, j1));

                        if (state1.getBlock() != Blocks.END_PORTAL_FRAME || !((Boolean)state1.getValue(EndPortalFrame.EYE)).booleanValue())
                        {
                            k = 0;
                            break;
                        }
                    }

                    // The side columns sit at i - 1 and portalSize + 1, since a step of 4 gives
                    // exactly these two (for example -2 and 2), and each is checked one to three
                    // blocks along facing2.
                    for (int k1 = i - 1; k1 <= portalSize + 1; k1 += 4)
                    {
                        BlockPos pos3 = pos.offset(facing1, k1);

                        for (int l1 = 1; l1 <= 3; ++l1)
                        {
                            BlockState state1 = world.getBlockState(pos3.offset(facing2, l1));

                            if (state1.getBlock() != Blocks.END_PORTAL_FRAME || !((Boolean)state1.getValue(EndPortalFrame.EYE)).booleanValue())
                            {
                                k = 0;
                                break;
                            }
                        }
                    }

                    if (k != 0)
                    {
                        // Fills the 3 by 3 interior: offsets i to portalSize along the row, each
                        // one to three blocks inward.
                        for (i = i; i <= portalSize; ++i)
                        {
                            BlockPos pos3 = pos.offset(facing1, i);

                            for (int l2 = 1; l2 <= 3; ++l2)
                            {
                                world.setBlockState(pos3.offset(facing2, l2), Blocks.END_PORTAL.getDefaultState(), 2);
                            }
                        }
                    }
                }

                return true;
            }
        }
        else
        {
            return false;
        }
    }

    /**
     * Called to trigger the item's "innate" right click behavior. To handle when this item is used on a Block, see
     * {@link #onItemUse}.
     */
    @Override
    public ItemStack onItemRightClick(ItemStack stack, World world, Player player)
    {
        RayTraceResult movingObjectPosition = getMovingObjectPositionFromPlayer(world, player, false);

        // Looking at a frame returns the stack as is, leaving placement to onItemUse.
        if (movingObjectPosition != null && movingObjectPosition.typeOfHit == RayTraceType.BLOCK && world.getBlockState(movingObjectPosition.getBlockPos()).getBlock() == Blocks.END_PORTAL_FRAME)
        {
            return stack;
        }
        else
        {
            if (!world.isRemote)
            {
                // This runs on the server only; if no stronghold is found, nothing is spawned or
                // consumed.
                BlockPos EntityEyeOfEnderPos = world.findClosestStructure("Stronghold", new BlockPos(player));

                if (EntityEyeOfEnderPos != null)
                {
                    EntityEnderEye eye = new EntityEnderEye(world, player.posX, player.posY, player.posZ);
                    eye.setTargetPos(EntityEyeOfEnderPos);
                    world.spawnEntityInWorld(eye);
                    // Pitch is 0.4 divided by a value from 0.8 to 1.2, so it falls between about
                    // 0.33 and 0.5.
                    world.playSoundAtEntity((Entity)player, "random.bow", 0.5F, 0.4F / (itemRand.nextFloat() * 0.4F + 0.8F));
                    world.playAuxSFXAtEntity((Player)null, 1002, new BlockPos(player), 0);

                    if (!player.capabilities.isCreativeMode)
                    {
                        --stack.count;
                    }

                    player.addStat(StatList.itemUseStats[Item.getIdFromItem(this)]);
                }
            }

            return stack;
        }
    }
}
