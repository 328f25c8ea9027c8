/*
 * Item that stands for one block and places that block when used on a block face. useOnBlock picks
 * the target position and checks the stack, player and world. It then sets the block state,
 * applies any tile data stored on the stack through setTileEntityNBT, plays the block's place
 * sound and uses up one item. The name, creative tab and listed variants all come from the wrapped
 * block.
 */
package unnamed;

import java.util.List;

public class ItemBlock extends Item {
    protected final Block block;

    public ItemBlock(Block block) {
        this.block = block;
    }

    public ItemBlock setName2(String name) {
        super.setName(name);
        return this;
    }

    @Override
    public boolean useOnBlock(ItemStack stack, Player player, World world, BlockPos pos, Direction side, float hitX, float hitY, float hitZ) {
        BlockState iblockstate = world.getBlockState(pos);
        Block blockAtPos = iblockstate.getBlock();
        // A BRICK block whose LAYERS value is below one is built into in place, facing up. Any
        // other block that is not replaceable moves the target one step toward the clicked side.
        if (blockAtPos == Blocks.BRICK && ((Integer) iblockstate.getValue(LayeredSnowBlock.LAYERS)).intValue() < 1) {
            side = Direction.UP;
        } else if (!blockAtPos.isReplaceable(world, pos)) {
            pos = pos.offset(side);
        }
        if (stack.count == 0) {
            return false;
        }
        if (!player.mayPlace(pos, side, stack)) {
            return false;
        }
        // Solid blocks are refused at height 255.
        if (pos.getY() == 255 && this.block.getMaterial().isSolid()) {
            return false;
        }
        if (world.mayPlace(this.block, pos, false, side, null, stack)) {
            int meta = this.getMetadata(stack.getDamage());
            BlockState state = this.block.onBlockPlaced(world, pos, side, hitX, hitY, hitZ, meta, player);
            if (world.setBlockState(pos, state, 3)) {
                BlockState newState = world.getBlockState(pos);
                Block b = newState.getBlock();
                // Stored tile data and the placement callback apply only if the block now at pos
                // is this item's block. The sound and the count decrease happen either way.
                if (b == this.block) {
                    setTileEntityNBT(world, pos, stack);
                    b.onBlockPlacedBy(world, pos, newState, player, stack);
                }
                world.playSound((float) pos.getX() + 0.5f, (float) pos.getY() + 0.5F, (float) pos.getZ() + 0.5F, this.block.soundType.getPlaceSound(), (this.block.soundType.getVolume() + 1f) / 2f, this.block.soundType.getPitch() * 0.8f);
                // The stack shrinks only after the state was set, but true is still returned when
                // setting fails.
                --stack.count;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads the stack's "BlockEntityTag" compound, then reloads the tile entity at pos from the
     * tile's own data merged with that tag. The coordinates are forced back to pos, the tile is
     * marked dirty, and true is returned. It returns false when the tag or the tile entity is
     * absent.
     */
    public static boolean setTileEntityNBT(World worldIn, BlockPos pos, ItemStack stackIn) {
        if (stackIn.hasTagCompound() && stackIn.getTagCompound().hasKey("BlockEntityTag", 10)) {
            TileEntity tileentity = worldIn.getTileEntity(pos);
            if (tileentity != null) {
                NbtCompound nbtAfter = new NbtCompound();
                NbtCompound nbtBefore = (NbtCompound) nbtAfter.copy();
                tileentity.writeToNBT(nbtAfter);
                nbtAfter.merge((NbtCompound) stackIn.getTagCompound().getTag("BlockEntityTag"));
                nbtAfter.setInteger("x", pos.getX());
                nbtAfter.setInteger("y", pos.getY());
                nbtAfter.setInteger("z", pos.getZ());

                if (!nbtAfter.equals(nbtBefore)) {
                    tileentity.readFromNBT(nbtAfter);
                    tileentity.markDirty();
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Uses the same target adjustment as useOnBlock, except that any BRICK block forces side UP
     * whatever its layers. It then asks the world whether the block fits there.
     */
    public boolean mayPlace(World worldIn, BlockPos pos, Direction side, Player player, ItemStack stack) {
        Block block1 = worldIn.getBlockState(pos).getBlock();

        if (block1 == Blocks.BRICK) {
            side = Direction.UP;
        } else if (!block1.isReplaceable(worldIn, pos)) {
            pos = pos.offset(side);
        }

        return worldIn.mayPlace(this.block, pos, false, side, null, stack);
    }

    @Override
    public String getName(ItemStack stack) {
        return block.getUnlocalizedNameKey();
    }

    @Override
    public String getName() {
        return block.getUnlocalizedNameKey();
    }

    @Override
    public CreativeTabs getCreativeTab() {
        return block.getCreativeTabDefault();
    }

    /**
     * The list is filled with the wrapped block's sub-blocks for this item and tab.
     */
    @Override
    public void appendHoverText(Item item, CreativeTabs tab, List list) {
        this.block.getSubBlocks(item, tab, list);
    }

    public Block getBlock() {
        return block;
    }

    /**
     * Routes through setName2 so the result is this instance typed as ItemBlock.
     */
    @Override
    public Item setName(String n) {
		return setName2(n);
    }

    /** Another spelling of mayPlace. */
    public boolean placeBlockEntity(World worldIn, BlockPos pos, Direction side, Player player, ItemStack stack) {
        return this.mayPlace(worldIn, pos, side, player, stack);
    }
}
