/*
 * Places redstone wire where the player uses the item. It goes into the clicked block if that
 * block is replaceable, otherwise beside it on the clicked face. Placement happens only after edit
 * and placement checks, and it consumes one item.
 */
package unnamed;

public class RedstoneItem extends Item {

    public RedstoneItem() {
        setCreativeTab(CreativeTabs.REDSTONE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onItemUse(ItemStack start, Player ctx, World world, BlockPos node,
                                    Direction target, float x, float y, float z) {
        BlockState state = world.getBlockState(node);

        // For example, clicking the top of stone targets the block above, while clicking a
        // replaceable block targets that block itself.
        BlockPos selfState = state.getBlock().isReplaceable(world, node) ? node : node.offset(target);
        if(!ctx.canEdit(selfState, target, start)) return false;

        if(!world.canPlace(world.getBlockState(selfState).getBlock(), selfState, false, target, null, start)) return false;

        if(Blocks.REDSTONE_WIRE.canPlaceAt(world, selfState)) {
            // The count is reduced without a creative-mode check, and before the wire is set.
            start.count--;
            world.setBlockState(selfState, Blocks.REDSTONE_WIRE.getDefaultState());
            return true;
        }
        return false;
    }
}
