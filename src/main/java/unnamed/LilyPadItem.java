/*
 * On right-click, places a lily pad in the air block above the aimed-at water block, provided that
 * water has LEVEL 0 and the edit checks pass. It takes one item from the stack outside creative
 * mode. The tint comes from the lily pad block's render color for the stack's metadata.
 */
package unnamed;

public class LilyPadItem extends ColoredBlockItem {

    public LilyPadItem(Block block) {
        super(block, false);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ItemStack onItemRightClick(ItemStack start, World world, Player ctx) {
        RayTraceResult hit = rayTrace(world, ctx, true);
        if(hit == null) return start;
        if(hit.typeOfHit != RayTraceType.BLOCK) return start;

        BlockPos pos = hit.getBlockPos();
        if(!world.canModify(ctx, pos)) return start;
        // Permission is checked for the neighbour on the hit side, not for the block above.
        if(!ctx.canEdit(pos.offset(hit.sideHit), hit.sideHit, start)) return start;

        // Despite its name, down is the block above the hit position and is where the pad goes.
        // pos itself must be the water.
        BlockPos down = pos.up();
        BlockState downState = world.getBlockState(pos);
        if(downState.getBlock().getMaterial() != Material.WATER) return start;
        if((Integer) downState.getValue(LiquidBlock.LEVEL) != 0) return start;
        if(!world.isAir(down)) return start;

        world.setBlockState(down, Blocks.LILY_PAD.getDefaultState());
        // The same stack object is returned whether or not an item was consumed.
        if(!ctx.capabilities.isCreativeMode) start.count--;

        ctx.addStat(StatList.itemUseStats[Item.getId(this)]);

        return start;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getColor(ItemStack start, int i) {
        return Blocks.LILY_PAD.getRenderColor(
                Blocks.LILY_PAD.getStateFromMeta(start.getMetadata())
        );
    }

}
