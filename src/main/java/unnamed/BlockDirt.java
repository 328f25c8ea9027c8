package unnamed;

import java.util.List;

public class BlockDirt extends Block
{
    public static final PropertyEnum VARIANT = PropertyEnum.create("variant", DirtType.class);
    public static final BooleanProperty SNOWY = BooleanProperty.create("snowy");

    protected BlockDirt()
    {
        super(Material.GROUND);
        // The default state is plain, non-snowy dirt.
        this.setDefaultState(this.blockState.getBaseState().withProperty(VARIANT, DirtType.DIRT).withProperty(SNOWY, Boolean.valueOf(false)));
        this.setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }

    /**
     * Marks podzol as snowy when snow lies on top of it.
     */
    @Override
    public BlockState updateSnowyState(BlockState state, BlockAccess access, BlockPos pos)
    {
        if (state.getValue(VARIANT) == DirtType.PODZOL)
        {
            Block aboveBlock = access.getBlockState(pos.above()).getBlock();
            // SNOWY is true only with a snow layer or a snow block directly above. Other variants
            // keep their SNOWY value unchanged.
            state = state.withProperty(SNOWY, Boolean.valueOf(aboveBlock == Blocks.SNOW_LAYER || aboveBlock == Blocks.SNOW));
        }

        return state;
    }

    /**
     * Adds a stack of this block for each variant, each with its own meta.
     */
    @Override
    public void addVariants(Item item, CreativeTabs tab, List list)
    {
        list.add(new ItemStack(this, 1, DirtType.DIRT.getMetadata()));
        list.add(new ItemStack(this, 1, DirtType.COARSE_DIRT.getMetadata()));
        list.add(new ItemStack(this, 1, DirtType.PODZOL.getMetadata()));
    }

    /**
     * Gets the meta value of the variant at the given position, or 0 if
     * another block is there
     */
    @Override
    public int getDamageValue(World world, BlockPos pos)
    {
        BlockState state = world.getBlockState(pos);
        return state.getBlock() != this ? 0 : ((DirtType)state.getValue(VARIANT)).getMetadata();
    }

    /**
     * Convert the given metadata into a BlockState for this Block
     */
    @Override
    public BlockState getBlockById(int meta)
    {
        // Only VARIANT comes from meta. SNOWY is not stored, and for podzol it is recomputed from
        // the block above in updateSnowyState.
        return this.getDefaultStateOrNull().withProperty(VARIANT, DirtType.byMetadata(meta));
    }

    /**
     * Convert the BlockState into the correct metadata value
     */
    @Override
    public int metaFromState(BlockState state)
    {
        return ((DirtType)state.getValue(VARIANT)).getMetadata();
    }

    @Override
    protected BlockStateContainer createStateContainer()
    {
        return new BlockStateContainer(this, VARIANT, SNOWY);
    }

    @Override
    public int damageDropped(BlockState state)
    {
        DirtType type = (DirtType)state.getValue(VARIANT);

        if (type == DirtType.PODZOL)
        {
            // Podzol drops as plain dirt. Coarse dirt keeps its own meta.
            type = DirtType.DIRT;
        }

        return type.getMetadata();
    }
}
