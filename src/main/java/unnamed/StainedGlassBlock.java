/*
 * Glass block with a dye color property whose color id serves as its metadata in both directions
 * and picks its map color. It renders translucent, drops nothing and is not a normal cube. On the
 * server side, placing it or changing a neighbor calls BeaconBlock.updateColor for its position.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public class StainedGlassBlock extends ConnectingBlock {
    public static final PropertyEnum COLOR = PropertyEnum.create("color", DyeColor.class);

    public StainedGlassBlock(Material blockProperties)
    {
        super(blockProperties, false);
        // The default state is white; getBlockById starts from it and overwrites the color.
        this.setDefaultState(this.blockState.getBaseState().withProperty(COLOR, DyeColor.WHITE));
        this.setCreativeTab(CreativeTabs.BUILDING_BLOCKS);
    }

    @Override
    public int getMetaFromState(BlockState state)
    {
        return ((DyeColor) state.getValue(COLOR)).getColorId();
    }

    /**
     * Adds one stack for every dye color.
     */
    @Override
    public void getSubBlocks(Item itemIn, CreativeTabs tab, List list)
    {
        DyeColor[] adyeColor = DyeColor.values();
        int i = adyeColor.length;

        for (int j = 0; j < i; ++j)
        {
            DyeColor dyeColor = adyeColor[j];
            // Each stack's damage value is the color id, the same number getMetaFromState gives
            // for a state of that color.
            list.add(new ItemStack(itemIn, 1, dyeColor.getColorId()));
        }
    }

    @Override
    public MapColor getMapColor(BlockState state)
    {
        return ((DyeColor) state.getValue(COLOR)).getMapColor();
    }

    @Override
    public RenderLayer getBlockLayer()
    {
        return RenderLayer.TRANSLUCENT;
    }

    @Override
    public int quantityDropped(Random random)
    {
        return 0;
    }

    @Override
    protected boolean needsRandomTickCheck()
    {
        return true;
    }

    @Override
    public boolean isNormalCube()
    {
        return false;
    }

    @Override
    public BlockState getBlockById(int meta)
    {
        return this.getDefaultState().withProperty(COLOR, DyeColor.fromColorId(meta));
    }

    @Override
    public void onBlockAdded(World worldIn, BlockPos pos, BlockState state)
    {
        // isRemote is true on the client, so the update runs only on the server.
        if (!worldIn.isRemote)
        {
            BeaconBlock.updateColor(worldIn, pos);
        }
    }

    @Override
    public void onNeighborBlockChange(World worldIn, BlockPos pos, BlockState state)
    {
        if (!worldIn.isRemote)
        {
            BeaconBlock.updateColor(worldIn, pos);
        }
    }

    @Override
    public int getLightOpacity(BlockState state) {
        return ((DyeColor) state.getValue(COLOR)).getColorId();
    }

    @Override
    protected BlockStateContainer createBlockState()
    {
        // COLOR is the container's only property, so there is one state per dye color.
        return new BlockStateContainer(this, COLOR);
    }
}
