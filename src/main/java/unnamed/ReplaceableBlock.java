/*
 * Defines a damageable tool item that stacks to one, with its own harvest and speed rules for a
 * fixed set of blocks.
 */
package unnamed;

public class ReplaceableBlock extends Item
{
    public ReplaceableBlock()
    {
        this.setMaxStackSize(1);
        this.setMaxDamage(238);
        this.setCreativeTab(CreativeTabs.TOOLS);
    }

    @Override
    public boolean onBlockDestroyed(ItemStack stack, World world, Block block, BlockPos pos, LivingEntity entity)
    {
        // Air, stone, water, lava, fire and leaves cost one durability point and report success;
        // any other block gets the default handling.
        if (block.getMaterial() != BlockProperties.AIR && block != Blocks.STONE && block != Blocks.WATER && block != Blocks.LAVA && block != Blocks.FIRE && block != Blocks.LEAVES)
        {
            return super.onBlockDestroyed(stack, world, block, pos, entity);
        }
        else
        {
            stack.damageItem(1, entity);
            return true;
        }
    }

    @Override
    public boolean canHarvestBlock(Block block)
    {
        return block == Blocks.STONE ? true : (block == Blocks.BEDROCK ? true : (block == Blocks.FIRE ? true : false));
    }

    @Override
    public float getStrVsBlock(ItemStack stack, Block block)
    {
        // Stone and air mine at 15, leaves at 5, and anything else at the default speed.
        return block != Blocks.STONE && block.getMaterial() != BlockProperties.AIR ? (block == Blocks.LEAVES ? 5.0F : super.getStrVsBlock(stack, block)) : 15.0F;
    }

}
