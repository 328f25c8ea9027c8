/*
 * Brick-variant block with zero hardness, whose metadata is the variant's own metadata and whose
 * drop depends on the variant. canSurvive tests whether a state is plain stone, air or a stone
 * brick, and dropBlockAsItemWithChance spawns an item entity on the server when tile drops are
 * enabled.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class StoneBrickBlock extends Block
{
    public static final PropertyEnum VARIANT = PropertyEnum.create("variant", StoneBrickVariant.class);
    
    public StoneBrickBlock()
    {
        super(Material.CLAY);
        this.setDefaultState(this.blockState.getBaseState().withProperty(VARIANT, StoneBrickVariant.STONE));
        this.setHardness(0.0F);
        this.setCreativeTab(CreativeTabs.DECORATIONS);
    }
    
    @Override
    public int getSpawnCount(Random random)
    {
        // Zero for every random input, so this count never varies.
        return 0;
    }
    
    public static boolean canSurvive(BlockState state)
    {
        Block block = state.getBlock();
        // The stone block matches only in its exact stone-variant state, by identity; air and
        // stone brick match in any state, by block alone.
        return state == Blocks.STONE.getDefaultStateOrNull().withProperty(StoneBlock.VARIANT, StoneType.STONE) || block == Blocks.AIR || block == Blocks.STONEBRICK;
    }
    
    @Override
    protected ItemStack createItemDrops(BlockState state)
    {
        // Switching on ordinal ties the drop to the declaration order of StoneBrickVariant: 1
        // drops air, 2 a plain stone brick, 3 to 5 stone bricks with the mossy, cracked and
        // chiseled metadata, and 0 or any other ordinal plain stone.
        switch (((StoneBrickVariant)state.getValue(VARIANT)).ordinal())
        {
            case 1:
            {
                return new ItemStack(Blocks.AIR);
            }
            
            case 2:
            {
                return new ItemStack(Blocks.STONEBRICK);
            }
            
            case 3:
            {
                return new ItemStack(Blocks.STONEBRICK, 1, StoneBrickVariant.MOSSY.getMetadata());
            }
            
            case 4:
            {
                return new ItemStack(Blocks.STONEBRICK, 1, StoneBrickVariant.CRACKED.getMetadata());
            }
            
            case 5:
            {
                return new ItemStack(Blocks.STONEBRICK, 1, StoneBrickVariant.CHISELED.getMetadata());
            }
            
            default:
            {
                return new ItemStack(Blocks.STONE);
            }
        }
    }
    
    @Override
    public void dropBlockAsItemWithChance(World world, BlockPos pos, BlockState state, float chance, int fortune)
    {
        // Drops happen only on the server and only while the doTileDrops game rule is true.
        if (!world.isRemote)
        {
            if (world.getGameRules().getBoolean("doTileDrops"))
            {
                EntityItem item = new EntityItem(world);
                // Centred on the block in X and Z but placed at its bottom face in Y.
                item.setLocationAndAngles((double)pos.getX() + 0.5D, (double)pos.getY(), (double)pos.getZ() + 0.5D, 0.0F, 0.0F);
                world.spawnEntity(item);
                item.setDefaultPickupDelay();
            }
        }
    }
    
    @Override
    public int getDamageValue(World world, BlockPos pos)
    {
        // Reads whatever block is at the position now, so the value comes from that block's own
        // metadata encoding.
        BlockState state = world.getBlockState(pos);
        return state.getBlock().getMetaFromState(state);
    }
    
    @Override
    public void getSubBlocks(Item itemIn, CreativeTabs tab, List subItems)
    {
        StoneBrickVariant[] variants;
        // One stack per variant in declaration order, each with the variant's metadata as damage.
        int count = (variants = StoneBrickVariant.values()).length;
        
        for (int i = 0; i < count; ++i)
        {
            StoneBrickVariant variant = variants[i];
            subItems.add(new ItemStack(itemIn, 1, variant.getMetadata()));
        }
    }
    
    @Override
    public BlockState getBlockById(int meta)
    {
        // byId maps metadata to a variant, and getMetaFromState below turns the variant back into
        // its metadata.
        return this.getDefaultStateOrNull().withProperty(VARIANT, StoneBrickVariant.byId(meta));
    }
    
    @Override
    public int getMetaFromState(BlockState state)
    {
        return ((StoneBrickVariant)state.getValue(VARIANT)).getMetadata();
    }
    
    @Override
    protected BlockStateContainer createBlockState()
    {
        return new BlockStateContainer(this, VARIANT);
    }

    /** Metadata of the four kinds of brick. */
    public static final int DEFAULT_META = StoneBrickVariant.DEFAULT.getMetadata();
    public static final int MOSSY_META = StoneBrickVariant.MOSSY.getMetadata();
    public static final int CRACKED_META = StoneBrickVariant.CRACKED.getMetadata();
    public static final int CHISELED_META = StoneBrickVariant.CHISELED.getMetadata();
}
