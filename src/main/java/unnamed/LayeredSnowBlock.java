package unnamed;

import java.util.Random;

public class LayeredSnowBlock extends Block {
    /**
     * Layer count runs from 1 to 8, and each layer adds one eighth of a block to the height.
     */
    public static final PropertyInteger LAYERS = PropertyInteger.create("layers", 1, 8);

    protected LayeredSnowBlock() {
        super(Material.SNOW);
        this.setDefaultState(this.blockState.getDefaultCombination().withProperty(LAYERS, 1));
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.125F, 1.0F);
        this.setTickRandomly(true);
        this.setCreativeTab(CreativeTabs.DECORATIONS);
        this.registerBlocks();
    }
    @Override
    public boolean canBeReplaced(BlockAccess world, BlockPos pos) {
        // Snow with fewer than 5 layers can be overwritten when something is placed here, so 1 to
        // 4 layers give way and 5 to 8 do not.
        if (((Integer) world.getBlockState(pos).getValue(LAYERS)).intValue() < 5) return true;
        else return false;
    }

    @Override
    public AxisAlignedBB getCollisionBoundingBox(World world, BlockPos pos, BlockState state) {
        // The collision box is one layer lower than the drawn bounds. One layer gives zero height,
        // and 8 layers give 0.875.
        int layers = (((Integer) state.getValue(LAYERS)).intValue() - 1);
        return new AxisAlignedBB(pos.getX() + this.minX, pos.getY() + this.minY, pos.getZ() + this.minZ, pos.getX() + this.maxX, pos.getY() + (float) layers * 0.125F, pos.getZ() + this.maxZ);
    }

    @Override
    public boolean isFullCube() {
        return false;
    }

    @Override
    public boolean isNormalCube() {
        return false;
    }

    @Override
    public void registerBlocks() {
        // This runs last in the constructor and replaces the 0.125 height set just before it with
        // zero. The height stays at zero until setBlockBoundsBasedOnState runs for a real
        // position.
        this.setLayerHeight(0);
    }

    @Override
    public void setBlockBoundsBasedOnState(BlockAccess world, BlockPos pos) {
        this.setLayerHeight((Integer) world.getBlockState(pos).getValue(LAYERS));
    }

    protected void setLayerHeight(int layers) {
        // Height is layers / 8, so 4 layers give 0.5.
        this.setBlockBounds(0.0F, 0.0F, 0.0F, 1.0F, (float) layers / 8.0F, 1.0F);
    }

    @Override
    public boolean canSurviveAt(World world, BlockPos pos) {
        BlockState state = world.getBlockState(pos.down());
        Block block = state.getBlock();
        // Fails over Blocks.CLAY_BALL or Blocks.RECORD_WAIT, and over air. Holds over this block at
        // 7 or more layers. Otherwise the block below must be a full cube whose material blocks
        // movement.
        if(!(block != Blocks.CLAY_BALL && block != Blocks.RECORD_WAIT)) return false;
        else
        if(block.getMaterial() == Material.AIR) return false;
        else
        if(block == this && ((Integer) state.getValue(LAYERS)).intValue() >= 7) return true;
        else return block.isFullCube() && block.material.blocksMovement();
    }

    @Override
    public void neighborChanged(World world, BlockPos pos, BlockState state, Block neighborBlock) {
        this.breakIfUnsupported(world, pos, state);
    }

    private boolean breakIfUnsupported(World world, BlockPos pos, BlockState state) {
        if(!this.canSurviveAt(world, pos)) {
            // The block drops its item before being cleared, and false tells the caller it is
            // gone.
            this.dropBlockAsItem(world, pos, state, 0);
            world.setBlockToAir(pos);
            return false;
        } else return true;
    }

    @Override
    public void harvestBlock(World world, Player player, BlockPos pos, BlockState state, TileEntity te) {
        // The stack holds one snowball more than the layer count, so 8 layers give 9. The block is
        // cleared here because the default drop count is 0.
        this.spawnAsEntity(world, pos, new ItemStack(Items.SNOWBALL, ((Integer)state.getValue(LAYERS)).intValue() + 1, 0));
        world.setBlockToAir(pos);
        player.setHarvested(StatList.mineBlockStatArray[Block.getIdFromBlock(this)]);
    }

    @Override
    public Item getItemDropped(BlockState state, Random random, int fortune) {
        return Items.SNOWBALL;
    }

    @Override
    public int quantityDropped(Random random) {
        return 0;
    }

    @Override
    public void randomTick(World world, BlockPos pos, BlockState state, Random random) {
        // Melts once block light reaches 12 or more, and sky light is not checked.
        if (world.getLightFor(LightType.BLOCK, pos) > 11) {
            this.dropBlockAsItem(world, pos, world.getBlockState(pos), 0);
            world.setBlockToAir(pos);
        }
    }
    @Override
    public boolean isSideSolid(BlockAccess world, BlockPos pos, Direction side) {
        // The top face reports solid whatever the layer count.
        return side == Direction.UP ? true : super.isSideSolid(world, pos, side);
    }
    @Override
    public BlockState getStateFromMeta(int meta) {
        // Only the low 3 bits are read, mapping meta 0..7 to layers 1..8, and getMetaFromState
        // reverses this.
        return this.getDefaultState().withProperty(LAYERS, (meta & 7) + 1);
    }
    @Override
    public boolean isReplaceable(World world, BlockPos pos) {
        // Only single-layer snow counts here, which is stricter than canBeReplaced.
        if (((Integer) world.getBlockState(pos).getValue(LAYERS)).intValue() == 1) return true;
        else return false;
    }

    @Override
    public int getMetaFromState(BlockState state) {
        return ((Integer) state.getValue(LAYERS)).intValue() - 1;
    }

    @Override
    protected BlockStateContainer createBlockState() {
        return new BlockStateContainer(this, LAYERS);
    }
}
