/*
 * Log block with a wood variant and an axis, packed into one metadata value: bits 0–1 pick the
 * wood type and bits 2–3 the axis. getBlockById decodes that value and getMetaFromState builds it,
 * both using the properties createBlockState registers.
 */
package unnamed;

import java.util.List;

public class LogBlock extends AxisBlock
{
    public static final PropertyEnum VARIANT = PropertyEnum.createFiltered("variant", WoodType.class, new LevelPredicate());
    
    public LogBlock()
    {
        this.setDefaultState(this.blockState.getBaseState().withProperty(VARIANT, WoodType.OAK).withProperty(AXIS2, BlockAxis.Y));
    }
    
    @Override
    public void getSubBlocks(Item itemIn, CreativeTabs tab, List subItems)
    {
        // Offers four wood types, one stack each, with the variant's metadata as the item damage.
        subItems.add(new ItemStack(itemIn, 1, WoodType.OAK.getMetadata()));
        subItems.add(new ItemStack(itemIn, 1, WoodType.SPRUCE.getMetadata()));
        subItems.add(new ItemStack(itemIn, 1, WoodType.BIRCH.getMetadata()));
        subItems.add(new ItemStack(itemIn, 1, WoodType.JUNGLE.getMetadata()));
    }
    
    @Override
    public BlockState getBlockById(int meta)
    {
        // The low two bits pick the wood type; for example meta 6 gives byId(2) here and axis bits
        // 4 below, so the X axis.
        BlockState state = this.getDefaultStateOrNull().withProperty(VARIANT, WoodType.byId((meta & 3) % 4));
        
        // Bits 2–3 select the axis: 0 is Y, 4 is X, 8 is Z, and 12 falls to the default as NONE.
        switch (meta & 12)
        {
            case 0:
            {
                state = state.withProperty(AXIS2, BlockAxis.Y);
                break;
            }
            
            case 4:
            {
                state = state.withProperty(AXIS2, BlockAxis.X);
                break;
            }
            
            case 8:
            {
                state = state.withProperty(AXIS2, BlockAxis.Z);
                break;
            }
            
            default:
            {
                state = state.withProperty(AXIS2, BlockAxis.NONE);
            }
        }
        
        return state;
    }
    
    @Override
    public int getMetaFromState(BlockState state)
    {
        byte base = 0;
        int meta = base | ((WoodType)state.getValue(VARIANT)).getMetadata();
        
        // Y has no case, so its axis bits stay 0, which getBlockById maps back to Y.
        switch ((BlockAxis)state.getValue(AXIS2))
        {
            case X:
            {
                meta |= 4;
                break;
            }
            
            case Z:
            {
                meta |= 8;
                break;
            }
            
            case NONE:
            {
                meta |= 12;
                break;
            }
        }
        
        return meta;
    }
    
    @Override
    protected BlockStateContainer createBlockState()
    {
        return new BlockStateContainer(this, VARIANT, AXIS2);
    }
    
    @Override
    protected ItemStack createItemDrops(BlockState state)
    {
        // The drop and the damage value keep only the variant, so the axis is lost when the block
        // becomes an item.
        return new ItemStack(Item.getItemFromBlock(this), 1, ((WoodType)state.getValue(VARIANT)).getMetadata());
    }
    
    @Override
    public int getDamageDropped(BlockState state)
    {
        return ((WoodType)state.getValue(VARIANT)).getMetadata();
    }
}
