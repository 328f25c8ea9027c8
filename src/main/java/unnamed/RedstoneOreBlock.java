package unnamed;

import java.util.Random;

/**
 * Redstone ore, registered twice: dark and lit. Touching the dark one swaps in the lit one, which
 * swaps back on its next random tick. Either breaks into redstone and is picked as the dark one.
 */
public class RedstoneOreBlock extends Block {
    private final boolean isOn;

    public RedstoneOreBlock(boolean isOn) {
        super(Material.ROCK);
        this.isOn = isOn;
        if (isOn) {
            this.setTickRandomly(true);
        }
    }

    @Override
    public void onBlockClicked(World worldIn, BlockPos pos, Player playerIn) {
        this.light(worldIn, pos);
    }

    @Override
    public void onEntityWalk(World worldIn, BlockPos pos, Entity entityIn) {
        this.light(worldIn, pos);
    }

    @Override
    public boolean onBlockActivated(World worldIn, BlockPos pos, BlockState state, Player playerIn, Direction facing, float hitX, float hitY, float hitZ) {
        this.light(worldIn, pos);
        return false;
    }

    private void light(World worldIn, BlockPos pos) {
        if (!this.isOn) {
            worldIn.setBlockState(pos, Blocks.LIT_REDSTONE_ORE.getDefaultState());
        }
    }

    @Override
    public void updateTick(World worldIn, BlockPos pos, BlockState state, Random rand) {
        if (this.isOn) {
            worldIn.setBlockState(pos, Blocks.REDSTONE_ORE.getDefaultState());
        }
    }

    @Override
    public Item getItemDropped(BlockState state, Random rand, int fortune) {
        return Items.REDSTONE;
    }

    @Override
    public Item getItem(World worldIn, BlockPos pos) {
        return Item.getItemFromBlock(Blocks.REDSTONE_ORE);
    }

    @Override
    protected ItemStack createStackedBlock(BlockState state) {
        return new ItemStack(Blocks.REDSTONE_ORE);
    }
}
